/*
 * Hosts the widget settings screen: it shows a widget toggle list, opens camera, device or scene
 * pickers when a toggle asks, and returns the edited WidgetData as its result. onCreate restores
 * widgetData, starts the list fragment, and seeds `widgets` with active device widgets built from
 * the home card order. `scenes` is filled by loadScenes. Toggle callbacks reach onResult through
 * ResultListener. Each picker is stacked above the list fragment on the back stack.
 * onBackPressedAction pops back to the list, and a press from the list itself turns the active
 * flags in `widgets` and `scenes` into the result and finishes.
 */
package com.caldeto.tc2.home.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.caldeto.tc2.automation.common.view.model.AutomationDeviceWidgetModel
import com.caldeto.tc2.core.data.model.BaseWidgetModel
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.HomeCardWidgetUtils
import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.home.data.model.WidgetData
import com.caldeto.tc2.home.data.model.response.HomeCardDevice
import com.caldeto.tc2.scenes.data.model.SceneWidgetModel
import com.caldeto.tc2.video.camera.view.HomeCardCamerasSelectionFragment
import com.caldeto.tc2.automation.common.view.ObserverDispatcher
import com.northstar.connect.R
import app.scene.command.ScenesManager
import app.automation.AutomationDeviceManager
import app.home.callbacks.HomeCardDataManager
import app.home.callbacks.DeviceType
import app.home2.WidgetViewModel
import app.contracts.ResultListener
import callbacks.CallbackHandler
import app.dispatch2.CallbackDispatcher
import common.CoreUtils
import observer.ActivityObserver
import progress.ProgressDialogFragment

class WidgetActivity : BaseActivity(), ResultListener {

    var toolbar: Toolbar? = null
    private val widgetsFragmentTag = "widgets_list"
    internal val devicesFragmentTag = "devices_list"
    private val camerasFragmentTag = "cameras_list"
    private val scenesFragmentTag = "scenes_list"
    private val noScenesFragmentTag = "no_scenes"

    private lateinit var widgetsViewModel: WidgetViewModel

    // widget data holder object
    var widgetData = WidgetData()
    /**
     * Device widgets; their isActive flags decide which device ids go into the result and into
     * selectedDeviceIds.
     */
    private val widgets = arrayListOf<BaseWidgetModel>()
    /**
     * Scene widgets, replaced as a whole by loadScenes; their isActive flags decide
     * scenesToExecute.
     */
    private val scenes = arrayListOf<BaseWidgetModel>()
    private var progressDialog: ProgressDialogFragment? = null
    /**
     * Ids of device widgets to mark active, kept as a map with each value set to true.
     */
    private var selectedDeviceIds: MutableMap<*, Boolean>? = null
    /**
     * Kept so that a back press can detach deviceObserver from the same LiveData that onResult
     * attached it to.
     */
    private var deviceLiveData: LiveData<*>? = null
    private val deviceObserver = ActivityObserver(4, this)

    companion object {
        private val TAG = WidgetActivity::class.java.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_widget)

        // Restores what onSaveInstanceState stored under the same key; on a first launch the
        // default WidgetData stays.
        savedInstanceState?.getParcelable<WidgetData>("widget_data")?.let { widgetData = it }

        widgetsViewModel = ViewModelProvider(this).get(WidgetViewModel::class.java)

        this.toolbar = findViewById(R.id.toolbar)
        this.setSupportActionBar(this.toolbar)
        this.toolbar?.title = (getString(R.string.home))
        this.toolbar?.setNavigationIcon(R.drawable.leftarrow)
        this.setSupportActionBar(this.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // The lookup stops a second list fragment being stacked when the activity is recreated and
        // the fragment manager has already restored it.
        if (supportFragmentManager.findFragmentByTag(widgetsFragmentTag) == null) {
            //widget not loaded, launch widget first
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.widgets_container, WidgetListFragment(), widgetsFragmentTag)
            transaction.addToBackStack(widgetsFragmentTag)
            transaction.commit()
        }

        widgetsViewModel.fetchWidgetData(widgetData)
                .observe(
                        this, ObserverDispatcher(3, WidgetDataReceivedHandler(this))
                )

        loadScenes()

        CoreUtils.logDebug(TAG, "Home card order value ${HomeCardDataManager.getHomeCardOrder().value}")
        // This overwrites any restored selectedAutomationDeviceIds. If the order value is null, selectedAutomationDeviceIds becomes null
        // and no device widgets are seeded.
        val homeCardDevices = HomeCardDataManager.getHomeCardOrder().value as List<HomeCardDevice>?
        widgetData.selectedAutomationDeviceIds = homeCardDevices
                ?.filter { it.type == 3 }
                ?.map { it.singleItemId }
                ?.toLongArray()
        // A widget is added only when hasAutomationDevice passes and the lookup returns a device.
        // Example: order entries of type 3 with ids 7 and 9 give [7, 9]; if only 7 resolves, one
        // active widget is added, but selectedDeviceIds still becomes {7=true, 9=true}.
        widgetData.selectedAutomationDeviceIds?.forEach {
            if (HomeCardWidgetUtils.hasAutomationDevice(it)) {
                AutomationDeviceManager.getAutomationDeviceForDeviceId(it)?.let { device ->
                    val widgetModel: BaseWidgetModel = AutomationDeviceWidgetModel(-1, device)
                    widgetModel.apply {
                        name = device.mAutomationDeviceName
                        isActive = true
                    }
                    widgets.add(widgetModel)
                }
            }
        }
        // The device list, when it arrives, marks active the ids in selectedDeviceIds: the home's cards.
        selectedDeviceIds = widgetData.selectedAutomationDeviceIds?.associateTo(LinkedHashMap()) { Pair(it, true) }
    }

    override fun onBackPressedAction() {
        // Count 1 means only the list fragment is on the stack, 2 or more means a picker is above
        // it, and 0 falls through to the default back handling.
        val count = supportFragmentManager.backStackEntryCount

        // Leaving the list screen sends the result. selectedAutomationDeviceIds and scenesToExecute are rebuilt from
        // the toggles' active flags, so inactive items are dropped.
        if (count == 1) {
            val i = Intent()

            // Example: device widgets 7 (active) and 9 (inactive) give [7]. If `widgets` holds no
            // active device widget, this is an empty array, not null.
            widgetData.selectedAutomationDeviceIds = widgets.filterIsInstance<AutomationDeviceWidgetModel>()
                .filter { it.isActive }.map { it.device.mAutomationDeviceID }.toLongArray()

            widgetData.scenesToExecute = scenes.filterIsInstance<SceneWidgetModel>().filter { it.isActive }.map { it.sceneId }.toLongArray()

            i.putExtra("widget_data", widgetData)
            // Echoes the caller's request code, or -1 when the launching intent had none.
            i.putExtra("requestCode", intent.getIntExtra("requestCode", -1))
            setResult(Activity.RESULT_OK, i)
            finish()
        } else {
            if (supportFragmentManager.backStackEntryCount >= 2) { // remove observer when devices
                // list fragment is being popped
                deviceLiveData?.removeObserver(deviceObserver)
                // on back press from the cameras fragment with cameras available but none selected,
                // show the please select a camera message instead of popping the back stack
                val camerasFragment = supportFragmentManager.findFragmentByTag(camerasFragmentTag)
                // collectSelectedCameraIds runs before selectionWidgetData is read. Even when the
                // check below does not block, the pop that follows still runs.
                if (camerasFragment is HomeCardCamerasSelectionFragment) {
                    camerasFragment.collectSelectedCameraIds()
                    if (AppUtils.isVideoOnlyLocation()) {
                        val adapter = camerasFragment.selectionAdapter
                        // Blocks only when the adapter's camera list has at least one entry and
                        // the selected id set exists and is empty. A null id set does not block.
                        if (adapter?.cameraList.isNullOrEmpty().not() &&
                            camerasFragment.selectionWidgetData?.selectedCameraIds?.isEmpty() == true
                        ) {
                            val msg = camerasFragment.getString(R.string.msg_please_select_at_camera)
                            camerasFragment.showErrorDialog(camerasFragment.errorDialogTag, msg, false)
                            // Returning here leaves the back stack and the device observer
                            // unchanged, except that the observer was already removed above.
                            return
                        }

                    }
                }

                // Rebuilt from the current toggles, so the next time the device list is opened it
                // marks exactly the devices that are active now.
                selectedDeviceIds = widgets
                        .filterIsInstance<AutomationDeviceWidgetModel>()
                        .filter { it.isActive }
                        .associateTo(LinkedHashMap()) {
                            Pair(it.deviceId, true)
                        }
                // The range is computed once. It pops count−1 entries and leaves the bottom list
                // entry; for example, count 3 pops twice.
                for (i in supportFragmentManager.backStackEntryCount - 1 downTo 1) {
                    supportFragmentManager.popBackStack()
                }
                this.toolbar?.title = (getString(R.string.home))
            } else {
                this.toolbar?.title = (getString(R.string.home))
                // Count is 0 here, so the dispatcher's default handling applies.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("widget_data", widgetData)
        super.onSaveInstanceState(outState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // The toolbar arrow takes the same path as a hardware back press, so it gets the same
            // camera check and the same result building.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResult(type: DeviceType, value: Boolean) {
        when (type) {
            // The camera picker receives the current widgetData in its arguments.
            DeviceType.CAMERA -> {
                val f = supportFragmentManager.beginTransaction()
                val camerasFragment = HomeCardCamerasSelectionFragment()
                camerasFragment.arguments = Bundle().apply {
                    putParcelable("widget_data", widgetData)
                }
                f.replace(
                        R.id.widgets_container, camerasFragment,
                        camerasFragmentTag
                )
                f.addToBackStack(camerasFragmentTag)
                f.commit()
                this.toolbar?.title = (this.getString(R.string.widgets))
            }
            DeviceType.DEVICE -> {
                val viewModel = widgetsViewModel
                // The mapped device LiveData is stored so that onBackPressedAction can remove
                // deviceObserver from it later.
                deviceLiveData = CoreUtils.mapLiveData(
                    AutomationDeviceManager.getAutomationDevices(true, true),
                    CallbackHandler(9, viewModel)
                )
                // A new progress dialog is shown before observing, so a value that arrives at once
                // can still find it through the `progress` accessor.
                showProgress(getString(R.string.loading_devices))
                deviceLiveData?.observe(this, deviceObserver)
            }
            DeviceType.EVENTS -> {
                // Each flag is written both to widgetData, which goes into the result, and to the
                // view model.
                widgetData.showEvents = value
                widgetsViewModel.showEvents = value
            }
            DeviceType.WEATHER -> {
                widgetData.showWeatherInfo = value
                widgetsViewModel.showWeather = value
            }
            DeviceType.SCENE -> {
                val f: FragmentTransaction = supportFragmentManager.beginTransaction()
                val activeScenes = scenes
                val fragment: Fragment
                val scenesTag: String
                // An empty scenes list means loadScenes has not yet stored any scene, because its
                // observer ignores null and empty values.
                if (activeScenes.isEmpty()) {
                    fragment = NoScenesFragment()
                    scenesTag = noScenesFragmentTag
                } else {
                    // Closes a dialog opened by onActivityResult, if one is still showing.
                    progressDialog?.dismiss()
                    fragment = WidgetListFragmentScenesHolder()
                    fragment.arguments = Bundle().apply {
                        // The holder receives the same list object that `scenes` refers to.
                        putParcelableArrayList("widget_models", activeScenes)
                    }
                    scenesTag = scenesFragmentTag

                }
                if (fragment is NoScenesFragment && supportFragmentManager.findFragmentByTag(noScenesFragmentTag) != null) {
                    f.remove(fragment)
                }
                f.addToBackStack(scenesTag)
                f.replace(R.id.widgets_container, fragment, scenesTag)

                f.commit()
                this.toolbar?.title = (this.getString(R.string.widgets))
            }
            else -> return
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 100 with RESULT_OK triggers a reload of the scenes, shown with a progress
        // dialog.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            CoreUtils.logDebug("o", "onActivityResult: scene successfully added, refreshing scenes list ")
            showProgress(this.getString(R.string.loading_scenes))
            loadScenes()
        }
    }

    private fun loadScenes() {
        val viewModel = widgetsViewModel
        val scenesLiveData = CoreUtils.mapLiveData(
                ScenesManager.getScenes(true, false),
                CallbackDispatcher(6, viewModel)
        )


        // The observer is declared as lateinit so that its own lambda can refer to it and detach
        // itself.
        lateinit var observer: Observer<Any?>
        // The dialog is captured when loadScenes is called. onActivityResult calls showProgress
        // first, so that new dialog is the one dismissed. From onCreate it is usually null.
        val reloadDialog = progressDialog
        observer = Observer {
            reloadDialog?.dismiss()
            // A null or empty value leaves `scenes` as it is and keeps the observer attached. The
            // first non-empty list replaces `scenes` and stops observing.
            if (it != null && (it as List<SceneWidgetModel?>).isNotEmpty()) {
                scenes.clear()
                scenes.addAll(it as Collection<BaseWidgetModel>)
                scenesLiveData.removeObserver(observer)
            }
        }
        scenesLiveData.observe(this, observer)
    }

    /**
     * Each non-null text creates and shows a new dialog and overwrites the field. A null text only
     * logs.
     */
    private fun showProgress(text: String?) {
        if (text != null) {
            CoreUtils.logDebug(TAG, "showing progress")
            progressDialog = ProgressDialogFragment()
            progressDialog?.setContent(null, text)
            progressDialog?.isCancelable = false
            progressDialog?.show(supportFragmentManager, "PROGRESS_BAR")
        } else {
            CoreUtils.logDebug(TAG, "progress already visible")
        }
    }
    /** Read by app.observer.ObserverDispatcher when it fills the device widgets. */
    internal val devicesTag get() = devicesFragmentTag
    /**
     * Returns the live `widgets` list itself, so callers' changes affect the result built on back
     * press.
     */
    internal val widgetModels get() = widgets
    internal val selectedIds get() = selectedDeviceIds
    internal val progress get() = progressDialog
}
