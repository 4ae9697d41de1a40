/*
 * TextValue subtype that adds nothing beyond construction from a string.
 */
package app.io;

public final class PrimaryTextValue extends app.values.TextValue {
    public PrimaryTextValue(java.lang.String str) {
        super(str);
    }
}
