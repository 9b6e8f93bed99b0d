// Stand-in for the ad service's request; it carries nothing, as the activity sets nothing on it.
package com.google.ads;

public class AdRequest {

	public enum ErrorCode {
		NETWORK_ERROR
	}
}
