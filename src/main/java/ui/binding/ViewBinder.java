package ui.binding;

import presenter.BasePresenter;

/**
 * The keypad screen's presenter: it keeps the screen given to setView and hands it back as its
 * view; the keypad's requests go through KeypadRequestSender, not through here.
 */
public class ViewBinder extends BasePresenter {
}
