// Stand-in for the ksoap2 library (no registry serves it): an XML element's attributes.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the attributes of an element. A response element keeps the attributes it was read with;
 * a model class that writes attributes overrides getAttributeCount and getAttributeInfo to give
 * its own, which the envelope then writes.
 */
public class AttributeContainer {

    private final List<AttributeInfo> attributes = new ArrayList<>();

    /** The number of attributes to write (by default, the ones held). */
    public int getAttributeCount() {
        return attributes.size();
    }

    /** Fills info with the attribute at index (by default, a held one). */
    public void getAttributeInfo(int index, AttributeInfo info) {
        copy(attributes.get(index), info);
    }

    /** Fills info with the held attribute at index. */
    public void getAttribute(int index, AttributeInfo info) {
        copy(attributes.get(index), info);
    }

    /** Adds the attribute, or replaces the held one of the same name and namespace. */
    public void setAttribute(AttributeInfo info) {
        info.sync();
        AttributeInfo held = new AttributeInfo();
        copy(info, held);
        for (int i = 0; i < attributes.size(); i++) {
            AttributeInfo a = attributes.get(i);
            if (equal(a.name, info.name) && equal(namespaceOf(a), namespaceOf(info))) {
                attributes.set(i, held);
                return;
            }
        }
        attributes.add(held);
    }

    /** Adds an attribute with no namespace. */
    public void addAttribute(String name, Object value) {
        addAttribute(null, name, value);
    }

    public void addAttribute(String namespace, String name, Object value) {
        AttributeInfo info = new AttributeInfo();
        info.namespace = namespace;
        info.name = name;
        info.type = value == null ? null : value.getClass();
        info.value = value;
        setAttribute(info);
    }

    /** Whether a held attribute has this name (in any namespace). */
    public boolean hasAttribute(String name) {
        return find(name) != null;
    }

    /** The value of the held attribute of this name (in any namespace), or null. */
    public Object getAttribute(String name) {
        AttributeInfo info = find(name);
        return info == null ? null : info.value;
    }

    private AttributeInfo find(String name) {
        for (AttributeInfo a : attributes) {
            if (equal(a.name, name)) {
                return a;
            }
        }
        return null;
    }

    private static void copy(AttributeInfo from, AttributeInfo to) {
        to.name = from.name;
        to.namespace = from.namespace;
        to.type = from.type;
        to.value = from.value;
        to.i = from.name;
        to.j = from.namespace;
        to.m = from.type;
        to.l = from.value;
    }

    private static String namespaceOf(AttributeInfo info) {
        return info.namespace == null ? "" : info.namespace;
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
