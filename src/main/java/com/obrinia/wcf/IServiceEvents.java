/*
 * Callback contract with two hooks, Starting and Completed, the latter receiving an
 * OperationResult.
 */
package com.obrinia.wcf;

public interface IServiceEvents {
	public void Starting();
	public void Completed(OperationResult result);
}
