package headers;

import org.ksoap2.HeaderProperty;

/**
 * One HTTP header sent with (or read from) a SOAP call: a ksoap2 HeaderProperty.
 */
public class HttpHeader extends HeaderProperty {

    public HttpHeader(String key, String value) {
        super(key, value);
    }
}
