package nt;

import java.util.Collection;

/** The constructor of a type: its declaration and its supertypes. */
public interface TypeConstructor {
    /** The supertypes. */
    Collection<KotlinType> getSupertypes();

    /** The declaring classifier, or null. */
    wr.ClassifierDescriptor getDeclarationDescriptor();
}
