/*
 * Declares the three views of a feedback dialog that code touches: a continue button, a close
 * image and a message text, each set once from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.caldeto.tc2.customviews.TCTextView;

public abstract class FeedbackDialogBinding2 extends ViewDataBinding {
    public final Button continueButton;
    public final AppCompatImageView closeImage;
    public final TCTextView messageText;

    /**
     * FeedbackDialogBindingImpl passes the views in exactly this order, so changing it means
     * changing that call as well.
     */
    public FeedbackDialogBinding2(Object obj, View view, Button continueButton,
                                   AppCompatImageView closeImage, TCTextView messageText) {
        super(0, view, obj);
        this.continueButton = continueButton;
        this.closeImage = closeImage;
        this.messageText = messageText;
    }
}
