package app.view3;

/** Told the size of the drawn motion frame when it changes. */
public interface OffsetListener {
    void onOffsetChanged(float width, float height);
}
