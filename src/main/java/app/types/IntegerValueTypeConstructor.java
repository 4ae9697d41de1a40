/*
 * Type constructor that reports no declaration descriptor, an empty parameter list, no supertypes
 * and non-denotable status, and prints the same fixed text for every instance.
 */
package app.types;

public final class IntegerValueTypeConstructor implements app.typesystem.TypeConstructor {
    @Override // app.typesystem.TypeConstructor
    public final app.typeparams.ClassifierDescriptor getDeclarationDescriptor() {
        return null;
    }

    @Override // app.typesystem.TypeConstructor
    public final java.util.List<app.typeparams.TypeAliasDescriptor> getParameters() {
        // Shared empty list, so callers always see zero type parameters.
        return app.collections.EmptyList.INSTANCE;
    }

    @Override // app.typesystem.TypeConstructor
    public final java.util.Collection<app.typesystem.KotlinType> getSupertypes() {
        return null;
    }

    @Override // app.typesystem.TypeConstructor
    public final boolean isDenotable() {
        return false;
    }

    @Override // app.typesystem.TypeConstructor
    public final app.builtins.BuiltIns getBuiltIns() {
        throw null;
    }

    @Override
    public final java.lang.String toString() {
        return "IntegerValueType(0)";
    }
}
