package app.modes;

import com.caldeto.tc2.core.data.model.response.automation.ModeInfo;

import app.listeners.ModePresenter;
import app.listeners.LocationListener;
import presenter.BasePresenter2;
import app.view3.MvpView;
import callback.ThermostatDetailView;

/**
 * Presenter for the mode select view
 *
 */
public final class ModeSelectPresenter extends BasePresenter2 implements ModePresenter, LocationListener
{


    /**
     * The view attached to this presenter.
     */
    public ThermostatDetailView view;


    /**
     * Returns the view attached to this presenter.
     *
     * @return The view attached to this presenter.
     */
    @Override
    public final MvpView getView()
    {
        return view;
    }


    /**
     * Linear search to find the highlight position i.e to find the index of
     * current mode in mode list.
     *
     * @param mList List of modes to search.
     * @param arg_mode_id Current mode id.
     * @return Index of current mode in mode list, or 0 if it is not found.
     */
    public final int findModeIndex( ModeInfo[] mList, int arg_mode_id )
    {
        // Starts at 0, so an empty list or a mode id not in the list highlights the first entry. A
        // null list throws NullPointerException.
        int index = 0;
        for ( int i = 0; i < mList.length; i++ )
        {
            if ( mList[i].mModeID == arg_mode_id )
            {
                index = i;
                // Stops at the first match, so when mode ids repeat, the earliest index wins.
                break;
            }

        }
        return index;
    }

    /** Same as findModeIndex, under the name the Carrier zone views use. */
    public final int getModeIndex( ModeInfo[] mList, int arg_mode_id )
    {
        return findModeIndex( mList, arg_mode_id );
    }


}
