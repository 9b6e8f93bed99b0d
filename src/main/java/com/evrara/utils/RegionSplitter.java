/*
 * Cuts a texture sheet into equal-sized cells and returns them as regions in row-major order.
 */
package com.evrara.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class RegionSplitter {

    /* Splits a sheet into equally sized cells, row by row, flipped vertically */
    public static TextureRegion[] extractRegionsFromTexture(Texture tex, int lines, int columns, int itemLength) {

        int currHeight, currWidth;

        int texHeight = tex.getHeight();
        int texWidth = tex.getWidth();

        // Integer division drops leftover pixels at the right and bottom edges, and zero columns
        // or lines throws ArithmeticException.
        int width = texWidth / columns;
        int height = texHeight / lines;

        TextureRegion[] regions = new TextureRegion[itemLength];

        for (int i = 0; i < itemLength; i++) {

            // Row-major index: with 4 columns, i = 5 lands at column 1, row 1, so x = width and y
            // = height.
            currWidth = (i % columns) * width;
            currHeight = (i / columns) * height;
            regions[i] = new TextureRegion(tex, currWidth, currHeight, width, height);
            regions[i].flip(false, true);
        }

        return regions;
    }

}
