/*
 * Reads two kinds of elements back as raw XML text instead of parsed objects: an element named
 * diffgram in the diffgram namespace, and an element named schema in the XML Schema namespace.
 * read copies such an element and its whole subtree into a String. readUnknown then takes a
 * SoapObject whose schema and diffgram properties are both such Strings and puts their joined text
 * into a RawXmlContent on a new SoapObject. When writing, writeReferenceObject emits a nil marker
 * for null values, or a Ref attribute for objects found in reverseReferencesTable. getReference
 * resolves incoming Ref attributes through referencesTable, which Add fills.
 */
package com.obrinia.exksoap2.serialization;

import com.obrinia.exksoap2.mtom.MtomEnvelope;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class MsReferenceSerializer extends MtomEnvelope
{
    /**
     * Namespace of the Ref attribute, both matched by getReference and written by
     * writeReferenceObject.
     */
    private final String MsNs = "http://schemas.microsoft.com/2003/10/Serialization/";
    /**
     * Object-to-id map used by writeReferenceObject; an object found here is written as a Ref
     * attribute carrying its id instead of in full.
     */
    HashMap<Object, String> reverseReferencesTable = new HashMap<>();
    /**
     * Id-to-object map, filled by Add and read by getReference.
     */
    HashMap<String, Object> referencesTable = new HashMap<>();

    /**
     * The first object registered for an id wins; later calls with the same id leave the existing
     * entry unchanged.
     */
    public void Add(String id, Object object)
    {
        if(!referencesTable.containsKey(id))
            referencesTable.put(id, object);
    }

    public MsReferenceSerializer(int version)
    {
        super(version);
    }

    /**
     * Returns the object registered under the value of the first Ref attribute in MsNs. Returns
     * null when obj is null, is not an AttributeContainer, has no such attribute, or carries an id
     * that was never added. The attribute value is expected to be a String.
     */
    public Object getReference(Object obj)
    {
        if(obj == null )
            return null;
        if( !(obj instanceof AttributeContainer))
            return null;

        AttributeContainer container = (AttributeContainer) obj;

        Object id = null;

        for(int i = 0; i < container.getAttributeCount(); i++)
        {
            AttributeInfo attributeInfo = new AttributeInfo();
            container.getAttributeInfo(i, attributeInfo);
            if (attributeInfo.name.equals("Ref") && attributeInfo.namespace.equals(MsNs))
            {
                id = attributeInfo.value;
                // Stopping here keeps the first Ref attribute when an element carries more than
                // one.
                break;
            }
        }

        if(id != null)
        {
            String idText = (String)id;
            Object _return = referencesTable.get(idText);
            return  _return;
        }

        return null;
    }


    /**
     * The parser must be on the element's start tag. For a diffgram or schema element, the whole
     * subtree comes back as a String and the parser is left on the matching end tag. Every other
     * element goes to MtomEnvelope.read.
     */
    @Override
    public Object read(XmlPullParser parser, Object owner, int index, String namespace, String name, PropertyInfo typeHint)
            throws IOException, XmlPullParserException {

        String nodeNamespace = parser.getNamespace();
        String nodeName = parser.getName();

        // fix Ms Diffgram
        if ( (nodeNamespace.equals("urn:schemas-microsoft-com:xml-diffgram-v1") && nodeName.equals("diffgram") ) ||
                (nodeNamespace.equals("http://www.w3.org/2001/XMLSchema") && nodeName.equals("schema") )) {
            // read raw xml
            StringBuilder sb = new StringBuilder();
            // Maps a namespace URI to the depth of its latest xmlns declaration in the copied
            // text.
            Hashtable namespaces = new Hashtable();
            // Starts equal to XmlPullParser.START_TAG because the parser already sits on the
            // element's start tag, so the first pass copies that tag without calling next.
            int i = 2;
            // Becomes 1 after the opening tag; the loop ends when the matching end tag brings it
            // back to 0.
            int depth = 0;
            do {
                switch (i) {
                    case XmlPullParser.START_TAG:
                        depth++;
                        // URIs declared on this element, so an attribute in the element's own
                        // namespace does not get a second declaration.
                        ArrayList<String> nameSpaces = new ArrayList<>();
                        StringBuilder temp = new StringBuilder();
                        String prefix = parser.getPrefix();
                        String nspURI = parser.getNamespace();
                        if(nspURI != null && !nspURI.equals("")) {
                            // A namespace is declared again if this element is at the same depth
                            // as, or shallower than, where it was last declared. The table is
                            // trimmed on end tags, so this redeclares it in sibling and
                            // later subtrees.
                            if(!namespaces.containsKey(nspURI) || ((Integer)namespaces.get(nspURI)) >= depth) {
                                // Example: element item with prefix a in namespace u at depth 1
                                // produces xmlns:a="u" and records u at depth 1.
                                temp.append((prefix != null && !prefix.equals("") ? "xmlns:" + prefix : "xmlns") + "=" + "\"" + nspURI + "\" ");
                                namespaces.put(nspURI, depth);
                                nameSpaces.add(nspURI);
                            }
                        }

                        for(int j = 0; j < parser.getAttributeCount(); j++) {
                            nspURI = parser.getAttributeNamespace(j);
                            String attributePrefix = parser.getAttributePrefix(j);
                            if(nspURI != null && !nspURI.equals("")) {
                                if(!namespaces.containsKey(nspURI) || ((Integer)namespaces.get(nspURI)) >= depth) {
                                    if(!nameSpaces.contains(nspURI)) {
                                        // Attribute namespaces are always declared with their
                                        // attribute's prefix, never as a default namespace.
                                        temp.append("xmlns:" + attributePrefix + "=" + "\"" + nspURI + "\" ");
                                        namespaces.put(nspURI, depth);
                                        nameSpaces.add(nspURI);
                                    }
                                }
                            }
                            // Attribute values are appended with XML special characters escaped.
                            temp.append((attributePrefix != null && !attributePrefix.equals("")? attributePrefix + ":" : "") + parser.getAttributeName(j) + "=\"" + escapeXml(parser.getAttributeValue(j)) + "\" ");
                        }

                        // Each copied start tag ends with a space before the closing bracket, for
                        // example <a:item xmlns:a="u" >.
                        sb.append("<" + (prefix != null && !prefix.equals("")? prefix + ":" : "") + parser.getName() + " " + temp.toString() + ">");

                        break;
                    case XmlPullParser.END_TAG:
                        depth--;
                        // Closing a depth-2 child drops every namespace recorded deeper than 1, so
                        // a following sibling declares them again.
                        for (Iterator it = namespaces.values().iterator(); it.hasNext(); ) {
                            if ((Integer) it.next() > depth)
                                it.remove();
                        }
                        // The end tag that returns depth to 0 belongs to the copied element itself
                        // and is still written out.
                        if(depth >= 0) {
                            StringBuilder temp2 = new StringBuilder();
                            String aPrefix = parser.getPrefix();

                            temp2.append("</" + (aPrefix != null && !aPrefix.equals("")? aPrefix + ":" : "") + parser.getName() + ">");

                            sb.append(temp2.toString());
                        }
                        break;
                    default:
                        // Text and every other event type are appended, escaped, via getText.
                        sb.append(escapeXml(parser.getText()));
                }

                // next is called only while inside the element, so after the loop the parser still
                // rests on the closing tag.
                if(depth > 0)
                    i = parser.next();
            } while (depth > 0);

            // The result is a plain String, and readUnknown later finds it as a property value.
            return sb.toString();
        }

        return super.read(parser, owner, index, namespace, name, typeHint);
    }

    /**
     * Ampersands are replaced first so that the entities added afterwards are not escaped a second
     * time; null passes through unchanged.
     */
    private static String escapeXml(String s) {
        if (s == null)
            return null;
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The base reader runs first. The result is replaced only when k returns non-null for both the
     * schema and the diffgram name pairs and both properties are non-null Strings. The replacement
     * is a new SoapObject built from the old one's i and j, with l set to a RawXmlContent of the
     * schema text followed by the diffgram text. In every other case the base result is returned
     * unchanged.
     */
    @Override
    public Object readUnknown(XmlPullParser parser, String namespace, String name)
            throws IOException, XmlPullParserException {

        Object obj =  super.readUnknown(parser, namespace, name);

        if (obj instanceof SoapObject) {
            SoapObject _obj = (SoapObject) obj;
            boolean hasDiffgram = _obj.k("http://www.w3.org/2001/XMLSchema", "schema") != null;
            if (hasDiffgram) {
                hasDiffgram = _obj.k("urn:schemas-microsoft-com:xml-diffgram-v1", "diffgram") != null;
                if (hasDiffgram) {
                    String schemaContent = (String)_obj.getProperty("http://www.w3.org/2001/XMLSchema", "schema");
                    String diffgramContent = (String)_obj.getProperty("urn:schemas-microsoft-com:xml-diffgram-v1", "diffgram");

                    if(schemaContent != null && diffgramContent != null)
                    {
                        SoapObject xObj = new SoapObject(_obj.i, _obj.j);

                        xObj.l = new RawXmlContent(schemaContent.concat(diffgramContent));
                        obj = xObj;
                    }
                }
            }
        }

        return obj;

    }

    /**
     * Returns true when a marker attribute was written in place of obj, and false when the caller
     * must write obj itself. The null check comes first, so a null value is written as nil or
     * null, never as a Ref.
     */
    public boolean writeReferenceObject(XmlSerializer writer, Object obj)
            throws IOException {

        // Null and SoapPrimitive.NullNilElement are written as an xsi attribute with value "true": "nil" from
        // version 120 up, "null" below.
        if (obj == null || obj == SoapPrimitive.NullNilElement) {
            writer.attribute(xsi, version >= 120 ? "nil" : "null", "true");
            return true;
        }

        // Uses the id stored for this object as the Ref attribute value in MsNs.
        if (reverseReferencesTable.containsKey(obj)) {
            writer.attribute(MsNs, "Ref", reverseReferencesTable.get(obj));

            return true;
        }

        return false;
    }

}
