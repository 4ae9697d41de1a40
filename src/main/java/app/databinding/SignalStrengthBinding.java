/*
 * Declares the views of a signal strength panel that code reads: a close icon, a label and a value
 * text, each set once from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.caldeto.tc2.customviews.TCTextView;

public abstract class SignalStrengthBinding extends ViewDataBinding {

    public final ImageView closeIcon;
    public final TCTextView signalStrengthText;
    public final TCTextView signalStrengthValue;

    /**
     * SignalStrengthBindingImpl passes the views in this exact order, so both must change
     * together.
     */
    public SignalStrengthBinding(Object obj, View view, ImageView closeIcon, TCTextView signalStrengthText, TCTextView signalStrengthValue) {
        super(0, view, obj);
        this.closeIcon = closeIcon;
        this.signalStrengthText = signalStrengthText;
        this.signalStrengthValue = signalStrengthValue;
    }
}
