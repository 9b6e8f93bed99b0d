// Stand-in for the ad service's listener; only the callback that AdView gives is declared.
package com.google.ads;

public interface AdListener {

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);
}
