package com.caldeto.tc2.core.view;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.session.CommonCache;
import app.analytics.AppHelper;
import logging.Logger2;
import app.view3.ProgressView;

/**
 * Base Fragment for tab items.
 */

public abstract class BaseTabFragment extends BaseFragment implements ProgressView, listeners.Refreshable {

    /**
     * Mirrors every visibility change passed to setUserVisibleHint, not only the first one.
     */
    public boolean userVisible = false;
    public long tabStartTime;

    /**
     * Acts only when getParentFragment() is a MainFragment. A listed portrait page locks the activity to portrait,
     * and ROTATABLE_PAGE releases the lock. That check runs second, so it wins if the values
     * overlap. Any other page keeps the current requested orientation.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void setActivityOrientation() {
        Logger2.debug("c", "set activity orientation called");
        if (getParentFragment() instanceof MainFragment) {
            //Stop rotating and lock at portrait if screens is portrait
            boolean isPortraitScreen = false;
            int previousPagePosition = ((MainFragment) getParentFragment()).previousPagePosition;
            if (previousPagePosition == 0 || previousPagePosition == AppHelper.SECOND_PORTRAIT_PAGE
                    || previousPagePosition == AppHelper.FOURTH_PORTRAIT_PAGE
                    || previousPagePosition == AppHelper.THIRD_PORTRAIT_PAGE
                    || previousPagePosition == AppHelper.FIRST_PORTRAIT_PAGE
                    || previousPagePosition == AppHelper.SEVENTH_PORTRAIT_PAGE
                    || previousPagePosition == AppHelper.SIXTH_PORTRAIT_PAGE
                    || previousPagePosition == AppHelper.FIFTH_PORTRAIT_PAGE
                    || previousPagePosition == 0 || previousPagePosition == 0) {
                isPortraitScreen = true;
            }
            if (isPortraitScreen) {
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (((MainFragment) getParentFragment()).previousPagePosition == AppHelper.ROTATABLE_PAGE) {
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
    }

    /**
     * To update the state of very child fragment which is added to the current fragment
     */
    public void updateChildFragments(int state) {
        // State 1 refreshes children, state 2 clears them, and other values do nothing. Only
        // children whose isAdded() is true are touched. The foreground flag and CommonCache.isLoggedIn
        // change only if at least one child matches.
        List<Fragment> lFragments = getChildFragmentManager().getFragments();
        if (lFragments == null || lFragments.size() <= 0) {
            return;
        }

        for (Fragment lChild : lFragments) {
            if (lChild != null && lChild.isAdded()) {
                Logger2.debug("c", "updateChildFragments child: " + lChild + " state: " + state);
                switch (state) {
                    case 1:
                        if (lChild instanceof ProgressView) {
                            ((ProgressView) lChild).refresh();
                        }
                        isInForeground = true;
                        CommonCache.getInstance().isLoggedIn = true;
                        break;
                    case 2:
                        if (lChild instanceof ProgressView) {
                            ((ProgressView) lChild).clearState();
                        }
                        isInForeground = false;
                        CommonCache.getInstance().isLoggedIn = false;
                        break;

                    default:

                }
            }
        }
    }

    @Override
    public boolean isReady() {
        Logger2.debug("c", "onBackPressed: BaseFragment ");
        // Always false for every tab.
        return onBackPressed();
    }

    /** Back while the tab is shown; true when the tab consumed it. The base tab never does. */
    public boolean onBackPressed() {
        return false;
    }

    /** Whether the tab pager last reported the tab as visible. */
    public boolean isUserVisible() {
        return userVisible;
    }

    /** The tab's visibility as the tab pager reports it. */
    public void setUserVisible(boolean visible) {
        userVisible = visible;
    }

    /** The shown tab was selected again; the base tab resumes as from the background. */
    public void onTabReselected() {
        onResumeFromBackground();
    }

    /** The tab was left; the base tab pauses. */
    public void onTabDeselected() {
        onPause();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean mIsVisible) {
        super.setUserVisibleHint(mIsVisible);
        setUserVisible(mIsVisible);//receive visibility updates everytime
    }

    @Override
    public void refresh() {
        Logger2.debug("c", "onTabReselected: BaseFragment ");
        onTabReselected();

    }

    @Override
    public void clearState() {
        Logger2.debug("c", "onTabDeselected: BaseFragment ");
        // Clearing runs this fragment's own onTabDeselected override directly.
        onTabDeselected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onFirstResume() {
        Logger2.debug("c", "onFirstResume tab");
        tabStartTime = System.currentTimeMillis();
    }

    @Override
    public void onResumeFromBackground() {
        super.onResumeFromBackground();
        // Zero means unset. The first start time is kept and is only filled in here when
        // onFirstResume did not run.
        if (tabStartTime == 0) {
            tabStartTime = System.currentTimeMillis();
        }
        isInForeground = true;
        CommonCache.getInstance().isLoggedIn = true;
    }
}
