/*
 * Shows a dialog whose message links open AboutActivity with a privacy-policy extra instead of
 * their URLs. The continue button and the close image both run the optional close callback and
 * then dismiss. The context is captured in onAttach and used later by the link click handler.
 */
package app.unicorn.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FeedbackDialogBinding2
import com.caldeto.tc2.about.AboutActivity
import com.northstar.connect.R

class PrivacyPolicyFragment : androidx.fragment.app.DialogFragment() {
    /**
     * Set by the caller; it runs before dismissal from either button and is skipped when null.
     */
    var onCloseCallback: (() -> Unit)? = null
    lateinit var mContext: Context
    lateinit var mBindingFeedback: FeedbackDialogBinding2

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBindingFeedback = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_unicorn_clip_policy_dialog,
            container,
            false
        ) as FeedbackDialogBinding2
        // Without this movement method, the ClickableSpans set below would not react to taps.
        mBindingFeedback.messageText.movementMethod = LinkMovementMethod.getInstance()
        mBindingFeedback.continueButton.setOnClickListener {
            onCloseCallback?.invoke()
            dismiss()
        }
        val text = mBindingFeedback.messageText
        val strBuilder =
            SpannableStringBuilder.valueOf(text.text)
        val span =
            strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
        // Each URLSpan gets a ClickableSpan over the same start and end. With no URLSpans, the
        // text is set back unchanged.
        for (s in span) {
            strBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mContext.startActivity(Intent(mContext, AboutActivity::class.java).apply {
                        putExtra("PrivacyPolicyIntent", 2)
                    })
                }
            }, strBuilder.getSpanStart(s), strBuilder.getSpanEnd(s), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Removing the URLSpan after adding its replacement leaves only the ClickableSpan on
            // that range, so the URL itself is never opened.
            strBuilder.removeSpan(s)
        }
        text.text = strBuilder
        mBindingFeedback.closeImage.setOnClickListener{
            onCloseCallback?.invoke()
            dismiss()
        }
        return mBindingFeedback.root
    }
}
