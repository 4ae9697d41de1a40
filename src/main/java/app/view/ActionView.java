/*
 * Extends BaseView with a single onAction callback that has no default body.
 */
package app.view;

public interface ActionView extends BaseView {

    void onAction();
}
