/*
 * Abstract data-binding holder for a home-screen camera card: final fields hold the card's views,
 * and two mutable variables hold the camera view and its view model. Subclasses implement
 * setCameraView and setViewModel, while the getM and setM accessors read and write the same two
 * fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.home.cardview.HomeCardCameraViewModel;

import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.home.card.camera.view.HomeCardCameraView;

public abstract class BaseCameraCardBinding extends ViewDataBinding {

    public final Button button;

    public final LinearLayout bottomLayout;

    public HomeCardCameraView cameraView;

    public abstract void setCameraView(HomeCardCameraView homeCardCameraView);

    public final RelativeLayout headerLayout;

    public final ImageView iconView;

    public final RelativeLayout infoLayout;

    public final TCTextView labelText;

    public final LinearLayout leftLayout;

    public final ImageView thumbnail;

    public final TCTextView titleText;

    public HomeCardCameraViewModel viewModel;

    public abstract void setViewModel(HomeCardCameraViewModel homeCardCameraViewModel);

    /** The two variables under the names the binding (CameraCardBindingImpl) uses. */
    public HomeCardCameraView getMCameraView() {
        return cameraView;
    }

    /**
     * Writes the field directly without calling the abstract setCameraView, so whatever that
     * setter does in a subclass is skipped here.
     */
    public void setMCameraView(HomeCardCameraView cameraView) {
        this.cameraView = cameraView;
    }

    public HomeCardCameraViewModel getMViewModel() {
        return viewModel;
    }

    /**
     * Same direct assignment for the view model; setViewModel is not invoked.
     */
    public void setMViewModel(HomeCardCameraViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public BaseCameraCardBinding(Object bindingComponent, View view, Button button,
            RelativeLayout relativeLayout, TCTextView tCTextView, LinearLayout linearLayout,
            ImageView imageView, RelativeLayout relativeLayout2, TCTextView tCTextView2,
            ImageView imageView2, LinearLayout linearLayout2) {
        // The nine views are taken by position: button, header, title, left column, thumbnail,
        // info, label, icon, bottom. A subclass must pass them in exactly this parameter order,
        // since several share a type and a swap would not fail to compile.
        super(2, view, bindingComponent);
        this.button = button;
        this.headerLayout = relativeLayout;
        this.titleText = tCTextView;
        this.leftLayout = linearLayout;
        this.thumbnail = imageView;
        this.infoLayout = relativeLayout2;
        this.labelText = tCTextView2;
        this.iconView = imageView2;
        this.bottomLayout = linearLayout2;
    }
}
