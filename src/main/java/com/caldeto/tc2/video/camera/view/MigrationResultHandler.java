/*
 * Handles the Boolean result of a migration attempt for the camera tab: it always hides the
 * progress dialog first, then on success refreshes AppController, and on failure, when
 * showFailureDialog is set, offers an OK/retry confirmation dialog whose choice goes to
 * MigrationFailureDialogListener along with the retryEnabled flag.
 */
package com.caldeto.tc2.video.camera.view;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.northstar.connect.R;

import controller.AppController;

import kotlin.jvm.functions.Function1;

public final class MigrationResultHandler implements Function1 {
        public final CameraTabFragment fragment;

        public final boolean retryEnabled;

        public final boolean showFailureDialog;

        public MigrationResultHandler(CameraTabFragment fragment, boolean showFailureDialog, boolean retryEnabled) {
            this.fragment = fragment;
            this.showFailureDialog = showFailureDialog;
            this.retryEnabled = retryEnabled;
        }

        @Override
        public Object invoke(Object obj) {
            Boolean migrated = (Boolean) obj;
            int i = CameraTabFragment.DEFAULT_INDEX;
            fragment.hideProgressDialog();
            // Unboxing means a null result throws NullPointerException before either branch runs.
            if (migrated) {
                AppController.INSTANCE.refresh();
            } else if (showFailureDialog) {
                String title = fragment.requireContext().getString(R.string.migration_failed);
                String message = fragment.requireContext().getString(R.string.migration_failed_message);
                String positiveText = fragment.requireContext().getString(R.string.ok);
                String negativeText = fragment.requireContext().getString(R.string.retry);
                MigrationFailureDialogListener listener = new MigrationFailureDialogListener(fragment, retryEnabled);
                // The dialog is shown only while the fragment is visible; a failure while hidden
                // shows nothing and is not kept for later.
                if (fragment.getIsVisible()) {
                    ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
                    dialog.setContentWithTag("CameraTabFragment", title, message, positiveText, negativeText, listener);
                    // Not cancelable, so the user must pick OK or retry rather than dismiss it.
                    dialog.setCancelable(false);
                    dialog.show(fragment.requireActivity().getSupportFragmentManager(), "CameraTabFragment");
                }
            }
            return null;
        }
    }
