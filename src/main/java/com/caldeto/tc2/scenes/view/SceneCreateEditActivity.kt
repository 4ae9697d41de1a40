/*
 * Runs a step-by-step wizard for creating or editing a scene. The integer stepCounter picks both
 * the fragment in the container and the toolbar title, while a three-item progress view (name,
 * trigger, devices) tracks coarser progress through currentPosition and a map from view position
 * to the step where that position begins. goToNextStep raises the counter and pushes the new
 * fragment onto the back stack, and onBackPressedAction pops an entry and lowers the counter, so
 * the two must move together. From step 3 on, scene.order decides the fragment: order 0 reaches
 * the summary at step 5, orders 1 and 2 at step 6. The counter, position, scene and step map
 * survive recreation through the saved instance state.
 */
package com.caldeto.tc2.scenes.view

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.caldeto.tc2.about.ParcelableBundleExtras
import com.caldeto.tc2.about.ParcelableExtras
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.proressstateview.ProgressStepView
import com.caldeto.tc2.scenes.data.model.Scene
import com.caldeto.tc2.scenes.data.model.LormeLorSensors
import com.northstar.connect.R
import com.northstar.connect.R.id as ViewIds
import listeners.ConnectionListener
import progress.ProgressStepItem

/**
 * Lowest wizard step; at this step onBackPressedAction asks to close instead of going back, and it
 * is the default counter for a fresh start or a restore.
 */
private const val STEP_RANGE_START: Int = 1

/**
 * Highest wizard step, which always shows the summary; onCreate jumps straight to it for an
 * enabled scene.
 */
private const val STEP_RANGE_END: Int = 6

/**
 * Argument key holding the fragment's tag; showFragment uses it for the transaction and back-stack
 * entry, and createStepFragment finds the same fragment again by it.
 */
private const val FRAGMENT_TAG: String = "fragment_tag"

/**
 * Argument key marking a fragment that opens a new progress view item (name, trigger type, device
 * selection); goToNextStep moves the view forward only for these.
 */
private const val IS_FIRST_FRAGMENT_STEP: String = "first_fragment_branch"

/*
* This activity walks the user through the steps of creating or editing a scene, showing one fragment per step.
*/
class SceneCreateEditActivity : BaseActivity(), ConnectionListener, ProgressStepView.StepSelectListener {

  // region constants
  companion object {
    /**
     * onStepSelected ignores step values at or below this.
     */
    private const val initialValue = 0
  }

  // endregion

  // region variables
  //If Scene is created for the first time, this value is true otherwise it is false.
  private var isNewSceneCreation = true

  /**
   * Current wizard step; goToNextStep raises it by one per back-stack entry it adds, and
   * onBackPressedAction lowers it by one per entry popped.
   */
  private var stepCounter = STEP_RANGE_START

  /**
   * Index of the progress item the activity has reached; onConnected compares it with the view's
   * own position to decide whether the view may move.
   */
  private var currentPosition = 0

  /**
   * Scene being created or edited; it goes into the arguments of each newly built step fragment
   * and into the saved state.
   */
  private var scene : Scene = Scene()

  /**
   * Cached step fragments, refreshed by tag in createStepFragment so a fragment still held by the
   * fragment manager is reused rather than rebuilt.
   */
  private var sceneNameFragment : SceneNameFragment? = null
  private var triggerTypeFragment : SceneTriggerTypeFragment? = null
  private var triggerDeviceFragment : TriggerDeviceSelectionFragment? = null
  private var timeSelectionFragment : SceneTimeSelectionFragment? = null
  private var deviceSelectionFragment : SceneDeviceSelectionFragment? = null
  private var deviceSettingsFragment : SceneDeviceSettingsFragment? = null
  private var summaryFragment : SceneSummaryFragment? = null

  /**
   * onConnected and onSaveInstanceState dereference this with !!, so they need onCreate to have
   * found the view.
   */
  private var progressStepView : ProgressStepView? = null
  private var toolbar : Toolbar? = null
  // endregion

  // region override methods
  /*
  * This callback handles backward navigation within a fragment setup.
  * If the current step is the first step, we prompt the user for
  * confirmation before allowing them to exit the fragment setup process.
  *
  * If the user confirms, we finish the current activity,
  * effectively closing the fragment setup process.
  */
  override fun onBackPressedAction() {
    if (stepCounter == STEP_RANGE_START) {
      showSceneCloseConfirmation()
    } else {
      // set the additional callback OFF temporarily and use onBackPressed() to handle the manual callback actions..
      backPressedCallback.isEnabled = false
      // this callback is triggered for the backward step navigation of the fragment.
      onBackPressed()
      // One back-stack entry was popped, undoing one forward move, so the counter drops by one;
      // currentPosition and the progress view stay as they are.
      stepCounter--
      // set the additional callback ON.
      backPressedCallback.isEnabled = true
      // The title follows the lowered counter, e.g. going back from step 3 to 2 shows the scene's
      // name.
      updateToolbarTitle()
    }
  }

  /**
   * With isCancelable false, neither back nor an outside touch dismisses the dialog, so only
   * Cancel (dismiss) or OK (finish the activity) ends it.
   */
  private fun showSceneCloseConfirmation() {
    val fragmentAlert = ConfirmationDialogFragment()
    fragmentAlert.setContent(getString(R.string.confirm), getString(R.string.msg_are_you_sure_you_want_to_close),
        getString(R.string.cancel), getString(R.string.ok),
        object : ConfirmationDialogFragment.OkCancelListener {
          // The listener type also requires the Parcelable members; this one writes nothing into
          // the parcel.
          override fun describeContents(): Int {
            return 0
          }

          override fun writeToParcel(dest: Parcel, flags: Int) {}

          override fun onCancelled(dialog: DialogInterface) {
            dialog.dismiss()
          }

          override fun onConfirmed(dialog: DialogInterface) {
            finish()
          }
        })
    fragmentAlert.isCancelable = false
    fragmentAlert.show(supportFragmentManager, "close_scene_dialog")
  }

  /**
   * Forward jumps repeat goToNextStep(false), which leaves the progress view unmoved; backward
   * jumps call onBackPressed() until the counter reaches the step, e.g. from 4 to 2 takes two
   * calls.
   */
  override fun onStepSelected(step: Int) {
    if (step > initialValue) {
      if (step > stepCounter) {
        while (step > stepCounter) {
          val previousStep = stepCounter
          goToNextStep(false)
          // Stops when a call did not raise the counter, as when the name step's next button is
          // disabled; without this the loop would never end.
          if (stepCounter == previousStep) break
        }
      } else {
        // The loop ends only if each onBackPressed() lowers stepCounter, as onBackPressedAction
        // does.
        while (stepCounter > step) {
          onBackPressed()
        }
      }
    }
  }

  /**
   * Builds the progress view's items in the order name, trigger, devices; the name item passes the
   * same icon twice.
   */
  private fun createStepItems() : ArrayList<ProgressStepItem> {
    val progressStepItems = ArrayList<ProgressStepItem>()

    var name = resources.getString(R.string.name)
    progressStepItems.add(ProgressStepItem(name, R.drawable.ic_step_scene_name, R.drawable.ic_step_scene_name))

    name = resources.getString(R.string.trigger)
    progressStepItems.add(ProgressStepItem(name, R.drawable.ic_step_scene_trigger_enabled, R.drawable.ic_step_scene_trigger_disabled))

    name = resources.getString(R.string.devices)
    progressStepItems.add(ProgressStepItem(name, R.drawable.ic_step_scene_device_enabled, R.drawable.ic_step_scene_device_disabled))

    return progressStepItems
  }

  /**
   * For each step, a fragment found by its tag is reused, otherwise a new one is built with the
   * scene in its arguments; then its tag and progress-start flag are written into the arguments. A
   * step or order with no branch returns null.
   */
  private fun createStepFragment() : BaseFragment? {
    var fragment : BaseFragment? = null
    when (stepCounter) {
      1 -> {
        sceneNameFragment = supportFragmentManager.findFragmentByTag("scene_name") as SceneNameFragment?
        if (sceneNameFragment == null) {
          val bundle = Bundle()
          // The name and trigger-type fragments read the scene under "scene"; the later steps use
          // "scene_object".
          bundle.putParcelable("scene", scene)
          sceneNameFragment = SceneNameFragment().apply { arguments = bundle }
        }
        fragment = sceneNameFragment
        fragment?.arguments?.putString(FRAGMENT_TAG, "scene_name")
        fragment?.arguments?.putBoolean(IS_FIRST_FRAGMENT_STEP, true)
        backPressedCallback.isEnabled = true
      }
      2 -> {
        triggerTypeFragment = supportFragmentManager.findFragmentByTag("scene_trigger_type") as SceneTriggerTypeFragment?
        if (triggerTypeFragment == null) {
          val bundle = Bundle()
          bundle.putParcelable("scene", scene)
          triggerTypeFragment = SceneTriggerTypeFragment().apply { arguments = bundle }
        }

        fragment = triggerTypeFragment
        fragment?.arguments?.putString(FRAGMENT_TAG, "scene_trigger_type")
        fragment?.arguments?.putBoolean(IS_FIRST_FRAGMENT_STEP, true)
      }
      3 -> {
        // Order 0 goes straight to device selection; orders 1 and 2 first ask for the trigger
        // device or the time, which stay under the trigger item (flag false).
        when (scene.order) {
          0 -> { // Manually

            deviceSelectionFragment = supportFragmentManager.findFragmentByTag("scene_device_selection") as SceneDeviceSelectionFragment?
            if (deviceSelectionFragment == null) {
              val bundle = Bundle()
              bundle.putParcelable("scene_object", scene)
              deviceSelectionFragment = SceneDeviceSelectionFragment().apply { arguments = bundle }
            }
            fragment = deviceSelectionFragment
            fragment?.arguments?.putString(FRAGMENT_TAG, "scene_device_selection")
            fragment?.arguments?.putBoolean(IS_FIRST_FRAGMENT_STEP, true)
          }
          1 -> { // Device Trigger

            triggerDeviceFragment = supportFragmentManager.findFragmentByTag("scene_trigger_device_selection") as TriggerDeviceSelectionFragment?
            if (triggerDeviceFragment == null) {
              val bundle = Bundle()
              bundle.putParcelable("scene_object", scene)
              triggerDeviceFragment = TriggerDeviceSelectionFragment().apply { arguments = bundle }
            }
            fragment = triggerDeviceFragment
            fragment?.arguments?.putString(FRAGMENT_TAG, "scene_trigger_device_selection")
            fragment?.arguments?.putBoolean(IS_FIRST_FRAGMENT_STEP, false)
          }
          2 -> { // Time
            timeSelectionFragment = supportFragmentManager.findFragmentByTag("scene_time_selection") as SceneTimeSelectionFragment?
            if (timeSelectionFragment == null) {
              val bundle = Bundle()
              bundle.putParcelable("scene_object", scene)
              timeSelectionFragment = SceneTimeSelectionFragment().apply { arguments = bundle }
            }
            fragment = timeSelectionFragment
            fragment?.arguments?.putString(FRAGMENT_TAG, "scene_time_selection")
            fragment?.arguments?.putBoolean(IS_FIRST_FRAGMENT_STEP, false)
          }
        }
      }
      4 -> {
        // Order 0 shows device settings here; other orders show device selection, opening the
        // devices item one step later than order 0.
        when (scene.order) {
          0 -> {
            deviceSettingsFragment = supportFragmentManager.findFragmentByTag("scene_device_settings") as SceneDeviceSettingsFragment?
            if (deviceSettingsFragment == null) {
              val bundle = Bundle()
              bundle.putParcelable("scene_object", scene)
              deviceSettingsFragment = SceneDeviceSettingsFragment().apply { arguments = bundle }
            }
            fragment = deviceSettingsFragment
            fragment?.arguments?.putString(FRAGMENT_TAG, "scene_device_settings")
            fragment?.arguments?.putBoolean(IS_FIRST_FRAGMENT_STEP, false)
          }
          else -> {
            deviceSelectionFragment = supportFragmentManager.findFragmentByTag("scene_device_selection") as SceneDeviceSelectionFragment?
            if (deviceSelectionFragment == null) {
              val bundle = Bundle()
              bundle.putParcelable("scene_object", scene)
              deviceSelectionFragment = SceneDeviceSelectionFragment().apply { arguments = bundle }
            }
            fragment = deviceSelectionFragment
            fragment?.arguments?.putString(FRAGMENT_TAG, "scene_device_selection")
            fragment?.arguments?.putBoolean(IS_FIRST_FRAGMENT_STEP, true)
          }
        }
      }
      5 -> {
        // Order 0 ends with the summary here; other orders show device settings and reach the
        // summary at step 6.
        when (scene.order) {
          0 -> {
            summaryFragment = supportFragmentManager.findFragmentByTag("scene_summary_fragment") as SceneSummaryFragment?
            if (summaryFragment == null) summaryFragment = SceneSummaryFragment.getInstance(scene, isNewSceneCreation)
            fragment = summaryFragment
            fragment?.arguments?.putString(FRAGMENT_TAG, "scene_summary_fragment")
            fragment?.arguments?.putBoolean(IS_FIRST_FRAGMENT_STEP, false)
          }
          else -> {
            deviceSettingsFragment = supportFragmentManager.findFragmentByTag("scene_device_settings") as SceneDeviceSettingsFragment?
            if (deviceSettingsFragment == null) {
              val bundle = Bundle()
              bundle.putParcelable("scene_object", scene)
              deviceSettingsFragment = SceneDeviceSettingsFragment().apply { arguments = bundle }
            }
            fragment = deviceSettingsFragment
            fragment?.arguments?.putString(FRAGMENT_TAG, "scene_device_settings")
            fragment?.arguments?.putBoolean(IS_FIRST_FRAGMENT_STEP, false)
          }
        }
      }
      // Reached by orders other than 0, and directly from onCreate for an enabled scene of any
      // order.
      6 -> {
        summaryFragment = supportFragmentManager.findFragmentByTag("scene_summary_fragment") as SceneSummaryFragment?
        if (summaryFragment == null) summaryFragment = SceneSummaryFragment.getInstance(scene, isNewSceneCreation)
        fragment = summaryFragment
        fragment?.arguments?.putString(FRAGMENT_TAG, "scene_summary_fragment")
        fragment?.arguments?.putBoolean(IS_FIRST_FRAGMENT_STEP, false)
      }
    }
    return fragment
  }

  // region public methods
  fun goToNextStep(isInitiatedInternally : Boolean) {
    var stepValidator = true

    when (stepCounter) {
      STEP_RANGE_START -> {
        // Falls back to the fragment manager when the cached reference is null, e.g. after
        // recreation; the !! below throws if neither has the fragment or its button.
        val holderFragment : SceneNameFragment? = sceneNameFragment
            ?: (supportFragmentManager.findFragmentByTag("scene_name") as SceneNameFragment?).also { sceneNameFragment = it }

        stepValidator = holderFragment?.nextButton?.isEnabled!!
      }
    }

    if (stepValidator) {
      // Must rise before createStepFragment, which picks the fragment from the counter.
      ++stepCounter
      val fragment = createStepFragment()
      showFragment(fragment, true)
      updateToolbarTitle()

      if (isInitiatedInternally) {

        if (fragment != null) {
          // Move the progress step view forward only when this fragment starts a new step on it.
          val ifIsFirstFragmentStep = fragment.arguments!!.getBoolean(IS_FIRST_FRAGMENT_STEP)

          if (ifIsFirstFragmentStep) {
            // Step at which the view's current position began; a position missing from the map
            // reads as 0.
            val currentStepValue = progressStepView?.getStepCounter()?.get(progressStepView!!.getCurrentPosition())

            // Only a step beyond the recorded one opens the next item, so revisiting a step does
            // not move twice. Example, order 1: step 4 against position 1 recorded as 2 gives 4 >
            // 2, so currentPosition becomes 2 and the map records 2 -> 4.
            if (stepCounter > currentStepValue!!) {

              ++currentPosition
              progressStepView?.run {
                // Starts the forward animation only when the view is idle and not already on its
                // last item.
                if (direction == ProgressStepView.StepDirection.NONE && currentPos < stepCount - 1) {
                  direction = ProgressStepView.StepDirection.FORWARD
                  forwardRunnable?.let { handler?.post(it) }
                }
              }
              progressStepView?.getStepCounter()?.put(currentPosition, stepCounter)
            }
          }
        }
      }
    }
  }

  /**
   * The tag from the fragment's arguments also names the back-stack entry; onCreate passes false,
   * so the first fragment shown has no entry to pop. A null fragment throws.
   */
  fun showFragment(fragment : BaseFragment?, canNavigateBack : Boolean) {
    val fmgr = supportFragmentManager
    val ftx = fmgr.beginTransaction()
    val tag : String? = fragment?.arguments?.getString(FRAGMENT_TAG)
    ftx.replace(ViewIds.scene_create_edit_container, fragment!!, tag)
    if (canNavigateBack) ftx.addToBackStack(tag)

    // commit() schedules the transaction to run later on the main thread, not before this call
    // returns.
    ftx.commit()
  }

  /**
   * Mirrors the branches of createStepFragment; step 2 shows the scene's own name, and an order
   * with no branch at step 3 clears the title.
   */
  private fun updateToolbarTitle() {
    when (stepCounter) {
      1 ->
        toolbar?.setTitle(getString(R.string.new_scene))

      2 ->
        toolbar?.setTitle(scene.name)

      3 -> {
        when (scene.order) {
          0 -> // Manually
            toolbar?.setTitle(getString(R.string.device_selection))

          1 -> // Device Trigger
            toolbar?.setTitle(getString(R.string.trigger_device_selection))

          2 -> // Time
            toolbar?.setTitle(getString(R.string.during_this_time))

          else ->
            toolbar?.setTitle("")
        }
      }

      4 -> {
        if (scene.order == 0) {
          toolbar?.setTitle(getString(R.string.device_settings))
        } else {
          toolbar?.setTitle(getString(R.string.device_selection))
        }
      }

      5 -> {
        if (scene.order == 0) {
          toolbar?.setTitle(getString(R.string.summary))
        } else {
          toolbar?.setTitle(getString(R.string.device_settings))
        }
      }

      6 ->
        toolbar?.setTitle(getString(R.string.summary))
    }
  }
  // endregion

  // region Connection Listener
  override fun onConnected() {
    // Advances one step; the progress view moves too only when both positions match, e.g. 1 and 1
    // moves it, 2 and 1 does not.
    goToNextStep(currentPosition == progressStepView?.getCurrentPosition()!!)
  }

  /**
   * Puts the view back on position 1 (trigger) with position 0 mapped to step 1 and position 1 to
   * step 2; stepCounter and the shown fragment are left unchanged.
   */
  override fun onDisconnected() {
    // First Initialize the Progress Step-view
    val stepCounter = SparseIntArray()
    stepCounter.put(0, 1)
    stepCounter.put(1, 2)
    progressStepView?.setStepCounter(stepCounter)
    currentPosition = 1
    progressStepView?.run {
      val stepItemsList = createStepItems()
      stepItems = stepItemsList
      stepCount = stepItemsList.size
      currentPos = this@SceneCreateEditActivity.currentPosition
    }
    progressStepView?.invalidate()
  }
  // endregion

  // region override methods of parent classes
  override fun onCreate(savedInstanceState : Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.scene_create_edit_activity)

    // Getting values from the sending intent
    isNewSceneCreation = intent.getBooleanExtra("is_new_scene_creation", true)
    // On Android 13 and later the scene is read through ParcelableExtras, otherwise through the
    // older getParcelableExtra call.
    val tempScene = if (AppUtils.isAndroid13OrLater()) {
      ParcelableExtras.getSceneExtra(intent)
    } else {
      intent.getParcelableExtra<Scene>("scene_object")
    }
    // On Android 13 and later the bundle helper is tried first; when it returns null the older
    // call is used, so the list can still come from it.
    val presets: ArrayList<LormeLorSensors>? =
      if (AppUtils.isAndroid13OrLater() && ParcelableBundleExtras.getLormeLorSensors(intent) != null) {
        ParcelableBundleExtras.getLormeLorSensors(intent)
      } else {
        intent.getParcelableArrayListExtra("smart_action_sensors")
      }

    // Without a scene in the intent the default Scene() is kept and the presets are dropped.
    if (tempScene != null) {
      scene = tempScene
      scene.presets = presets
    }

    // Initialize all components here
    toolbar = findViewById(ViewIds.toolbar)
    toolbar?.setNavigationIcon(R.drawable.leftarrow)
    toolbar?.setNavigationOnClickListener { onBackPressed() }

    // Maps progress position to step; this local shadows the stepCounter field, which is reached
    // below as this.stepCounter.
    val stepCounter = SparseIntArray()

    // Restored values replace the scene and flag just read from the intent; the !! on the scene
    // and key list need onSaveInstanceState to have written them.
    if (savedInstanceState != null) {
      currentPosition = savedInstanceState.getInt("current_position", 0)
      this.stepCounter = savedInstanceState.getInt("step_counter", STEP_RANGE_START)
      scene = savedInstanceState.getParcelable<Scene>("scene_object")!!
      isNewSceneCreation = savedInstanceState.getBoolean("is_new_scene_creation")

      val listKeys = savedInstanceState.getIntegerArrayList("step_counter_key_list")
      val listValues = savedInstanceState.getIntegerArrayList("step_counter_value_list")
      // Keys and values were saved as two lists in the same order, so index i pairs them back.
      for (i in listKeys!!.indices) {
        val key = listKeys[i]
        val value = listValues!![i]
        stepCounter.put(key, value)
      }
    } else {
      // An existing scene is edited: the name, trigger and device steps are already reachable.
      if (!isNewSceneCreation && scene.id != -1L) {
        stepCounter.put(0, 1)
        stepCounter.put(1, 2)
        // Order 0 opens the devices item at step 3, other orders at step 4, where
        // createStepFragment places device selection.
        stepCounter.put(2, if (scene.order == 0) 3 else 4)
        currentPosition = 2
        // Editing still starts on the name step while the view already shows the devices item.
        this.stepCounter = STEP_RANGE_START
      }
    }

    progressStepView = findViewById(ViewIds.scene_progress_step_view)
    progressStepView?.run {
      val stepItemsList = createStepItems()
      stepItems = stepItemsList
      stepCount = stepItemsList.size
      currentPos = this@SceneCreateEditActivity.currentPosition
    }
    progressStepView?.setListener(this)
    // An empty or one-entry map is not passed to the view.
    if (stepCounter.size() > 1) {
      progressStepView?.setStepCounter(stepCounter)
    }
    // An enabled scene skips the wizard: the view is hidden and the counter jumps to the last step
    // so the summary shows first, overriding any restored step.
    if (scene.isEnabled) {
      progressStepView?.visibility = View.GONE
      this.stepCounter = STEP_RANGE_END
    }

    // Show the step fragment.
    showFragment(createStepFragment(), false)
    updateToolbarTitle()
    backPressedCallback.isEnabled = true
  }

  /**
   * Example: a map {0:1, 1:2, 2:4} is saved as keys [0,1,2] and values [1,2,4].
   */
  override fun onSaveInstanceState(outState : Bundle) {
    outState.run {
      putInt("current_position", currentPosition)
      putInt("step_counter", stepCounter)
      putParcelable("scene_object", scene)
      putBoolean("is_new_scene_creation", isNewSceneCreation)

      val currentStepCounter = progressStepView?.getStepCounter()!!
      val listKeys = ArrayList<Int>()
      val listValues = ArrayList<Int>()
      // keyAt walks keys in ascending order, so both lists stay index-aligned.
      for (i in 0 until currentStepCounter.size()) {
        val key = currentStepCounter.keyAt(i)
        val value = currentStepCounter.get(key)
        listKeys.add(key)
        listValues.add(value)
      }
      putIntegerArrayList("step_counter_key_list", listKeys)
      putIntegerArrayList("step_counter_value_list", listValues)
    }
    super.onSaveInstanceState(outState)
  }
  // endregion
}
