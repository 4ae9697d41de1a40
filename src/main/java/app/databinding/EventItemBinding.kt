/*
 * Fills one event row from a NameInfo model using androidx data binding. setViewModel stores the
 * model, sets dirty bit 0x1 and requests a rebind. executeBindings later writes the name, the
 * formatted time, the age and the description into the row's text views. invalidateAll sets bit
 * 0x2 once during construction, so the first pass writes every view, even when no model has been
 * set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.adapters.BindingAdapters
import app.model.common.NameInfo
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.customviews.TCTextView

class EventItemBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : BaseItemBinding(component, view, bindings[3] as TCTextView, bindings[4] as TCTextView, bindings[1] as TCTextView,
    bindings[2] as TCTextView, bindings[5] as ImageView, bindings[0] as ConstraintLayout) {
  /**
   * Starts with every bit set, but the init block replaces it with 0x2 through invalidateAll.
   */
  var mDirtyFlags: Long = -1L

  /**
   * mapBindings returns seven slots: slot 0 is the root layout and slots 1 to 4 are tagged views.
   * sViewsWithIds places the event image at 5 and the help view at 6.
   */
  constructor(component: DataBindingComponent?, view: View) :
          this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds))

  init {
    bindings[6] as TCTextView
    titleText.tag = null
    timeText.tag = null
    ageText.tag = null
    nameText.tag = null
    rootLayout.tag = null
    // Stores this binding on the root view under the dataBinding id, so the binding can be found
    // again from the view.
    view.setTag(com.northstar.connect.R.id.dataBinding, this)
    invalidateAll()
  }

  override fun setViewModel(viewModel: NameInfo?) {
    mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(5)
    requestRebind()
  }

  override fun executeBindings() {
    // Copies and clears the flags in one locked step, so a setter that runs during this pass sets
    // bits for the next pass and is not lost.
    var dirtyFlags = synchronized(this) {
      val temp = mDirtyFlags
      mDirtyFlags = 0L
      temp
    }
    val dataBinding: NameInfo? = mViewModel

    val dirtyFlags2: Long = 0x3L and dirtyFlags
    var description: String? = null
    var descriptionVisibility = View.VISIBLE
    val eventTime: String?
    val age: String?
    val name: String?
    val ageVisibility: Int
    // Example: a null model leaves isTMS true, so the description is hidden, and sets hasEvent to
    // false, so the age becomes GONE.
    if (dirtyFlags2 != 0L) {
      var isTMS = true
      val hasEvent: Boolean
      if (dataBinding != null) {
        name = dataBinding.name
        // The local record time is formatted by UIUtils.getEventTime before it is shown.
        eventTime = UIUtils.getEventTime(dataBinding.recDateLocal)
        description = dataBinding.description
        age = dataBinding.age
        hasEvent = true
      } else {
        name = null
        eventTime = null
        age = null
        hasEvent = false
      }
      if (dirtyFlags2 != 0L) {
        dirtyFlags = dirtyFlags or (if (hasEvent) 0x20L else 0x10L)
      }
      if (description != null) {
        // A description of "TMS" or "tms" hides the title, while "Fall" keeps it visible.
        isTMS = description.equals("Tms", ignoreCase = true)
      }
      ageVisibility = if (hasEvent) View.VISIBLE else View.GONE
      if ((dirtyFlags and 0x3L) != 0L) {
        dirtyFlags = dirtyFlags or (if (isTMS) 0x8L else 0x4L)
      }
      // The description is hidden for "Tms" events and when none is set
      if (isTMS) {
        descriptionVisibility = View.GONE
      }
    } else {
      // Without bits 0x1 or 0x2 these values stay empty, but the view block below is skipped, so
      // the views keep their last content.
      name = null
      eventTime = null
      age = null
      ageVisibility = View.VISIBLE
    }
    if ((dirtyFlags and 0x3L) != 0L) {
      titleText.visibility = descriptionVisibility
      BindingAdapters.setText(titleText, description)
      BindingAdapters.setText(timeText, eventTime)
      ageText.visibility = ageVisibility
      BindingAdapters.setText(ageText, age)
      BindingAdapters.setText(nameText, name)
    }
  }

  override fun hasPendingBindings(): Boolean {
    // True while any change bit or refresh bit is still waiting for executeBindings.
    synchronized(this) { return mDirtyFlags != 0L }
  }

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  override fun w2(obj: Any?, localFieldId: Int, fieldId: Int): Boolean {
    return false
  }

  companion object {
    @JvmField
    val sViewsWithIds = SparseIntArray()

    init {
      sViewsWithIds.put(com.northstar.connect.R.id.event_type_image_view, 5)
      sViewsWithIds.put(com.northstar.connect.R.id.need_help_events, 6)
    }
  }
}
