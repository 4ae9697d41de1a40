/*
 * Abstract data-binding holder for a feedback-style item with five category icons, a close icon,
 * two rows, a title and a submit button, and no bound variables. The constructor fills the fields
 * by position, and the getters re-expose them under their layout ids, so code written against the
 * ids should use the getters rather than the field names.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSupportItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final LinearLayout bottomRow;

    public final AppCompatImageView packageIcon;

    public final AppCompatImageView animalIcon;

    public final AppCompatImageView personIcon;

    public final Button submitButton;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView headerIcon;

    public final AppCompatImageView vehicleIcon;

    public final LinearLayout topRow;

    public final TextView titleText;

    public final AppCompatImageView backIcon;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseSupportItemBinding(Object bindingComponent, View view, AppCompatImageView appCompatImageView,
            ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView2,
            LinearLayout linearLayout, LinearLayout linearLayout2,
            AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4,
            AppCompatImageView appCompatImageView5, Button button, TextView textView,
            AppCompatImageView appCompatImageView6) {
        // Eleven views are taken by position; SupportItemBinding decides which layout id lands in
        // which field, for example the third argument, stored as backIcon, is the feedback_close
        // view.
        super(0, view, bindingComponent);
        this.headerIcon = appCompatImageView;
        this.contentLayout = constraintLayout;
        this.backIcon = appCompatImageView2;
        this.topRow = linearLayout;
        this.bottomRow = linearLayout2;
        this.personIcon = appCompatImageView3;
        this.vehicleIcon = appCompatImageView4;
        this.animalIcon = appCompatImageView5;
        this.submitButton = button;
        this.titleText = textView;
        this.packageIcon = appCompatImageView6;
    }

    /**
     * The package option's row (ll_package, held in topRow), hidden for cameras that do not tell
     * packages apart (indoor).
     */
    public android.view.View getLlPackage() {
        return topRow;
    }

    // The views by their layout ids; see SupportItemBinding for which field holds which id.

    public AppCompatImageView getPersonImageView() {
        // Returns animalIcon because SupportItemBinding stores the personImageView view there
        // (binding slot 4).
        return animalIcon;
    }

    public AppCompatImageView getVehicleImageView() {
        // packageIcon holds vehicleImageView (slot 5).
        return packageIcon;
    }

    public AppCompatImageView getAnimalImageView() {
        // headerIcon holds animalImageView (slot 6).
        return headerIcon;
    }

    public AppCompatImageView getPackageImageView() {
        // vehicleIcon holds packageImageView (slot 8).
        return vehicleIcon;
    }

    public AppCompatImageView getOtherImageView() {
        // personIcon holds otherImageView (slot 9).
        return personIcon;
    }

    public AppCompatImageView getFeedbackClose() {
        // backIcon holds feedback_close (slot 2).
        return backIcon;
    }

    public LinearLayout getOptionsHolder() {
        // bottomRow holds options_holder (slot 3).
        return bottomRow;
    }
}
