package app.alarm.client.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.northstar.connect.R;

/**
 * Binding of the clip list screen (activity_clip_list): the toolbar's frame, the thumbnail of the
 * newest clip and the list of clips.
 */
public class ActivityClipListBinding extends ViewDataBinding {
    public final View toolbarShadowLayout;
    public final ImageView thumbnail;
    public final RecyclerView clipListRv;

    public ActivityClipListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbarShadowLayout = root.findViewById(R.id.toolbar_shadow_layout);
        thumbnail = root.findViewById(R.id.thumbnail);
        clipListRv = root.findViewById(R.id.clip_list_rv);
        root.setTag(R.id.dataBinding, this);
    }

    public static ActivityClipListBinding bind(View view) {
        return new ActivityClipListBinding(null, view);
    }
}
