package app.weather.base;

import android.content.Context;

import app.view3.MvpView;

/**
 * An MvpView that can also hand out a Context via getContext5.
 */
public interface ContextProvider extends MvpView {
	/**
	 * Returns the context
	 *
	 * @return Returns the context
	 */
	Context getContext5();

	/** The same context, as the event filter presenter names it. */
	default Context getFragmentContext() {
		return getContext5();
	}
}
