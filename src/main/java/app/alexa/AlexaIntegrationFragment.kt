/*
 * Shows a fixed external integration page in a web view with JavaScript on, and retries that page
 * once if its main-frame load fails. onCreate creates the presenter and attaches the fragment
 * before any view exists. onCreateView then inflates the layout, sets up the web view and starts
 * the load. The inner client shares the fallbackLoaded flag with the fragment, and this code never
 * clears the flag once it is set.
 */
package app.alexa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.camera.CameraPresenter
import app.view.BaseView
import com.caldeto.tc2.core.view.BaseFragment
import com.northstar.connect.R
import logging.Logger2

class AlexaIntegrationFragment : BaseFragment() {
    private lateinit var webView:WebView
    var fallbackLoaded:Boolean = false
    val TAG = "AlexaIntegrationFragment"
    private lateinit var mPresenter: BaseView

    fun getWebView():WebView{
        return webView;
    }

    /**
     * mPresenter is lateinit, so this throws if called before onCreate assigns it.
     */
    override fun getPresenter(): BaseView {
        return mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUp()
        mPresenter = CameraPresenter(1)
        mPresenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view: View = inflater.inflate(R.layout.fragment_alexa_integration, container, false)

        // Inflate the layout for this fragment
        this.webView = (view.findViewById(R.id.alexa_integration_web_view) as WebView);
        // This call is static, so it turns off content debugging for every web view in the app
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)
        getWebView()!!.getSettings().setJavaScriptEnabled(true)
        getWebView()!!.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
        getWebView()!!.setWebViewClient(AlexaWebViewClient())
        getWebView()!!.loadUrl("https://www.amazon.com/dp/B07B8PPVHH");

        return view
    }

    internal inner class AlexaWebViewClient : WebViewClient() {
        /**
         * This runs for each failed resource. Sub-resource errors are only logged, and only the
         * first main-frame failure reloads the page.
         */
        override fun onReceivedError(view: WebView?, req: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, req, error)
            Logger2.log(TAG, "webview loading onReceivedError:" + error)
            // Reload the failed URL only once
            if (!fallbackLoaded && req?.isForMainFrame == true) {
                getWebView().loadUrl(req?.getUrl().toString())
                fallbackLoaded = true
            }
        }
    }

}
