/*
 * Abstract data-binding holder for a list screen with two buttons, a title, a subtitle and a
 * RecyclerView, driven by a ScreenInfo model. setScreenInfo forwards to the subclass's
 * setViewModel, and getScreenInfo reads the viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.symeza.ScreenInfo;

import com.caldeto.tc2.customviews.TCTextView;

public abstract class BaseListBinding extends ViewDataBinding {

    public final Button primaryButton;

    public final Button secondaryButton;

    public final TCTextView subtitleText;

    public final TCTextView titleText;

    public final RecyclerView recyclerView;

    public ScreenInfo viewModel;
    public abstract void setViewModel(ScreenInfo screenInfo);

    /** The screen's texts, under the name the connectivity steps set them by. */
    public ScreenInfo getScreenInfo() {
        return viewModel;
    }

    public void setScreenInfo(ScreenInfo screenInfo) {
        // Delegates instead of assigning the field, so a subclass such as ListBinding also sets
        // its dirty bit and schedules the rebind.
        setViewModel(screenInfo);
    }

    public BaseListBinding(Object bindingComponent, View view, Button button, Button button2, TCTextView tCTextView, RecyclerView recyclerView, TCTextView tCTextView2) {
        // Argument order is primary button, secondary button, title, list, subtitle, with the list
        // between the two texts.
        super(0, view, bindingComponent);
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.titleText = tCTextView;
        this.recyclerView = recyclerView;
        this.subtitleText = tCTextView2;
    }
}
