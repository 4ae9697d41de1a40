package nt;

import java.util.Collection;

/** The constructor of a type: its declaration and its supertypes. */
public interface TypeConstructor {
    /** The supertypes. */
    Collection<e0_2> m();

    /** The declaring classifier, or null. */
    wr.h_2 p();
}
