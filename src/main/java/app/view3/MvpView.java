package app.view3;

/**
 * The view side of the app's model-view-presenter screens: a marker that each screen's view
 * interface extends, and the type presenters hold their attached view as.
 */
public interface MvpView {
}
