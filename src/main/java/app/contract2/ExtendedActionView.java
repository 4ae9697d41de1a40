/*
 * Marker interface that adds nothing to ActionView's onAction or BaseView's members.
 */
package app.contract2;

import app.view.ActionView;

public interface ExtendedActionView extends ActionView {
}
