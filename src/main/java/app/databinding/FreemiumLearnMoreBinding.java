package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.northstar.connect.R;

/**
 * A {@link ImageButtonBinding} implementation for the freemium learn more card.
 *
 * @see ImageButtonBinding
 */
public final class FreemiumLearnMoreBinding extends ImageButtonBinding {
    public long dirtyFlags = -1L;
    /**
     * Slots 1 to 4 come from these ids. Slot 0 is the root CardView, read without an entry here.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.container_freemium, 1);
        idIndexMap.put(R.id.freemium_learn_more_close, 2);
        idIndexMap.put(R.id.textView, 3);
        idIndexMap.put(R.id.freemium_learn_more_text, 4);
    }

    /** The learn-more text (actionButton) and the close control (iconView), by their layout ids. */
    public final Button freemiumLearnMoreText;
    public final AppCompatImageView freemiumLearnMoreClose;

    public FreemiumLearnMoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.v2(bindingComponent, root, 5, null, idIndexMap));
    }

    /** views are the layout's bound views, found once by the constructor above. */
    private FreemiumLearnMoreBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 2, the close control, becomes iconView, and slot 4, the learn-more text, becomes
        // actionButton. Any other view type there fails the cast.
        super(bindingComponent, root, (AppCompatImageView)views[2], (Button)views[4]);
        freemiumLearnMoreText = actionButton;
        freemiumLearnMoreClose = iconView;

        // Type checks on the mapped views that have no field.
        ConstraintLayout freemiumContainer = (ConstraintLayout)views[1];
        TextView textView = (TextView)views[3];
        CardView recordInfoContainer = (CardView)views[0];
        recordInfoContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        t2();
    }

    @Override
    public final void o2() {
        // Nothing is bound from data, so a rebind only clears the flag. Starting at -1 keeps s2
        // true until then.
        synchronized(this) { dirtyFlags = 0L; }
    }

    @Override
    public final boolean s2() {
        synchronized(this) { return dirtyFlags != 0L; }
    }

    @Override
    public final void t2() {
        synchronized(this) { dirtyFlags = 1L; }
        y2();
    }

    @Override
    public final boolean w2(Object object, int fieldId, int fieldChange) {
        return false;
    }
}
