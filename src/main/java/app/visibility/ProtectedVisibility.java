/*
 * Singleton visibility named protected_static whose display text marks it as protected static,
 * while normalize maps it to plain Protected.
 */
package app.visibility;

public final class ProtectedVisibility extends app.typeparams.Visibility {
    public static final app.visibility.ProtectedVisibility INSTANCE = new app.visibility.ProtectedVisibility();

    public ProtectedVisibility() {
        super("protected_static", true);
    }

    @Override
    public final java.lang.String getDisplayName() {
        // The static marker sits inside a block comment, so the text still reads as protected.
        return "protected/*protected static*/";
    }

    @Override
    public final app.typeparams.Visibility normalize() {
        // Normalizes to protected, so later checks treat this visibility as protected.
        return app.typeparams.Visibilities.Protected.INSTANCE;
    }
}
