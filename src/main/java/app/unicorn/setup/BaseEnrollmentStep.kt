package app.unicorn.setup

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R

/**
 * One informational step of the camera enrollment flows: an image, a title, a message, the host's
 * Next button (primary) labelled primaryButtonText, a secondary button and an optional link, and
 * the step id that tells the steps apart (3 object motion, 4 setup success, 12 remove from wall,
 * 13 factory reset, 14 Bluetooth pairing, 15 reboot, 17 sound streaming ...). A resource id of
 * 0 or -1 leaves its view hidden.
 *
 * The steps give their six values positionally or under one of four sets of names; each set has
 * its own constructor (the last three are told apart on the JVM by a trailing unused parameter).
 *
 * The click hooks have several names. The primary action runs, from the first one a step
 * overrides: onPrimaryActionClicked, onPrimaryButtonClick, onPrimaryClicked, onPrimaryAction,
 * goToNextScreen, and at last the flow's next step. The secondary button runs
 * onSecondaryActionClicked, onSecondaryButtonClick, onSecondaryAction; the link runs onSkipClicked.
 */
open class BaseEnrollmentStep(
    val image: Int,
    val title: Int,
    val message: Int,
    val primaryButtonText: Int,
    val secondaryButtonText: Int,
    val stepId: Int
) : UnicornBaseEnrollmentFragment() {

    /** The text of the link under the buttons (0: no link). */
    var linkTextResId: Int = 0
        private set

    constructor(
        image: Int, title: Int, message: Int, primaryButtonText: Int, secondaryButtonText: Int,
        stepId: Int, linkTextResId: Int
    ) : this(image, title, message, primaryButtonText, secondaryButtonText, stepId) {
        this.linkTextResId = linkTextResId
    }

    constructor(
        title: Int, description: Int, primaryText: Int, secondaryText: Int, image: Int, stepId: Int,
        unused: String? = null
    ) : this(image, title, description, primaryText, secondaryText, stepId)

    constructor(
        imageResId: Int, subtitleResId: Int, descriptionResId: Int, titleResId: Int,
        nextLabelResId: Int, stepId: Int, unused: Boolean? = null
    ) : this(imageResId, subtitleResId, descriptionResId, titleResId, nextLabelResId, stepId)

    constructor(
        iconResId: Int, titleResId: Int, messageResId: Int, primaryButtonResId: Int,
        secondaryButtonResId: Int, stepId: Int, unused: Char? = null
    ) : this(iconResId, titleResId, messageResId, primaryButtonResId, secondaryButtonResId, stepId)

    private fun isSet(resId: Int) = resId != 0 && resId != -1

    /** The kind of step (its id), as the flows ask for it. */
    open fun getStepType(): Int = stepId

    override fun getLayoutId(): Int = R.layout.fragment_object_detection_screen

    override fun getNextButtonText(): Int = if (isSet(primaryButtonText)) primaryButtonText else R.string.next

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_object_detection_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    /** Shows the step's image and texts and wires its buttons. */
    open fun bindViews(view: View) {
        val imageView: ImageView? = view.findViewById(R.id.image_view_id)
        val titleView: TextView? = view.findViewById(R.id.title)
        val messageView: TextView? = view.findViewById(R.id.sub_title)
        val secondaryButton: Button? = view.findViewById(R.id.button_secondary)
        val linkView: TextView? = view.findViewById(R.id.description_bottom)
        if (isSet(image)) imageView?.setImageResource(image)
        if (isSet(title)) titleView?.setText(title)
        // The message may carry simple HTML markup.
        if (isSet(message)) {
            messageView?.text = Html.fromHtml(view.resources.getString(message), Html.FROM_HTML_MODE_COMPACT)
        }
        if (isSet(secondaryButtonText) && view.resources.getString(secondaryButtonText).isNotEmpty()) {
            secondaryButton?.visibility = View.VISIBLE
            secondaryButton?.setText(secondaryButtonText)
            secondaryButton?.setOnClickListener { onSecondaryActionClicked() }
        } else {
            secondaryButton?.visibility = View.GONE
        }
        if (isSet(linkTextResId) && view.resources.getString(linkTextResId).isNotEmpty()) {
            linkView?.visibility = View.VISIBLE
            linkView?.setText(linkTextResId)
            linkView?.setOnClickListener { onSkipClicked() }
        } else {
            linkView?.visibility = View.GONE
        }
    }

    override fun onNextClicked() = onPrimaryActionClicked()

    override fun onPrimaryActionClicked() = onPrimaryButtonClick()

    override fun onPrimaryButtonClick() = onPrimaryClicked()

    override fun onPrimaryClicked() = onPrimaryAction()

    override fun onPrimaryAction() = goToNextScreen()

    /** The primary action when a step names none: the flow's next step. */
    open fun goToNextScreen() {
        onNext()
    }

    companion object {
        val TAG: String = BaseEnrollmentStep::class.java.simpleName
        val TAG5: String = TAG
    }
}
