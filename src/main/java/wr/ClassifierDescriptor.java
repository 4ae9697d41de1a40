package wr;

/** A descriptor of a classifier (class, type parameter ...). */
public interface ClassifierDescriptor {
    /** The original declaration. */
    ClassifierDescriptor getOriginal();

    /** The type constructor. */
    nt.TypeConstructor getTypeConstructor();
}
