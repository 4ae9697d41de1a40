package app.instructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R

/**
 * The first screen of a camera's installation: it asks which mounting instructions to follow.
 * The button opens the installation instructions (launchInstallationFlutter); the link under it
 * skips them and goes on to pairing the camera over Bluetooth (onPairBluetoothClicked). Each
 * camera type gives the texts and the button style.
 */
abstract class MountingInstructionsBaseFragment : UnicornBaseEnrollmentFragment() {

    abstract fun getFirstFollowMountingText(): String

    abstract fun getViewAllInstructionText(): String

    abstract fun getSkipAndInstructionsText(): String

    abstract fun getSkipInstructionsText(): String

    abstract fun getSelectInstructionText(): String

    abstract fun getWhichInstructionText(): String

    /** Opens the camera's installation instructions. */
    abstract fun launchInstallationFlutter()

    /** Skips the instructions and goes on to pairing over Bluetooth. */
    open fun onPairBluetoothClicked() {
        navigateToScreen("PAIR_BLUETOOTH")
    }

    /** Gives the instructions button the camera type's look (nothing by default). */
    open fun styleButton(button: AppCompatButton?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mounting_instructions, container, false)
        view.findViewById<TextView>(R.id.title)?.text = getWhichInstructionText()
        view.findViewById<TextView>(R.id.sub_title)?.text = getSelectInstructionText()
        view.findViewById<TextView>(R.id.description)?.text = getFirstFollowMountingText()
        view.findViewById<TextView>(R.id.description_bottom)?.text = getSkipAndInstructionsText()

        val primaryButton: AppCompatButton? = view.findViewById(R.id.button_primary)
        primaryButton?.text = getViewAllInstructionText()
        styleButton(primaryButton)
        primaryButton?.setOnClickListener { launchInstallationFlutter() }

        val skipLink: TextView? = view.findViewById(R.id.button_secondary)
        skipLink?.text = getSkipInstructionsText()
        skipLink?.setOnClickListener { onPairBluetoothClicked() }
        return view
    }
}
