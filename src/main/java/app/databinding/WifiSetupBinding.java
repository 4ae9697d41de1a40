/*
 * Declares the views of a network setup form, with text inputs, a security spinner, a submit
 * button and layout parts, plus a public slot for an EthernetConfigViewModel and an abstract
 * setter that subclasses implement to fill it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import app.camera.settings.EthernetConfigViewModel;

public abstract class WifiSetupBinding extends ViewDataBinding {
    public final Button submitButton;
    public final LinearLayout formLayout;
    public final EditText ssidInput;
    public final EditText passwordInput;
    public final EditText usernameInput;
    public final EditText confirmPasswordInput;
    public final EditText emailInput;
    public final LinearLayout footerLayout;
    public final View divider;
    public final Spinner securitySpinner;

    /**
     * Not set by the constructor, so it stays null until a subclass's setViewModel stores a model.
     */
    public EthernetConfigViewModel viewModel;

    /**
     * A subclass must pass views in this order, since each argument is assigned to the field of
     * the same position.
     */
    public WifiSetupBinding(Object obj, View view, Button submitButton, LinearLayout formLayout, EditText ssidInput,
                             EditText passwordInput, EditText usernameInput, EditText confirmPasswordInput,
                             EditText emailInput, LinearLayout footerLayout, View divider, Spinner securitySpinner) {
        super(0, view, obj);
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.ssidInput = ssidInput;
        this.passwordInput = passwordInput;
        this.usernameInput = usernameInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.emailInput = emailInput;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.securitySpinner = securitySpinner;
    }

    /**
     * Each concrete subclass decides how the model is stored and applied to the views.
     */
    public abstract void setViewModel(EthernetConfigViewModel viewModel);
}
