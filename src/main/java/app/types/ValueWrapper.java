/*
 * Abstract Value subclass that passes the wrapped object straight to Value's constructor.
 */
package app.types;

public abstract class ValueWrapper extends app.types.Value {
    public ValueWrapper(java.lang.Object obj) {
        super(obj);
    }
}
