package app.binding

import android.view.View
import android.view.ViewGroup

/**
 * The views of a partner sign-in page (layout fragment_login_partner): the root and the web view
 * the partner's page loads in ([webView]). The kind names the screen that built it.
 */
class WebViewHolder(
    @JvmField val kind: Int,
    @JvmField val root: ViewGroup,
    @JvmField val webView: View
)
