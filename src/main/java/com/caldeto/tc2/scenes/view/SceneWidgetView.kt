/*
 * Shows one scene as a list row: its name, its trigger, its sync or hold state, a run button and a
 * gear menu. bind must come first, because it picks the scene, the row kind and the layout.
 * Attaching to the window then gets a SceneRowViewModel from the activity, keyed by row kind and
 * scene id. It seeds the view model's rowItemResult from the loaded scene list and observes both
 * rowItemResult and sceneResult. The menu and confirmation listeners call back into the row to
 * show the shared progress dialog, run actions and read the current item, and detaching removes
 * the row-item observer.
 */
package com.caldeto.tc2.scenes.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.camera2.CallbackObserver
import app.home2.ObserverAdapter
import app.scene.command.ScenesManager
import app.lormelor.SceneRowItem
import app.view3.MvpView
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.home.securitycard.view.SecurityCardClickListener
import com.caldeto.tc2.scenes.data.model.Scene
import com.northstar.connect.R
import logging.Logger2
import progress.ProgressDialogFragment
import scene.SceneRowViewModel
import scene.device.selection.SceneDeviceHelper

class SceneWidgetView : LinearLayout {
    val TAG = "SceneWidgetView"
    /**
     * Starts as the constructor's context and is reset to getContext() by bind; onAttachedToWindow
     * needs it to be a LifecycleOwner and ViewModelStoreOwner, and the dialogs cast it to
     * BaseActivity.
     */
    internal var viewContext: Context? = null
    private lateinit var sceneNameTextView: TCTextView
    private lateinit var sceneTriggerTypeTextView: TCTextView
    /**
     * The trigger text's colors as inflated, kept so a row leaving the red unknown state gets its
     * normal colors back.
     */
    private lateinit var defaultTriggerTextColors: ColorStateList
    /**
     * Set on each attach to remove exactly the row-item observer that attach added; invoked and
     * cleared on detach.
     */
    private var removeRowItemObserver: (() -> Unit)? = null
    private lateinit var sceneHelpImage: ImageView
    private lateinit var runSceneImageView: ImageButton
    private lateinit var settingsImageView: ImageView
    private lateinit var sceneOnHoldTextVIew: TCTextView
    private lateinit var sceneBottomDividerLine: View
    private lateinit var iBaseView: MvpView
    /**
     * Looked up from ScenesManager by bind; when null, updateViewState leaves the row's texts as
     * they were, and the delete listener does nothing.
     */
    internal var sceneRowItem: SceneRowItem? = null

    // related to View model -------------------------------------------
    private var sceneId = 0L
    /**
     * Set from bind's isHeader; it picks the row height, the divider, the gear and the view model
     * key prefix.
     */
    private var isHomeScene = false
    private var pendingBaseView: MvpView? = null
    /**
     * Assigned on each attach; showProgressBar and handleSceneAction read it, so calling them
     * before the first attach throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: SceneRowViewModel
    private var lifecycleOwner: LifecycleOwner? = null

    constructor(context: Context?) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrib: AttributeSet) : super(context, attrib) {
        initViews(context)
    }


    constructor(context: Context, attrib: AttributeSet, defStyleAttr: Int) :
            super(context, attrib, defStyleAttr) {
        initViews(context)
    }

    /** Binds the row to the scene with [sceneId]; home rows hide the divider and use the widget row height. */
    fun bind(sceneId: Long, isHeader: Boolean, iBaseView: MvpView) {
        // onAttachedToWindow reads these fields to build the view model key, so bind must run
        // before the row is attached; otherwise the key uses scene id 0.
        isHomeScene = isHeader
        this.sceneId = sceneId
        this.iBaseView = iBaseView
        sceneRowItem = ScenesManager.findSceneItem(sceneId)
        pendingBaseView = null

        viewContext = getContext()
        // getDimension returns pixels as a float, and toInt drops the fraction.
        var rowHeight = (getContext().resources.getDimension(R.dimen.scene_list_row_height)).toInt()
        // Zero-sized params whose width and height are set below; only home rows get a top margin.
        val scenesHeaderViewLp = LinearLayout.LayoutParams(0, 0)
        if (isHomeScene) {
            sceneBottomDividerLine.visibility = GONE
            rowHeight = getContext().resources.getDimension(R.dimen.scene_widget_row_height).toInt()
            scenesHeaderViewLp.setMargins(scenesHeaderViewLp.leftMargin,
                getContext().resources.getDimension(R.dimen.header_text_margin_top_bottom).toInt(),
                scenesHeaderViewLp.rightMargin,
                scenesHeaderViewLp.bottomMargin)
        }
        scenesHeaderViewLp.width = ViewGroup.LayoutParams.MATCH_PARENT
        scenesHeaderViewLp.height = rowHeight
        layoutParams = scenesHeaderViewLp
        updateViewState()
    }

    private fun initViews(context: Context?) {
        this.viewContext = context
        // Inflating with this as root adds the row layout's views to this LinearLayout, so the
        // findViewById calls below search that layout.
        inflate(context, R.layout.scene_row_item, this)
        sceneNameTextView = findViewById(R.id.scene_name_text_view)
        sceneTriggerTypeTextView = findViewById(R.id.scene_trigger_type_text_view)
        defaultTriggerTextColors = sceneTriggerTypeTextView.textColors
        sceneHelpImage = findViewById(R.id.help_scene)
        runSceneImageView = findViewById(R.id.run_scene_image_view)
        settingsImageView = findViewById(R.id.scenes_settings_image_view)
        sceneOnHoldTextVIew = findViewById(R.id.scene_on_hold_text_view)
        sceneBottomDividerLine = findViewById(R.id.scene_bottom_divider_line)
        // A SharedClickListener holding this row handles the run button; the gear opens
        // showSceneMenu.
        runSceneImageView.setOnClickListener(androidx.media3.ui.SharedClickListener(15, this))
        settingsImageView.setOnClickListener { showSceneMenu(it) }
    }

    /** The gear's menu: edit the scene (CommonClickListener 19), hold or resume it, delete it. */
    private fun showSceneMenu(anchor: View) {
        val menu = android.widget.PopupMenu(context, anchor)
        // Item ids and orders 1 to 3 keep edit, hold or resume, and delete in that order.
        menu.menu.add(0, 1, 1, R.string.edit).setOnMenuItemClickListener { androidx.media3.ui.CommonClickListener(19, this).onClick(anchor); true }
        // A null isOnHold counts as not on hold, so the item offers hold.
        menu.menu.add(0, 2, 2, if (sceneRowItem?.isOnHold == true) R.string.resume else R.string.hold)
            .setOnMenuItemClickListener(SceneSnoozeMenuListener(0, this))
        menu.menu.add(0, 3, 3, R.string.delete).setOnMenuItemClickListener(SceneDeleteMenuListener(0, this))
        menu.show()
    }

    internal fun showProgressBar(message: String) {
        // One non-cancelable ProgressDialogFragment is created per view model and then reused, so
        // rows sharing the view model share one dialog and a later result observer can dismiss it.
        if (viewModel.sceneSettings == null) {
            viewModel.sceneSettings = ProgressDialogFragment()
            viewModel.sceneSettings!!.setCancelable(false)
        }
        viewModel.sceneSettings!!.setTitleAndMessage(null, message)
        // viewContext must be a BaseActivity; the dialog is shown under the tag PROGRESS_BAR in
        // its fragment manager.
        viewModel.sceneSettings!!.show((viewContext as BaseActivity).getSupportFragmentManager(), "PROGRESS_BAR")
    }

    /** The progress message of a hold or resume picked from the row's menu. */
    internal fun showProgressMessage(message: String) {
        showProgressBar(message)
    }

    /**
     * Runs from the row's menu: shows the running message and hands each outcome of the run to
     * the row's view model, whose sceneResult observer dismisses the progress and reports it.
     */
    internal fun handleSceneAction(action: androidx.lifecycle.LiveData<Result<app.lormelor.SceneAction>>,
                                   message: String? = viewContext?.getString(R.string.running)) {
        // A null message, as when there is no context, shows no progress dialog, but the action is
        // still observed.
        message?.let { showProgressBar(it) }
        // Before the first attach there is no lifecycle owner, so the action is not observed at
        // all.
        val owner = lifecycleOwner ?: return
        // Each emitted result, loading included, goes to processResult; LiveData drops the
        // observer when the owner is destroyed.
        action.observe(owner, androidx.lifecycle.Observer { result -> viewModel.processResult(result) })
    }

    private fun openSceneEditor(scene: Scene?) {
        val intent =
            Intent(viewContext, SceneCreateEditActivity::class.java).apply {
                putExtra("is_new_scene_creation", false)
                // The Parcelable overload is chosen, so a null scene puts a null extra.
                putExtra("scene_object", scene as Parcelable?)

                // check for null or empty list
                scene?.lormeLorSensors?.let {
                    // The sensors extra is added only for a non-empty list, so the editor sees it
                    // missing for both null and empty lists.
                    if (it.isNotEmpty()) putExtra("smart_action_sensors",
                        scene.lormeLorSensors)
                }
            }

        // Without a context the editor is not started.
        viewContext?.let {
            it.startActivity(intent)
        }
    }

    /**
     * Shows the scene's name, trigger and on-hold state and enables or hides
     * the run and settings actions accordingly.
     */
    fun updateViewState() {
        // With no item, the row keeps whatever it showed before.
        if (sceneRowItem != null) {
            sceneNameTextView.setValidText(sceneRowItem!!.name)
            val errorDescription = getContext().getString(R.string.unknown_state)
            val sceneTriggerDescription = sceneRowItem!!.triggerDescription
            // The unknown-state text is matched anywhere in the description, ignoring letter case;
            // a null description throws here.
            if (sceneTriggerDescription!!.contains(errorDescription, true)) {
                // unknown trigger state: disable run, hide settings and show the help icon
                sceneTriggerTypeTextView.text = sceneTriggerDescription
                sceneTriggerTypeTextView.setTextColor(
                    ContextCompat.getColor(getContext(),
                        R.color.inner_red))
                // The run button keeps its visibility and is only disabled here, while the gear is
                // hidden.
                runSceneImageView.isEnabled = false
                settingsImageView.visibility = View.GONE
                sceneOnHoldTextVIew.visibility = View.GONE
                sceneHelpImage.visibility = View.VISIBLE
                sceneHelpImage.setOnClickListener(SecurityCardClickListener(1))
            } else {
                // dealer created scenes have no run button
                runSceneImageView.visibility =
                    if (sceneRowItem?.isDealerCreated == true) View.GONE else View.VISIBLE
                sceneHelpImage.visibility = View.GONE
                //---------------sensors used for scene triggers shows from second row---//
                sceneTriggerTypeTextView.visibility = VISIBLE
                sceneTriggerTypeTextView.setValidText(sceneTriggerDescription)
                sceneTriggerTypeTextView.setTextColor(defaultTriggerTextColors)
                //-----------------------show on hold if needed----------------------//
                if (!sceneRowItem!!.isSynced) {
                    sceneOnHoldTextVIew.visibility = VISIBLE
                    sceneOnHoldTextVIew.setValidText(getContext().getString(R.string.sync_pending))
                    runSceneImageView.isEnabled = false
                } else {
                    // A null isOnHold is treated as not on hold.
                    if (sceneRowItem!!.isOnHold != null && sceneRowItem!!.isOnHold!!) {
                        sceneOnHoldTextVIew.visibility = VISIBLE
                        sceneOnHoldTextVIew.setValidText(getContext().getString(R.string.on_hold))
                        runSceneImageView.isEnabled = true
                    } else {
                        sceneOnHoldTextVIew.visibility = GONE
                        runSceneImageView.isEnabled = true
                    }
                }
                //---------------show gear icon for regular scene settings option---------------//
                if (isHomeScene)
                    settingsImageView.visibility = GONE
                else
                    settingsImageView.visibility = VISIBLE
            }
        }
    }

    /**
     * removes nothing: the observers attached to the shared view model stay (see below)
     * */
    protected fun finalize() {
        Logger2.log(TAG, "Remove view observers")
        // The view model is the activity's for this scene, shared with the rows that replaced
        // this one: its list observer stays until the view model is cleared (onCleared), or a
        // collected row would leave the shown row no longer following the list.
    }

    /**
     * Attaches the view model for this scene and observes its row item
     * and scene action results with the hosting lifecycle owner.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a context nothing is observed and viewModel stays unassigned.
        if (viewContext != null) {
            // Any other kind of context throws IllegalArgumentException below, so the row can only
            // live in a LifecycleOwner such as an activity.
            val lifecycleOwner: LifecycleOwner?
            if (viewContext is LifecycleOwner) {
                lifecycleOwner = viewContext as LifecycleOwner
                this.lifecycleOwner = lifecycleOwner
            } else
                throw IllegalArgumentException("Lifecycle owner not found")
            val tag = if (isHomeScene) "HOME_SCENE_%d" else "DEVICE_SCENE_%d"
            // For example, a home row for scene 42 uses HOME_SCENE_42 and a list row uses
            // DEVICE_SCENE_42, so rows of the same kind and scene in one activity get the same
            // view model.
            val localTag = String.format(tag, sceneId)
            viewModel =
                ViewModelProvider(viewContext as ViewModelStoreOwner).get(localTag, SceneRowViewModel::class.java) as SceneRowViewModel
            val owner = this.lifecycleOwner
            if (owner != null) {
                with(viewModel) {
                    // Clears every rowItemResult observer bound to this owner, so re-attaching
                    // does not stack observers; this includes the observers of other rows sharing
                    // the view model.
                    rowItemResult.removeObservers(owner)
                    val rowSceneId = this@SceneWidgetView.sceneId
                    Logger2.log(this.tag, "observing scene with sceneId $rowSceneId")
                    // Inside with, this.sceneId is the view model's field, which receives the
                    // row's id.
                    this.sceneId = rowSceneId
                    // If the loaded list holds the scene, its item is posted; if the list is
                    // loaded but lacks it, ScenesManager is asked for scenes; a list still loading
                    // posts Loading; any other state posts Loading and asks for scenes.
                    if (rowItemsResult.value is Result.Success<*>) {
                        val itemTagObject = SceneRowViewModel.findSceneRowItem(rowSceneId,
                            (rowItemsResult.value as? Result.Success<*>)?.data as List<SceneRowItem>?)
                        if (itemTagObject != null) {
                            // postValue sets the value later on the main thread, so the observer
                            // added below still receives it.
                            rowItemResult.postValue(Result.Success(itemTagObject))
                        } else {
                            ScenesManager.getScenes(false, false)
                        }
                    } else if (rowItemsResult.value is Result.Loading) {
                        rowItemResult.postValue(Result.Loading)
                    } else {
                        rowItemResult.postValue(Result.Loading)
                        ScenesManager.getScenes(false, false)
                    }
                    val rowItemObserver = ObserverAdapter(3, SceneRowItemObserver(this@SceneWidgetView))
                    rowItemResult.observe(this@SceneWidgetView.lifecycleOwner!!, rowItemObserver)
                    // The lambda captures this observer, so detach removes only it.
                    this@SceneWidgetView.removeRowItemObserver = { rowItemResult.removeObserver(rowItemObserver) }
                }
            } else {
                Logger2.log(TAG, "life cycle owner is null")
            }
            this.lifecycleOwner?.let {
                viewModel.sceneResult.removeObservers(it)
                // setValue is synchronous, so the observer added next first sees Loading rather
                // than the outcome of an earlier run.
                viewModel.sceneResult.setValue(Result.Loading)
                val observerScene = CallbackObserver(2,
                    SceneActionResultObserver(this))
                viewModel.sceneResult.observe(it, observerScene)
            } ?: run { Logger2.log(TAG, "life cycle owner is NULL") }
        } else {
            Logger2.log(TAG, "context is null, view model not attached to view")
        }
    }

    override fun onDetachedFromWindow() {
        // Only the row-item observer is removed; the sceneResult observer stays until the next
        // attach clears it or the owner is destroyed.
        removeRowItemObserver?.invoke()
        removeRowItemObserver = null
        super.onDetachedFromWindow()
    }

    // Shows a message dialog while the hosting view is visible
    fun showDialogMessage(title: String, msg: String) {
        // A base view that is not a Fragment gives null here, which passes; a Fragment must be
        // visible.
        if ((iBaseView as? androidx.fragment.app.Fragment)?.isVisible != false) {
            // iBaseView is set by bind, so bind must have run; viewContext must be a BaseActivity,
            // and a null context throws on the OK label.
            SceneDeviceHelper.showConfirmationDialog(title, msg, null, viewContext?.getString(R.string.ok)!!,
                viewContext as BaseActivity,
                object : ConfirmationDialogFragment.OkCancelListener {
                    override fun describeContents() = DEFAULT_FLAGS

                    override fun writeToParcel(dest: Parcel, flags: Int) {}
                    // OK only dismisses the dialog; cancelling does nothing more.
                    override fun onConfirmed(dialog: DialogInterface?) {
                        dialog?.dismiss()
                    }

                    override fun onCancelled(dialog: DialogInterface?) {
                    }
                })
        }
    }

    companion object {
        /**
         * Returned by the dialog listener's describeContents: zero means no special Parcelable
         * contents.
         */
        private const val DEFAULT_FLAGS = 0
    }
}
