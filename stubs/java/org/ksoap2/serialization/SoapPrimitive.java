// Stand-in for the ksoap2 library (no registry serves it): an element holding only text.
package org.ksoap2.serialization;

/**
 * A response element with a text value and no child elements (a number, a string, a date ...).
 * toString gives the text. The two constants stand for a missing request parameter: NullSkip
 * leaves the element out, NullNilElement writes it empty with xsi:nil="true".
 */
public class SoapPrimitive extends AttributeContainer {

    public static final Object NullSkip = new SoapPrimitive(null, null, null);
    public static final Object NullNilElement = new SoapPrimitive(null, null, null);
    /** The same two constants under the names some callers use: l and NULL leave the element
     *  out, m and NULL_VALUE write it nil. */
    public static final Object l = NullSkip;
    public static final Object NULL = NullSkip;
    public static final Object m = NullNilElement;
    public static final Object NULL_VALUE = NullNilElement;

    protected final String namespace;
    protected final String name;
    protected final Object value;

    public SoapPrimitive(String namespace, String name, Object value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    /** The text of the element (null only for the two constants). */
    @Override
    public String toString() {
        return value == null ? null : value.toString();
    }

}
