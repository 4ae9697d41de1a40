package base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.diy.view.DIYBaseActivity;
import com.northstar.connect.R;

/**
 * A step of a set-up flow (panel Wi-Fi, camera enrollment, partner devices ...), shown by a
 * DIYBaseActivity that owns the flow: the step says what its Next button shows, and moves the
 * flow forward, back, or to a named step. flowTag is the step's name in the flow; state carries
 * what the step hands to the next one.
 */
public abstract class BaseFragment2 extends BaseFragment {

    /** The name of this step in its flow (also its fragment tag). */
    public String flowTag;

    /** Values this step passes on to the next steps of the flow. */
    public Bundle state = new Bundle();

    /** The same values under the names the steps use for them. */
    public Bundle dataBundle = state;
    public Bundle flowArguments = state;

    /** Set when the step is left with Back. */
    public boolean backPressed;

    /** The activity running the flow, or null when the step is shown elsewhere. */
    public DIYBaseActivity getFlowHost() {
        Activity activity = getActivity();
        return activity instanceof DIYBaseActivity ? (DIYBaseActivity) activity : null;
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /** Text of the Next button. */
    public int getNextButtonText() {
        return R.string.next;
    }

    public boolean isNextButtonEnabled() {
        return true;
    }

    public int getNextButtonVisibility() {
        return View.VISIBLE;
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    public boolean isBottomLayoutVisible() {
        return true;
    }

    /** Which flow the step belongs to (0 when it does not matter). */
    public int getFlowType() {
        return 0;
    }

    /** Keeps the step's values for the next step. */
    public void saveState() {
        if (state == null) {
            state = new Bundle();
        }
    }

    /** Next: the flow moves on to the following step. */
    public void onNextClicked() {
        saveState();
        DIYBaseActivity host = getFlowHost();
        if (host != null) {
            host.startFlowNext(state);
        }
    }

    /** Back: the flow returns to the previous step. */
    public void onBackClicked() {
        markBackPressed();
        DIYBaseActivity host = getFlowHost();
        if (host != null) {
            host.startFlowPrevious(null);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void markBackPressed() {
        backPressed = true;
    }

    /** Goes to the named step of the flow. */
    public void navigateTo(String flowName) {
        showPanel(flowName);
    }

    /** Goes to the named screen of the flow. */
    public void navigateToScreen(String screenName) {
        showPanel(screenName);
    }

    /** Jumps to the named step of the flow. */
    public void showPanel(String flowName) {
        saveState();
        DIYBaseActivity host = getFlowHost();
        if (host != null) {
            host.startFlowNamed(state, flowName);
        }
    }
}
