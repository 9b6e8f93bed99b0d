/*
 * Keeps integer parameters in a map held in memory, so stored values last only as long as this
 * object.
 */
package com.evrara.db;

import com.evrara.utils.IGameDataBase;

import java.util.HashMap;

public class FakeDataBase implements IGameDataBase {

	HashMap<Integer, Object> database = new HashMap<Integer, Object>();

	@Override
	public void initialize() {
	}

	@Override
	public int getParameter(int rowID) {

		int result = 0;
		// A row that was never set reads as 0, the same as a row stored as 0.
		if (!database.containsKey(rowID)) {
			return result;
		}
		result = (Integer) database.get(rowID);
		return result;
	}

	@Override
	public void setParameter(int rowID, int value) {
		database.put(rowID, value);
	}

}
