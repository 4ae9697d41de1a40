/*
 * Base RecyclerView holder for automation device cards, whose item view must be an
 * AutomationDeviceBaseView. Each device factory builds its view, passes one of the view's layouts
 * to applyCardLayout for hub or non-hub spacing, and wraps the view in a holder. Binding then goes
 * through bindDevice or bind, and both forward to the view.
 */
package automation.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.automation.view.DeviceItemRenderer
import app.view3.MvpView
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.automation.common.view.AutomationDeviceBaseView
import com.caldeto.tc2.automation.common.view.model.AutomationDeviceWidgetModel
import com.caldeto.tc2.core.data.model.BaseWidgetModel
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.northstar.connect.R
import home.cards.WidgetViewHolder

/**
 * ViewHolder used for [AutomationDeviceBaseView]
 */
open class AutomationDeviceHolder(itemView: View) : WidgetViewHolder(itemView), DeviceItemRenderer {

    override fun bindDevice(device: AutomationDevice?, mvpView: MvpView?, isHub: Boolean) {
        // Device and mvpView must both be non-null, or the !! calls throw. The handle image is
        // hidden, and the view is bound with false as the flag whatever isHub holds.
        val baseView = itemView as AutomationDeviceBaseView
        baseView.findViewById<ImageView>(R.id.handlerImg).visibility = View.GONE
        baseView.bindDevice(device!!, mvpView!!, false)
    }

    override fun getDeviceNameView() = (itemView as AutomationDeviceBaseView).deviceName
    override fun getDeviceStatusAltView() = (itemView as AutomationDeviceBaseView).deviceStatusAlt

    override fun bind(widgetModel: BaseWidgetModel, view: TCRecyclerView?) {
        super.bind(widgetModel, view)
        // Only an AutomationDeviceWidgetModel reaches the view, which passes itself as the MvpView
        // and true as the flag; other models get only the super binding.
        if (widgetModel is AutomationDeviceWidgetModel) {
            val baseView = itemView as AutomationDeviceBaseView;
            baseView.bindDevice(widgetModel.automationDevice, baseView, true)
        }
    }

    companion object {
        const val VIEW_TYPE = 0


        /**
         * Applies the card margins to [view]; cards that are not hub cards also get a bottom margin and elevation.
         */
        @JvmStatic
        fun applyCardLayout(
            view: View,
            isHub: Boolean,
            context: Context
        ) {
            // The view must already have margin layout params, otherwise the cast throws.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            // Hub cards get only a new top margin; other cards get only a new bottom margin plus
            // an elevation. Dimensions come back as floats and toInt truncates them, so 12.75 px
            // becomes 12.
            if (isHub) {
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    context.resources
                        .getDimension(R.dimen.device_card_item_margin_top_bottom).toInt(),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
            } else {
                layoutParams.setMargins(
                    layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin,
                    context.resources.getDimension(R.dimen.header_text_margin_top_bottom).toInt()
                )
                view.elevation = context.resources.getDimension(R.dimen.card_elevation)
            }

            // Assigning the params back makes the changed margins take effect on the view.
            view.layoutParams = layoutParams
        }
    }

    object AutomationDeviceFactory {
        @JvmStatic
        fun create(parent: RecyclerView, isHub: Boolean): AutomationDeviceHolder {
            val view = AutomationDeviceBaseView(parent.context)
            applyCardLayout(view.mRootLayout, isHub, parent.context)
            return AutomationDeviceHolder(view)
        }
    }
}
