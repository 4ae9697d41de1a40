package progress;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A modal progress dialog: an indeterminate spinner with an optional title and a message. The
 * title and message travel in the arguments so they survive re-creation.
 */
public class ProgressDialogFragment extends DialogFragment {

    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";

    /** The loader last shown, until it is destroyed. */
    private static ProgressDialogFragment shown;

    /**
     * Callers show each loader under one tag and dismiss only the newest: a loader shown under a
     * tag replaces the one shown earlier under that tag in the same manager, so none is left up.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        ProgressDialogFragment earlier = shown;
        if (earlier != null && earlier.getFragmentManager() == manager && tag != null && tag.equals(earlier.getTag())) {
            earlier.dismissAllowingStateLoss();
        }
        shown = this;
        if (manager.isStateSaved()) {
            // The screen is stopped (a set-up moves on in the background): shown allowing state loss, as its steps are.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            super.show(manager, tag);
        }
    }

    /** Closed while the screen is stopped (an answer arriving in the background): closed allowing state loss, as it is shown. */
    @Override
    public void dismiss() {
        if (isStateSaved()) {
            dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        if (shown == this) {
            shown = null;
        }
        super.onDestroy();
    }

    /** Sets (or replaces) the title and message; null leaves that part out. */
    public void setContent(String title, String message) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        if (getArguments() == null) {
            setArguments(args);
        }
        // A dialog already showing takes the new message at once.
        Dialog dialog = getDialog();
        if (dialog != null) {
            TextView messageView = dialog.findViewById(android.R.id.message);
            if (messageView != null) {
                messageView.setText(message);
            }
            if (title != null) {
                dialog.setTitle(title);
            }
        }
    }

    public void setTitleAndMessage(String title, String message) {
        setContent(title, message);
    }

    /** Makes the given fragment this dialog's target, with the request code. */
    @SuppressWarnings("deprecation")
    public void setTarget(int requestCode, Fragment target) {
        setTargetFragment(target, requestCode);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String title = args != null ? args.getString(KEY_TITLE) : null;
        String message = args != null ? args.getString(KEY_MESSAGE) : null;

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                requireContext().getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        ProgressBar spinner = new ProgressBar(requireContext());
        spinner.setIndeterminate(true);
        content.addView(spinner);
        TextView messageView = new TextView(requireContext());
        messageView.setId(android.R.id.message);
        messageView.setPadding(padding, 0, 0, 0);
        messageView.setText(message);
        content.addView(messageView);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setView(content);
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    /** Same as setTarget: the fragment that gets this dialog's result for the request code. */
    public void setRequestTarget(int requestCode, Fragment target) {
        setTarget(requestCode, target);
    }

    /**
     * Shows nothing new: visible=false closes the dialog if it is showing (allowing state loss
     * when the screen is already being saved, else a normal dismiss).
     */
    public void setVisibilityProgress(boolean visible, boolean allowStateLoss) {
        if (visible || !isAdded()) {
            return;
        }
        if (allowStateLoss || isStateSaved()) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
