/*
 * Integer parameter store keyed by integer id, with an initialize step.
 */
package com.evrara.utils;

public interface IGameDataBase {

	void initialize();
	int getParameter(int paramId);
	void setParameter(int paramId, int paramValue);
}
