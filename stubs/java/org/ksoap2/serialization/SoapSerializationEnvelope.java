// Stand-in for the ksoap2 library (no registry serves it): writes a SOAP request body from
// SoapObject/KvmSerializable objects and reads a response body into SoapObject/SoapPrimitive.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * The envelope of a SOAP call whose body is an object tree.
 * <p>
 * Writing: bodyOut (a SoapObject, set with setOutputSoapObject) becomes the body element, each of
 * its properties a child element, recursively for SoapObject and KvmSerializable values; an
 * AttributeContainer's attributes (getAttributeCount/getAttributeInfo) become XML attributes.
 * Simple values are written as their text, byte[] as base64. A null value (or NullNilElement) is
 * written as an empty element with xsi:nil="true"; NullSkip leaves the element out. With dotNet
 * set, each element is written in its namespace as the default namespace, as .NET services expect.
 * <p>
 * Reading: the body element becomes bodyIn. An element with child elements is read as a
 * SoapObject (children as properties, in order), an element with text as a SoapPrimitive, an
 * empty element as a SoapObject without properties, a xsi:nil element as null. Attributes are
 * kept on the object read.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    /** Write the .NET document/literal form (elements in their namespace, unprefixed). */
    public boolean dotNet;
    /** Write no xsi:type attributes; the reader never needs them. */
    public boolean implicitTypes;

    private final Map<String, Class> qnameToClass = new HashMap<>();
    private final Map<Class, String[]> classToQName = new HashMap<>();
    private final Map<String, Marshal> qnameToMarshal = new HashMap<>();
    private final Map<Class, Marshal> classToMarshal = new HashMap<>();

    private final Hashtable propertyTable = new Hashtable();
    private final Deque<String> namespaceStack = new ArrayDeque<>();
    private String currentNamespace = "";

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** Sets the request body object. */
    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** Maps an XML type (namespace and name) to a Java class. */
    public void addMapping(String namespace, String name, Class clazz) {
        addMapping(namespace, name, clazz, null);
    }

    /** Maps an XML type to a Java class read and written by marshal. */
    public void addMapping(String namespace, String name, Class clazz, Marshal marshal) {
        String key = key(namespace, name);
        qnameToClass.put(key, clazz);
        classToQName.put(clazz, new String[] {namespace, name});
        if (marshal != null) {
            qnameToMarshal.put(key, marshal);
            classToMarshal.put(clazz, marshal);
        }
    }

    private static String key(String namespace, String name) {
        return (namespace == null ? "" : namespace) + "#" + name;
    }

    // ---------------------------------------------------------------- writing

    @Override
    public void writeBody(XmlSerializer writer) throws IOException {
        namespaceStack.clear();
        currentNamespace = "";
        if (bodyOut == null) {
            return;
        }
        if (!(bodyOut instanceof SoapObject)) {
            throw new IllegalStateException("The body to write must be a SoapObject, not " + bodyOut.getClass().getName());
        }
        SoapObject body = (SoapObject) bodyOut;
        String namespace = body.getNamespace() == null ? "" : body.getNamespace();
        startElement(writer, namespace, body.getName());
        writeElement(writer, body, null, null);
        endElement(writer, namespace, body.getName());
    }

    /**
     * Writes one child element for obj as described by info: its start tag, its content (or
     * xsi:nil) and its end tag. A property without a namespace takes its parent's.
     */
    public void writeProperty(XmlSerializer writer, Object obj, PropertyInfo info) throws IOException {
        if (obj == SoapPrimitive.NullSkip) {
            return;
        }
        String namespace = info.namespace == null ? currentNamespace : info.namespace;
        startElement(writer, namespace, info.name);
        if (obj == null || obj == SoapPrimitive.NullNilElement) {
            writer.attribute(xsi, "nil", "true");
        } else {
            writeElement(writer, obj, info, null);
        }
        endElement(writer, namespace, info.name);
    }

    /** Writes the attributes and content of an element holding element. */
    public void writeElement(XmlSerializer writer, Object element, PropertyInfo info, Object enclosing) throws IOException {
        Marshal marshal = classToMarshal.get(element.getClass());
        if (marshal != null) {
            marshal.writeInstance(writer, element);
            return;
        }
        if (element instanceof AttributeContainer) {
            writeAttributes(writer, (AttributeContainer) element);
        }
        if (element instanceof KvmSerializable) {
            KvmSerializable object = (KvmSerializable) element;
            int count = object.getPropertyCount();
            for (int i = 0; i < count; i++) {
                PropertyInfo childInfo = new PropertyInfo();
                object.getPropertyInfo(i, propertyTable, childInfo);
                childInfo.sync();
                writeProperty(writer, object.getProperty(i), childInfo);
            }
            if (element instanceof SoapObject && ((SoapObject) element).l != null) {
                Object inner = ((SoapObject) element).l;
                if (inner instanceof ValueWriter) {
                    ((ValueWriter) inner).write(writer);
                } else {
                    writer.text(textOf(inner));
                }
            }
        } else if (element instanceof SoapPrimitive) {
            Object value = ((SoapPrimitive) element).getValue();
            if (value != null) {
                writer.text(textOf(value));
            }
        } else if (element instanceof byte[]) {
            writer.text(Base64.getEncoder().encodeToString((byte[]) element));
        } else if (!(element instanceof AttributeContainer)) {
            writer.text(textOf(element));
        }
    }

    private void writeAttributes(XmlSerializer writer, AttributeContainer container) throws IOException {
        int count = container.getAttributeCount();
        for (int i = 0; i < count; i++) {
            AttributeInfo attribute = new AttributeInfo();
            container.getAttributeInfo(i, attribute);
            attribute.sync();
            if (attribute.name == null || attribute.value == null) {
                continue;
            }
            writer.attribute(attribute.namespace == null ? "" : attribute.namespace, attribute.name,
                    textOf(attribute.value));
        }
    }

    private static String textOf(Object value) {
        if (value instanceof byte[]) {
            return Base64.getEncoder().encodeToString((byte[]) value);
        }
        return value.toString();
    }

    private void startElement(XmlSerializer writer, String namespace, String name) throws IOException {
        namespaceStack.push(currentNamespace);
        if (dotNet && !namespace.equals(currentNamespace)) {
            writer.setPrefix("", namespace);
        }
        currentNamespace = namespace;
        writer.startTag(namespace, name);
    }

    private void endElement(XmlSerializer writer, String namespace, String name) throws IOException {
        writer.endTag(namespace, name);
        currentNamespace = namespaceStack.pop();
    }

    // ---------------------------------------------------------------- reading

    @Override
    protected Object parseBodyContent(XmlPullParser parser) throws IOException, XmlPullParserException {
        return read(parser, null, 0, parser.getNamespace(), parser.getName(), null);
    }

    /**
     * Reads the element the parser stands on (its start tag) up to its end tag. owner and index
     * say where the value goes (null and 0 for the body element).
     */
    public Object read(XmlPullParser parser, Object owner, int index, String namespace, String name,
            PropertyInfo typeHint) throws IOException, XmlPullParserException {
        if ("true".equals(parser.getAttributeValue(xsi, "nil"))) {
            skipElement(parser);
            return null;
        }
        String type = parser.getAttributeValue(xsi, "type");
        if (type != null) {
            int colon = type.indexOf(':');
            String typeName = colon < 0 ? type : type.substring(colon + 1);
            String typeNamespace = parser.getNamespace(colon < 0 ? "" : type.substring(0, colon));
            Marshal marshal = qnameToMarshal.get(key(typeNamespace, typeName));
            if (marshal != null) {
                return marshal.readInstance(parser, namespace, name, typeHint);
            }
        }
        return readUnknown(parser, namespace, name);
    }

    /** Reads an element by its shape: children, text or nothing (see the class comment). */
    public Object readUnknown(XmlPullParser parser, String namespace, String name)
            throws IOException, XmlPullParserException {
        int attributeCount = parser.getAttributeCount();
        String[][] attributes = new String[attributeCount][];
        for (int i = 0; i < attributeCount; i++) {
            String attrNamespace = parser.getAttributeNamespace(i);
            String attrName = parser.getAttributeName(i);
            if (xsi.equals(attrNamespace) && ("type".equals(attrName) || "nil".equals(attrName))) {
                continue;
            }
            attributes[i] = new String[] {attrNamespace, attrName, parser.getAttributeValue(i)};
        }

        SoapObject object = null;
        StringBuilder text = new StringBuilder();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(namespace, name);
                }
                String childNamespace = parser.getNamespace();
                String childName = parser.getName();
                Object child = read(parser, object, object.getPropertyCount(), childNamespace, childName, null);
                PropertyInfo childInfo = new PropertyInfo(childNamespace, childName, child);
                childInfo.type = child == null ? null : child.getClass();
                childInfo.m = childInfo.type;
                object.addProperty(childInfo);
            } else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT
                    || event == XmlPullParser.ENTITY_REF) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                break;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of document in element " + name);
            }
        }

        AttributeContainer result;
        if (object != null) {
            result = object;
        } else if (text.toString().trim().length() > 0) {
            result = new SoapPrimitive(namespace, name, text.toString());
        } else {
            result = new SoapObject(namespace, name);
        }
        for (String[] attribute : attributes) {
            if (attribute != null) {
                result.addAttribute(attribute[0] == null || attribute[0].length() == 0 ? null : attribute[0],
                        attribute[1], attribute[2]);
            }
        }
        return result;
    }
}
