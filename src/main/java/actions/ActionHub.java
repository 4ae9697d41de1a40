package actions;

/** Holder of the action type: a step that maps one value to another. */
public final class ActionHub {
    private ActionHub() {
    }

    public interface Action {
        Object apply(Object value);
    }
}
