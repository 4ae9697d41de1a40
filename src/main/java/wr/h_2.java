package wr;

/** A descriptor of a classifier (class, type parameter ...). */
public interface h_2 {
    /** The original declaration. */
    h_2 a();

    /** The type constructor. */
    nt.TypeConstructor j();
}
