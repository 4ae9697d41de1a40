/*
 * Abstract data-binding holder for an address-style form: it keeps final references to a title,
 * six text inputs, a button row, error and hint texts and the form's layout, plus a mutable model
 * reference typed as OtpEntryFragment. Subclasses implement setFormViewModel, and reads go through
 * getFormViewModel or the public field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.mfa3.OtpEntryFragment;

import com.caldeto.tc2.customviews.TCTextView;

public abstract class BaseFormBinding extends ViewDataBinding {

    public final AppCompatEditText addressInput;

    public final LinearLayout buttonContainer;

    public final TCTextView errorText;

    public final TCTextView hintText;

    public final RelativeLayout formLayout;

    public final AppCompatEditText cityInput;

    public final TCTextView titleText;

    public final AppCompatEditText nameInput;

    public final AppCompatEditText emailInput;

    public final AppCompatEditText phoneInput;

    /**
     * Public and non-final, so it can be assigned without going through setFormViewModel;
     * getFormViewModel returns whatever was last stored here.
     */
    public OtpEntryFragment mFormViewModel;

    /** The form's model; set through setFormViewModel, which also rebinds. */
    public OtpEntryFragment getFormViewModel() {
        return mFormViewModel;
    }

    public final AppCompatEditText zipInput;

    public abstract void setFormViewModel(OtpEntryFragment otpEntryFragment);

    public BaseFormBinding(Object bindingComponent, View view, TCTextView tCTextView, AppCompatEditText appCompatEditText, AppCompatEditText appCompatEditText2, AppCompatEditText appCompatEditText3, AppCompatEditText appCompatEditText4, AppCompatEditText appCompatEditText5, AppCompatEditText appCompatEditText6, LinearLayout linearLayout, TCTextView tCTextView2, TCTextView tCTextView3, RelativeLayout relativeLayout) {
        // The six AppCompatEditText arguments map in order to name, email, phone, address, city
        // and zip, so swapping two at the call site swaps the fields silently.
        super(0, view, bindingComponent);
        this.titleText = tCTextView;
        this.nameInput = appCompatEditText;
        this.emailInput = appCompatEditText2;
        this.phoneInput = appCompatEditText3;
        this.addressInput = appCompatEditText4;
        this.cityInput = appCompatEditText5;
        this.zipInput = appCompatEditText6;
        this.buttonContainer = linearLayout;
        this.errorText = tCTextView2;
        this.hintText = tCTextView3;
        this.formLayout = relativeLayout;
    }
}
