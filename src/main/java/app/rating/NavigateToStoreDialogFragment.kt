/*
 * Shows a dialog that either opens the store page for this app's package or declines, logging
 * analytics for each choice. show replaces any fragment already under its fixed tag, onAttach
 * stores the context, and onCreateView routes both buttons to onClick. After handling either
 * button, onClick dismisses the dialog through AppRatingManager.
 */
package app.rating

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.caldeto.tc2.core.utils.UIUtils
import com.northstar.connect.R

import logging.Logger2

import app.analytics.AppHelper
import rating.AppRatingManager

class NavigateToStoreDialogFragment : androidx.fragment.app.DialogFragment(), View.OnClickListener {

  var mContext: Context? = null

  /**
   * Ignores the tag argument. An IllegalStateException from the transaction is only logged, and
   * the dialog is then not shown.
   */
  override fun show(manager: FragmentManager, tag: String?) {
    try {
      val ft = manager.beginTransaction()
      val prev = manager.findFragmentByTag("navigate_to_play_store")
      if (prev != null) {
        ft.remove(prev)
      }
      ft.add(this, "navigate_to_play_store")
      ft.commit()
    } catch (ex: IllegalStateException) {
      Logger2.debug("NavigateToPlayStoreDialogFragment", "IllegalStateException :$ex")
    }
  }

  /**
   * A Click listener for navigate to play store and not now button
   */
  override fun onClick(v: View) {
    when (v.id) {
      R.id.navigate_to_play_store -> {
        AppHelper.tagEventSingle(mContext, "Rate app - Play store", "Action", "Go to store")
        // Opens the store using this app's own package name, and needs mContext set by onAttach.
        UIUtils.openPlayStore(mContext!!, mContext!!.packageName)
      }
      R.id.not_now_text_view -> AppHelper.tagEventSingle(mContext, "Rate app - Play store",
          "Action", "No thanks")
    }
    // Runs after the when block for any clicked view id, including ids the block does not match.
    AppRatingManager.dismissPlayStoreDialog()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    this.mContext = context
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    val v = inflater.inflate(R.layout.fragment_navigate_play_store, container, false)
    val navToStore = v.findViewById<View>(R.id.navigate_to_play_store)
    navToStore.setOnClickListener(this)
    val notNowView = v.findViewById<View>(R.id.not_now_text_view)
    notNowView.setOnClickListener(this)
    return v
  }

}
