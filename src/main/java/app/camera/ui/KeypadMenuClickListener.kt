/*
 * Handles a keypad menu choice for one row. Action 0 either opens the keypad screen or, with no
 * active session, sends a keypad code directly; any other action hands the row's clip to the clip
 * list's listener.
 */
package app.camera.ui

import android.content.Intent
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.keypad.view.KeyPadActivity
import com.caldeto.tc2.video.camera.view.CameraTabFragment
import com.caldeto.tc2.video.unicorn.cliplist.view.ClipListAdapter
import logging.Logger2
import session.SessionManager

class KeypadMenuClickListener(private val owner: RecyclerView.Adapter<*>,
                              private val position: Int,
                              private val action: Int)
    : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (action) {
            KEYPAD_OPEN_LOCKS -> {
                val adapter = owner as VideoListAdapter
                val fragment = adapter.listener as CameraTabFragment
                if (SessionManager.isSessionActive()) {
                    Logger2.info("CameraTabFragment", "displayKeyPadActivity ")
                    val keyPadIntent = Intent(fragment.activityContext, KeyPadActivity::class.java)
                    // The row position is passed as the security command extra, and the screen is
                    // started with request code 1.
                    keyPadIntent.putExtra("com.tc.universal.INTENT_EXTRA_SECURITY_COMMAND", position)
                    fragment.startActivityForResult(keyPadIntent, 1)
                } else {
                    // Without an active session, the position is sent with the code "-1" instead
                    // of opening the keypad.
                    fragment.sendKeypadCode(position, "-1")
                }
                return true
            }
            else -> {
                val adapter = owner as ClipListAdapter
                val clip = adapter.clips[position]
                adapter.listener.onClipMenuSelected(clip)
                return false
            }
        }
    }

    companion object {
        private const val KEYPAD_OPEN_LOCKS = 0
    }
}
