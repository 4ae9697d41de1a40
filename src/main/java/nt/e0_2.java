package nt;

/** A type. */
public interface e0_2 {
    /** The constructor of this type. */
    TypeConstructor N0();
}
