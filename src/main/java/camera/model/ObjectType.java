package camera.model;

import java.util.NoSuchElementException;

/**
 * Indices 0 to 4 follow declaration order, and Other sends "NotDetermined" rather than its own
 * name.
 */
public enum ObjectType {


    /**
     * Person object type.
     */
    Person(0,"Person"),
    /**
     * Package object type.
     */
    Package(1,"Package"),
    /**
     * Vehicle object type.
     */
    Vehicle(2,"Vehicle"),
    /**
     * Animal object type.
     */
    Animal(3,"Animal"),
     /**
     * Other object type.
     */
    Other(4,"NotDetermined"),
    ;





    private final int index;
    private final String objectApiValue;

    ObjectType(int index,String apiValue) {
        this.index = index;
        this.objectApiValue=apiValue;
    }

    public int getIndex() {
        return index;
    }

    public String getObjectApiValue() {
        return objectApiValue;
    }
    public static final IndexLookup Companion = new IndexLookup();

    /** The API value of the object type with index i (see IndexLookup.findApiValue). */
    public static String findApiValue(int i) {
        return IndexLookup.findApiValue(i);
    }

    public static final class IndexLookup {

        /**
         * A linear scan over values(); any index outside 0 to 4 throws NoSuchElementException
         * instead of returning null.
         */
        public static String findApiValue(int i) {
            for (ObjectType objectType : ObjectType.values()) {
                if (objectType.getIndex() == i) {
                    return objectType.getObjectApiValue();
                }
            }

            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }


}
