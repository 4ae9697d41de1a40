// Stand-in for the ksoap2 library (no registry serves it): an HTTP header of a SOAP call.
package org.ksoap2;

/**
 * One HTTP header: sent with a SOAP request, or read from its response.
 */
public class HeaderProperty {

    private String key;
    private String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return key + ": " + value;
    }
}
