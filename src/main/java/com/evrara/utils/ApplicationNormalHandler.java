/*
 * Callback contract with one normal() action, no arguments, no result.
 */
package com.evrara.utils;

public interface ApplicationNormalHandler {

	public void normal();
}
