package com.obrinia.wcf;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.UUID;

import org.joda.time.DateTime;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * The envelope every operation of svcTC2APISoap/svcTC2APISoap12 builds its request on and reads
 * its reply from. Besides the plain ksoap2 envelope it turns a reply node (SoapObject or
 * SoapPrimitive) into the model class the caller names: simple types are parsed from the text,
 * model and ArrayOf classes are created and filled through their loadFromSoap(Object, envelope).
 */
public class ExtendedSoapSerializationEnvelope extends SoapSerializationEnvelope {

    private static DateTimeConverter dateTimeConverter = new StandardDateTimeConverter();

    /**
     * Copied from the client on each envelope; when false, elements of type "any" stay as the
     * raw ksoap2 nodes.
     */
    public boolean createClassesForAny = false;

    public ExtendedSoapSerializationEnvelope() {
        this(110);
    }

    /**
     * @param soapVersion 110 for SOAP 1.1, 120 for SOAP 1.2 (the ksoap2 version numbers).
     */
    public ExtendedSoapSerializationEnvelope(int soapVersion) {
        super(soapVersion);
        // The service is a .NET one: document/literal, no xsi:type on the elements.
        dotNet = true;
        implicitTypes = true;
        new MarshalGuid().register(this);
    }

    public static DateTimeConverter getDateTimeConverter() {
        return dateTimeConverter;
    }

    public static void setDateTimeConverter(DateTimeConverter converter) {
        dateTimeConverter = converter == null ? new StandardDateTimeConverter() : converter;
    }

    /**
     * Converts a reply node into an instance of cl. A null node gives null; a node that already is
     * a cl is returned as it is.
     *
     * @param typeFromClass when false a mapped type may override cl; the client always asks for
     *                      the declared class, so cl is used either way.
     */
    public Object get(Object soap, Class cl, boolean typeFromClass) {
        if (soap == null || cl == null) {
            return soap;
        }
        if (cl.isInstance(soap) && !(soap instanceof SoapPrimitive && cl != SoapPrimitive.class && cl != Object.class)) {
            return soap;
        }
        try {
            if (!(soap instanceof SoapObject)) {
                Object simple = convertSimple(soap, cl);
                if (simple != null) {
                    return simple;
                }
            }
            Method load = findLoadFromSoap(cl);
            if (load != null) {
                Object instance = cl.getDeclaredConstructor().newInstance();
                load.invoke(instance, soap, this);
                return instance;
            }
            if (cl == Object.class) {
                return soap;
            }
            return convertSimple(soap, cl);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Cannot read " + cl.getName() + " from the reply", e);
        }
    }

    private static Method findLoadFromSoap(Class cl) {
        try {
            return cl.getMethod("loadFromSoap", Object.class, ExtendedSoapSerializationEnvelope.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private Object convertSimple(Object soap, Class cl) {
        String text = soap.toString();
        if (cl == String.class) {
            return text;
        }
        if (text == null || (text.length() == 0 && cl != byte[].class)) {
            return null;
        }
        text = text.trim();
        if (cl == Integer.class || cl == int.class) {
            return Integer.valueOf(text);
        }
        if (cl == Long.class || cl == long.class) {
            return Long.valueOf(text);
        }
        if (cl == Boolean.class || cl == boolean.class) {
            return Boolean.valueOf("true".equalsIgnoreCase(text) || "1".equals(text));
        }
        if (cl == Double.class || cl == double.class) {
            return Double.valueOf(text);
        }
        if (cl == Float.class || cl == float.class) {
            return Float.valueOf(text);
        }
        if (cl == Short.class || cl == short.class) {
            return Short.valueOf(text);
        }
        if (cl == Byte.class || cl == byte.class) {
            return Byte.valueOf(text);
        }
        if (cl == BigDecimal.class) {
            return new BigDecimal(text);
        }
        if (cl == UUID.class) {
            return UUID.fromString(text);
        }
        if (cl == DateTime.class) {
            return getDateTimeConverter().convertDateTime(text);
        }
        if (cl == byte[].class) {
            return Helper.getBinary(soap, false);
        }
        if (cl.isEnum()) {
            try {
                Method fromString = cl.getMethod("fromString", String.class);
                return fromString.invoke(null, text);
            } catch (Exception e) {
                for (Object constant : cl.getEnumConstants()) {
                    if (((Enum) constant).name().equalsIgnoreCase(text)) {
                        return constant;
                    }
                }
                return null;
            }
        }
        return null;
    }
}
