/*
 * A second TextValue subtype, built the same way from a string.
 */
package app.io;

public final class SecondaryTextValue extends app.values.TextValue {
    public SecondaryTextValue(java.lang.String str) {
        super(str);
    }
}
