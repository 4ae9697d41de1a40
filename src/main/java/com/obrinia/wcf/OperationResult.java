/*
 * Bundles the outcome of one call: a typed result, a caller tag, any exception raised and the
 * method name.
 */
package com.obrinia.wcf;

public class OperationResult<T> {
    public T Result;
    public Object Tag;
    public Exception Exception;
    public String MethodName;
}
