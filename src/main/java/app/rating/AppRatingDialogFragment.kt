/*
 * Shows the app rating dialog and turns each button press into preference writes, analytics events
 * and a dismissal through AppRatingManager. show swaps in this fragment under a fixed tag, and
 * onAttach stores the context that onClick relies on. onCreateView wires every button to onClick
 * and hands rating bar touches to RatingTouchListener, which enables submit and sets the rating.
 * On submit, a rating of at least minStoreRating goes to listener, and any lower rating opens
 * FeedbackActivity.
 */
package app.rating

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.caldeto.tc2.core.feedback.view.FeedbackActivity
import com.caldeto.tc2.core.utils.PreferenceUtils
import com.caldeto.tc2.customviews.TCTextView
import com.northstar.connect.R

import logging.Logger2

import app.analytics.AppHelper
import rating.AppRatingManager

class AppRatingDialogFragment : DialogFragment(), View.OnClickListener {

  interface RatingListener {
    fun onHighRating()
  }

  /**
   * Submit compares against this value, so a 4.0 or 5.0 rating reaches onHighRating and a 3.0 goes
   * to FeedbackActivity.
   */
  val minStoreRating = 4

  /**
   * A Custom OnTouches listener for the rating bar to implement
   * custom behaviour on the rating bar.
   */
  val touchListener = RatingTouchListener(this)

  var submitView: TCTextView? = null
  var ratingBar: RatingBar? = null
  /**
   * Must be set before a high rating is submitted, because onClick dereferences it with !!.
   */
  var listener: RatingListener? = null
  /**
   * Filled in onAttach; reading it before attach throws UninitializedPropertyAccessException.
   */
  lateinit var mContext: Context

  /**
   * The tag argument is ignored. The removal and the add run in one transaction, so at most one
   * fragment stays under this tag, and an IllegalStateException from commit is only logged.
   */
  override fun show(manager: FragmentManager, tag: String?) {
    try {
      val fragTransaction = manager.beginTransaction()
      val prev = manager.findFragmentByTag("app_rating_fragment")
      if (prev != null) {
        Logger2.info("b", "removing existing dialog fragment and adding")
        fragTransaction.remove(prev)
      }
      fragTransaction.add(this, "app_rating_fragment")
      fragTransaction.commit()
    } catch (ex: IllegalStateException) {
      Logger2.error("AppRatingDialogFragment", "IllegalStateException :$ex")
    }
  }

  /**
   * A single click listener for all buttons of the dialog.
   */
  override fun onClick(v: View) {
    // Runs first for every view id, including unknown ones, before any preference is written.
    AppRatingManager.dismissRatingDialog()
    when (v.id) {
      R.id.submit_app_rating_text_view -> {
        AppRatingManager.saveLastRatedVersion(mContext)
        // Submit and Not now both reset the display time and login count, and only Submit and No
        // thanks save the rated version.
        PreferenceUtils.putLongPref(System.currentTimeMillis(), mContext, "app_rating_last_displayed")
        PreferenceUtils.putIntPref(DEFAULT_VALUE, mContext, "times_logged_in")
        if (ratingBar!!.rating >= minStoreRating) {
          listener!!.onHighRating()
        } else {
          val intent = Intent(mContext, FeedbackActivity::class.java)
          // toInt truncates the float rating, so 3.0 is sent as 3.
          intent.putExtra("rating", ratingBar!!.rating.toInt())
          mContext.startActivity(intent)
        }
        AppHelper.tagEventSingle(mContext, "Application Rate - Prompt", "Action",
            "Rated")
        AppHelper.tagEventSingle(mContext, "Application Rating", "Rating", ratingBar!!.rating.toString())
      }

      R.id.no_thanks_text_view -> {
        AppRatingManager.saveLastRatedVersion(mContext)
        AppHelper.tagEventSingle(mContext, "Application Rate - Prompt", "Action",
            "No thanks")
      }

      R.id.app_rating_not_now_text_view -> {
        PreferenceUtils.putLongPref(System.currentTimeMillis(), mContext, "app_rating_last_displayed")
        PreferenceUtils.putIntPref(DEFAULT_VALUE, mContext, "times_logged_in")
        AppHelper.tagEventSingle(mContext, "Application Rate - Prompt", "Action",
            "Not now")
      }

      else -> Logger2.debug("b", "no action taken")
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    this.mContext = context
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    val rootView = inflater.inflate(R.layout.fragment_app_rating, container, false)
    val bundle = arguments
    // This is null only when there are no arguments. Only a true value hides No thanks.
    val fromSettings = bundle?.getBoolean("from_settings")
    submitView = rootView.findViewById<View>(R.id.submit_app_rating_text_view) as TCTextView?
    submitView?.setOnClickListener(this)
    val notNowView = rootView.findViewById<View>(R.id.app_rating_not_now_text_view)
    notNowView.setOnClickListener(this)
    ratingBar = rootView.findViewById<View>(R.id.app_rating_bar) as RatingBar?
    ratingBar?.setOnTouchListener(touchListener)
    val noThanksView = rootView.findViewById<View>(R.id.no_thanks_text_view) as TCTextView
    noThanksView.setOnClickListener(this)
    Logger2.debug("b", "from settings $fromSettings")
    if (fromSettings == true) {
      noThanksView.visibility = View.GONE
    }
    return rootView
  }

  companion object {
    /**
     * Written to times_logged_in after Submit or Not now.
     */
    const val DEFAULT_VALUE = 0
  }

}
