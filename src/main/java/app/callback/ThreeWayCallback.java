package app.callback;

import java.util.ArrayList;

import app.view.BaseView;

/**
 * Interface for handling results with three callbacks.
 */
public interface ThreeWayCallback<T> extends BaseView {
    /**
     * Results are raw ArrayLists, so element types go unchecked at compile time.
     */
    boolean onFirstResult(int status, ArrayList<T> result);

    boolean onSecondResult(int status, ArrayList<T> result);

    boolean onThirdResult(int status, ArrayList<T> result);
}
