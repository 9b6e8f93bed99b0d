/*
 * Callback contract with one finish() action, no arguments, no result.
 */
package com.evrara.utils;

public interface ApplicationFinishHandler {

	public void finish();
}
