/*
 * Builds a setup screen that asks whether the camera light is on, reusing the object detection
 * layout. The primary action, labelled yes, goes to SELECT_UNICORN_CAMERA_NAME_SCREEN. The "no"
 * secondary button starts Bluetooth pairing, and the subtitle link opens troubleshooting.
 * onCreateView inflates and styles the views, then posts an ImageToggleRunnable on a main-looper
 * handler. onDestroyView removes every pending callback and drops the handler. View building,
 * navigation arguments and lifecycle are final, while icons, troubleshooting and pairing are open
 * for subclasses to change.
 */
package app.unicorn.setup

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import logging.Logger2

open class LightStatusFragment : UnicornBaseEnrollmentFragment() {
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    @JvmField var imageView: ImageView? = null
    private lateinit var mRootView: View
    private var secondaryButton: Button? = null

    private var descriptionView: TextView? = null

    @JvmField var handler: Handler? = null
    /**
     * Set in onAttach; onCreateView styles the secondary button only when this is non-null.
     */
    private var mContext: Context? = null


    /**
     * Always adds NEXT_SCREEN_ID = PAIR_BLUETOOTH on top of the base arguments; being final,
     * subclasses cannot change that target.
     */
    final override fun prepareNavigationArgs() {
        super.prepareNavigationArgs()
        navigationArgs.putString("NEXT_SCREEN_ID", "PAIR_BLUETOOTH")
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    final override fun getActionLabel(): Int {
        return R.string.yes
    }

    override fun handleBack() {
        navigateTo("CONNECT_POWER")
    }

    override fun onPrimaryAction() {
        navigateTo("SELECT_UNICORN_CAMERA_NAME_SCREEN")
    }

    /**
     * Overridable icon resources for the white and blue pulse; the outdoor drawables are the
     * defaults.
     */
    open fun getWhiteIconRes(): Int {
        return R.drawable.ic_white_pulse_outdoor
    }

    open fun getBlueIconRes(): Int {
        return R.drawable.ic_blue_pulse_outdoor
    }

    open fun showTroubleshooting() {
        navigateTo("OUTDOOR_TROUBLE_SHOOT")
    }

    /**
     * Arguments are prepared before navigating, so the pairing screen is reached with
     * NEXT_SCREEN_ID already set to PAIR_BLUETOOTH.
     */
    open fun startBluetoothPairing() {
        prepareNavigationArgs()
        navigateTo("INITIATE_BLUETOOTH_PAIRING")
    }


    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself; true would
        // add it to the container twice.
        mRootView =
            inflater.inflate(
                R.layout.fragment_object_detection_screen,
                container,
                false
            )

        //Get UI IDs
        titleView = mRootView.findViewById(R.id.title)
        subtitleView = mRootView.findViewById(R.id.sub_title)
        imageView = mRootView.findViewById(R.id.image_view_id)

        //Set Title
        titleView?.text = resources.getText(R.string.pair_bluetooth)

        //Set Sub-Title
        subtitleView?.setTextAppearance(R.style.TCButton_Secondary_NoCaps)
        subtitleView?.text = resources.getString(R.string.need_bluetooth_help)
        subtitleView?.setOnClickListener {
            this@LightStatusFragment.showTroubleshooting()
        }

        secondaryButton = mRootView.findViewById<Button?>(R.id.button_secondary)?.apply {
            visibility = View.VISIBLE
            text = this@LightStatusFragment.resources.getString(
                R.string.no
            )
        }
        descriptionView = mRootView.findViewById<TextView?>(R.id.description)?.apply {
            visibility = View.VISIBLE
            setTextAppearance(R.style.TCTextAppearance_Body)
            isClickable = false
            text = this@LightStatusFragment.resources.getText(R.string.msg_is_the_light_on)
            // Clearing the transformation method shows the text exactly as stored, with no
            // capitalisation from the style.
            transformationMethod = null
        }

        //Onclick Listeners
        secondaryButton?.setOnClickListener {
            this@LightStatusFragment.startBluetoothPairing()
        }

        // The handler is created once per view; onDestroyView sets it back to null, so a recreated view gets
        // a new one.
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }

        // A zero delay still runs the runnable on a later main-loop pass, after this method has
        // returned the view.
        handler?.postDelayed(ImageToggleRunnable(this@LightStatusFragment), 0)
        Logger2.log(
            BaseEnrollmentStep.TAG,
            "mContext is available: $mContext"
        )

        // Without an attached context the secondary button keeps the layout's default background
        // and text colour.
        mContext?.let { context ->
            secondaryButton?.background =
                ContextCompat.getDrawable(context, R.drawable.white_button_pill_shape_background)
            secondaryButton?.setTextColor(context.getColor(R.color.black_80_opacity))
        }

        return mRootView
    }


    final override fun onDestroyView() {
        super.onDestroyView()
        // Passing null removes every pending post on this handler, so nothing queued runs against
        // a destroyed view.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

}
