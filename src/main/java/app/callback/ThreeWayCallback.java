package app.callback;

import java.util.ArrayList;

import app.view.BaseView;

/**
 * Interface for handling results with three callbacks.
 */
public interface ThreeWayCallback extends BaseView {
    /**
     * Results are raw ArrayLists, so element types go unchecked at compile time.
     */
    boolean onFirstResult(int status, ArrayList result);

    boolean onSecondResult(int status, ArrayList result);

    boolean onThirdResult(int status, ArrayList result);
}
