package shared;

/**
 * Presenter link of a partner camera settings screen: which kind of screen it serves and the
 * screen (owner) that receives the replies of its requests.
 */
public final class MapProjection {

    public final int kind;

    public Object owner;

    public MapProjection(int kind) {
        this.kind = kind;
    }
}
