package cameramotion;

/**
 * Presenter of the partner camera motion area editor (MotionAreaMapper), as the editor screen
 * holds it.
 */
public interface AdjustMotionPresenter {
}
