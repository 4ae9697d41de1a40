/*
 * Extends BaseView without adding any methods.
 */
package app.listeners;

import app.view.BaseView;

public interface LocationListener extends BaseView {
}
