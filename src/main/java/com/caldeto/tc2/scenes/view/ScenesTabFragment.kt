/*
 * Runs the scenes tab: it shows the scene list, the create-scene controls and the empty, message
 * and sync-in-progress states. A SceneListPresenter is created in onViewCreated with this fragment
 * as its view. The presenter answers through the AlarmListener callbacks (onItemsReceived,
 * onArmResult, onRefreshed, onSessionExpired, onLogout), and each of them switches which layouts
 * are visible. When a sync is needed, a confirmation dialog sets ScenesManager.isWaitingForSync
 * and registers ScenesManager as a location listener, then asks for an installer code through
 * KeyPadActivity or syncs directly. onActivityResult finishes that flow or unwinds it. The
 * noScenesFound flag and the visibility of the sync card are saved across recreation and replayed
 * in onViewCreated and onResume.
 */
package com.caldeto.tc2.scenes.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.LogText
import androidx.biometric.SoapValues
import androidx.cardview.widget.CardView
import app.analytics.AppHelper
import app.scene.command.ScenesManager
import app.scene.devicesettings.SceneWidgetAdapter
import app.locationstatus.LocationStatusManager
import logging.Logger2
import app.view.BaseView
import app.scene.SceneListPresenter
import session.SessionManager
import app.lormelor.SceneRowItem
import util.StringUtils
import com.caldeto.tc2.core.view.BaseTabFragment
import com.caldeto.tc2.core.view.MainFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.keypad.view.KeyPadActivity
import com.northstar.connect.R
import listeners.AlarmListener

class ScenesTabFragment : BaseTabFragment(), AlarmListener, View.OnClickListener {

    /**
     * Created in onViewCreated and set to null in onDestroyView, so the non-null assertion in
     * openCreateScene holds only while a view exists.
     */
    private var presenter: SceneListPresenter? = null
    private var createSceneLayout: LinearLayout? = null
    private var createSceneLayoutButton: Button? = null
    /**
     * Set by onSessionExpired and cleared by onItemsReceived; it is saved under
     * orientationStateKey and makes onResume reapply the no-scenes state.
     */
    private var noScenesFound: Boolean = false
    private var noScenesLayout: LinearLayout? = null
    private var sceneListView: TCRecyclerView? = null
    private var sceneAdapter: SceneWidgetAdapter? = null
    private var noScenesFoundLayout: LinearLayout? = null
    /**
     * Its visibility is the only record of an ongoing sync that onSaveInstanceState persists.
     */
    private var syncInProgressCard: CardView? = null
    private var messageView: TCTextView? = null

    /**
     * Bundle keys for noScenesFound and for the sync card's visibility.
     */
    private val orientationStateKey = "sceneOrientationState"
    private val syncingKey = "is_syncing"

    /**
     * A null message only dismisses the progress dialog; a non-null message needs an attached
     * context or the assertion throws.
     */
    override fun onArmFailed(message: String?) {
        dismissProgressDialog()
        message?.let { showErrorMessage(message, context!!.getString(R.string.error)) }
    }

    override fun onArmResult(response: String?, syncNeeded: Boolean) {
        // Needing a sync turns the failure into a prompt; otherwise the branch below shows an
        // inline message.
        if (syncNeeded) {
            val confirmSyncDialogFragment = ConfirmationDialogFragment()
            confirmSyncDialogFragment.setContent(
                context?.getString(R.string.unable_to_load_scenes),
                context?.getString(R.string.msg_try_again_after_syncing),
                context?.getString(R.string.cancel),
                context?.getString(R.string.sync),
                object : ConfirmationDialogFragment.OkCancelListener {
                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun onCancelled(dialogInterface: DialogInterface?) {
                        dismissProgressDialog()
                        dialogInterface?.dismiss()
                        // Cancelling abandons the tab and asks the parent to go home.
                        returnToHomeTab()
                    }

                    override fun onConfirmed(dialogInterface: DialogInterface?) {
                        dialogInterface?.dismiss()
                        // onLogout is called first so the sync card replaces the list while the
                        // sync runs.
                        onLogout()
                        // Setting this flag lets refresh and state restore keep showing the sync
                        // card instead of fetching.
                        ScenesManager.isWaitingForSync = true
                        LocationStatusManager.getInstance()
                            .addLocationListener(ScenesManager)
                        // When the account id is not positive or the status value is 1, nothing is
                        // started and only the sync card stays visible.
                        if (SessionManager.getAccountId() > 0L &&
                            LocationStatusManager.getInstance()
                                .selectedLocationStatus.value != 1
                        ) {
                            if (SessionManager.isInstaller()) {
                                Logger2.log(
                                    "ScenesTabFragment",
                                    "displayKeyPadActivity Installer code"
                                )
                                val intent =
                                    Intent(context, KeyPadActivity::class.java)
                                intent.putExtra(
                                    "com.tc.universal.INTENT_KEYPAD_INSTALLER_CODE",
                                    true
                                )
                                // Request code 5 is matched in onActivityResult, which reads the
                                // entered code or undoes the sync setup.
                                startActivityForResult(intent, 5)
                            } else {
                                LocationStatusManager.getInstance()
                                    .syncLocationInfoWithoutInstaller()
                            }
                        }
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                    }
                })

            // The dialog is shown only while the fragment has an activity; otherwise it is
            // silently dropped.
            if (activity != null) {
                confirmSyncDialogFragment.show(activity!!.supportFragmentManager, "")
            }
        } else {
            // Hides the list, the create controls and the sync card so that only the no-scenes
            // area and the message remain.
            sceneListView?.visibility = View.GONE
            createSceneLayout?.visibility = View.GONE
            noScenesFoundLayout?.visibility = View.VISIBLE
            syncInProgressCard?.visibility = View.GONE
            view?.findViewById<Button>(R.id.create_scene_button)?.visibility = View.GONE
            noScenesLayout?.visibility = View.GONE
            messageView?.visibility = View.VISIBLE
            // A null or blank response falls back to the stock text; for example "  " trims to ""
            // and shows msg_unable_to_load_scenes.
            if ("" != (response?.let { StringUtils.trim(it).toString() } ?: "")) {
                messageView?.text = response
            } else {
                messageView?.text = getString(R.string.msg_unable_to_load_scenes)
            }
            dismissProgressDialog()
        }
    }

    /**
     * Shows the no-scenes layout without a message and sets noScenesFound, so the same state
     * returns on resume and after recreation.
     */
    override fun onSessionExpired() {
        Logger2.log("ScenesTabFragment", "displayNoSceneFound")
        dismissProgressDialog()
        sceneListView?.visibility = View.GONE
        createSceneLayout?.visibility = View.GONE
        noScenesFoundLayout?.visibility = View.VISIBLE
        messageView?.visibility = View.GONE
        noScenesFound = true
    }

    override fun onResume() {
        super.onResume()
        Logger2.log("ScenesTabFragment", "onResume")
        dismissProgressDialog()
        // Puts an already-built adapter back on the list so the earlier items appear without
        // waiting for a new load.
        if (sceneAdapter != null) sceneListView?.setAdapter(sceneAdapter)
        if (noScenesFound) {
            onSessionExpired()
        }
    }

    /**
     * Swaps every other state for the sync-in-progress card; the sync dialog, state restore and
     * refresh all use it.
     */
    override fun onLogout() {
        sceneListView?.visibility = View.GONE
        createSceneLayout?.visibility = View.GONE
        noScenesFoundLayout?.visibility = View.GONE
        syncInProgressCard?.visibility = View.VISIBLE
        view?.findViewById<Button>(R.id.create_scene_button)?.visibility = View.GONE
        dismissProgressDialog()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        Logger2.log("ScenesTabFragment", "onSaveInstanceState")
        // The card counts as syncing only when it exists and is visible; onViewCreated reads this
        // back.
        val isSyncing = syncInProgressCard != null &&
                syncInProgressCard?.visibility == View.VISIBLE
        bundle.putBoolean(syncingKey, isSyncing)
        bundle.putBoolean(orientationStateKey, noScenesFound)
        super.onSaveInstanceState(bundle)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        sceneListView = view.findViewById(R.id.scenes_recycler_view)
        // Sets up the recycler with a vertical layout before any adapter is attached.
        sceneListView?.let { SoapValues.setLinearLayout(androidx.recyclerview.widget.RecyclerView.VERTICAL, it) }
        createSceneLayout = view.findViewById(R.id.create_scene_layout)

        createSceneLayoutButton = view.findViewById(R.id.create_scene_layout_button)
        noScenesFoundLayout = view.findViewById(R.id.no_scenes_found_layout)
        syncInProgressCard = view.findViewById(R.id.scene_sync_in_progress)
        messageView = view.findViewById(R.id.scenes_message)
        val createSceneButton = view.findViewById<Button>(R.id.create_scene_button)
        createSceneButton.setOnClickListener(this)
        // Throws if the inflated layout lacks create_scene_layout_button; both create buttons
        // route to onClick.
        createSceneLayoutButton!!.setOnClickListener(this)
        noScenesLayout = view.findViewById(R.id.no_scenes)
        // An existing presenter is reused, and it is rebound to this fragment as its view just
        // below.
        if (presenter == null) {
            presenter = SceneListPresenter()
        }
        presenter?.view = this
        // On recreation the sync card is restored only if ScenesManager is still waiting.
        // noScenesFound is restored here and then applied by onResume.
        if (bundle != null) {
            if (bundle.getBoolean(syncingKey) &&
                ScenesManager.isWaitingForSync
            ) {
                onLogout()
            }
            noScenesFound = bundle.getBoolean(orientationStateKey)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for building the adapter and the create-scene intent.
        attachedContext = context
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_scene, viewGroup, false)
    }

    override fun isActive(): Boolean {
        return isUserVisible
    }

    /**
     * Unregisters and drops the presenter; the next onViewCreated builds a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.unregister()
        presenter = null
    }

    override fun onUpdateResult(text: String?, extra: String?, flag: Boolean) {
    }

    private fun openCreateScene() {
        val presenterSceneListPresenter = presenter!!
        val scenesManager = presenterSceneListPresenter.model
        // Scenes can only be created once the scene list has been loaded without errors
        val canCreateScene = if (AppHelper.appModel == 2002) {
            true
        } else {
            // True only when loading has finished without error; for example isLoaded=true,
            // isLoading=false and hasLoadError=false gives true, and any loading or error gives
            // false.
            !(scenesManager.isLoading || scenesManager.hasLoadError || !scenesManager.isLoaded)
        }

        if (canCreateScene) {
            // If hasMissingScene returns false, the editor is not opened and a maximum-count
            // message is shown.
            if (presenterSceneListPresenter.hasMissingScene()) {
                val intent = Intent(attachedContext, SceneCreateEditActivity::class.java)
                intent.putExtra("is_new_scene_creation", true)
                intent.putExtra("scene_object", null as Parcelable?)
                // Request code 100 with RESULT_OK makes onActivityResult reload the scenes.
                startActivityForResult(intent, 100)
            } else {
                val errorMessage = context!!.getString(R.string.msg_you_have_reached)
                showErrorMessage(
                    errorMessage,
                    context!!.getString(R.string.msg_maximum_number_of)
                )
            }
        } else {
            // While the scenes are not loaded, a single-button error dialog replaces navigation.
            val confirmationDialogFragment = ConfirmationDialogFragment()
            confirmationDialogFragment.setContent(
                context?.getString(R.string.error),
                context?.getString(R.string.msg_oops_something_went),
                null,
                context?.getString(R.string.ok),
                object : ConfirmationDialogFragment.OkCancelListener {
                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun onCancelled(dialogInterface: DialogInterface?) {
                    }

                    override fun onConfirmed(dialogInterface: DialogInterface?) {
                        dialogInterface?.dismiss()
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                    }
                })
            if (activity != null) {
                confirmationDialogFragment.show(activity!!.supportFragmentManager, "")
            }
        }
    }

    /**
     * Does nothing unless the parent is a MainFragment, which then receives scheduleMessage(0).
     */
    private fun returnToHomeTab() {
        val parentFragment = parentFragment

        if (parentFragment != null && parentFragment is MainFragment) {
            parentFragment.scheduleMessage(0)
        }
    }

    /**
     * A successful load shows the list and the create controls and clears noScenesFound, so
     * onResume no longer reapplies the empty state.
     */
    override fun onItemsReceived(items: MutableList<SceneRowItem>) {
        dismissProgressDialog()
        sceneListView?.visibility = View.VISIBLE
        createSceneLayout?.visibility = View.VISIBLE
        noScenesFoundLayout?.visibility = View.GONE
        syncInProgressCard?.visibility = View.GONE
        noScenesFound = false

        // An existing adapter keeps its identity and only swaps its items; the first load builds
        // it with this fragment as a callback.
        if (sceneAdapter != null) {
            sceneAdapter?.items = items
            sceneAdapter?.notifyDataSetChanged()
        } else {
            sceneAdapter = SceneWidgetAdapter(attachedContext!!, items, this)
        }

        // The adapter is reattached on every load, including on the first creation.
        sceneListView?.setAdapter(sceneAdapter)
    }

    /**
     * A failed load hides every state and shows a dialog whose OK button returns to the home tab.
     */
    override fun onRefreshed() {
        sceneListView?.visibility = View.GONE
        createSceneLayout?.visibility = View.GONE
        syncInProgressCard?.visibility = View.GONE
        noScenesFoundLayout?.visibility = View.GONE
        dismissProgressDialog()
        val confirmationDialogFragment = ConfirmationDialogFragment()
        confirmationDialogFragment.setContent(
            context?.getString(R.string.failed),
            context?.getString(R.string.msg_failed_to_load_scenes),
            null,
            context?.getString(R.string.ok),
            object : ConfirmationDialogFragment.OkCancelListener {
                override fun describeContents(): Int {
                    return 0
                }

                override fun onCancelled(dialogInterface: DialogInterface?) {
                }

                override fun onConfirmed(dialogInterface: DialogInterface?) {
                    dialogInterface?.dismiss()
                    returnToHomeTab()
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                }
            })

        if (activity != null) {
            confirmationDialogFragment.show(activity!!.supportFragmentManager, "")
        }
    }

    /**
     * Shows a progress dialog that the presenter's callbacks later dismiss. While a sync is
     * pending and the status value is 1, it shows the sync card instead of fetching.
     */
    override fun refresh() {
        LogText.logFlag("on tab reselected called ", getIsVisible(), "ScenesTabFragment")
        super.refresh()
        showProgressWithoutTarget(getString(R.string.loading_scenes))
        val presenterSceneListPresenter = presenter
        if (presenterSceneListPresenter != null) {
            val sceneListPresenterModel = presenterSceneListPresenter.model
            if (sceneListPresenterModel.isWaitingForSync &&
                LocationStatusManager.getInstance()
                    .selectedLocationStatus.value == 1
            ) {
                // The presenter's view is this fragment, so this runs onLogout here.
                presenterSceneListPresenter.view?.onLogout()
            } else {
                sceneListPresenterModel.fetchValues()
            }
        }
        setActivityOrientation()
    }

    override fun getPresenter(): BaseView? {
        return presenter
    }

    override fun onClick(v: View?) {
        // Both create-scene buttons share one handler.
        if (v?.id == R.id.create_scene_button || v?.id == R.id.create_scene_layout_button) {
            openCreateScene()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.log(
            "ScenesTabFragment",
            "onActivityResult: resultCode = $resultCode "
        )
        // A new scene was saved, so the list is reloaded under a progress dialog.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Logger2.log("ScenesTabFragment", "onActivityResult: scene successfully added, refreshing scenes list ")
            showProgressWithoutTarget(getString(R.string.loading_scenes))
            presenter?.model?.refreshScenes(true)
        } else if (requestCode == 5) {
            // Missing data becomes an empty code, which takes the else branch below.
            val code: String? = if (data != null) data.getStringExtra("com.tc.universal.INTENT_KEYPAD_SECURITY_CODE") else ""
            // A non-empty code continues the sync. An empty or missing code clears the waiting
            // flag, removes the ScenesManager listener added in the sync dialog and returns home.
            if (code != null && "" != code) {
                LocationStatusManager.getInstance().syncLocationInfo(code)
            } else {
                ScenesManager.isWaitingForSync = false
                LocationStatusManager.getInstance()
                    .removeLocationListener(ScenesManager)
                returnToHomeTab()
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
