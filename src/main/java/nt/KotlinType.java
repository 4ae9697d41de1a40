package nt;

/** A type. */
public interface KotlinType {
    /** The constructor of this type. */
    TypeConstructor getConstructor();
}
