/*
 * Handles an incoming deep link. When its URI matches urlPattern, it starts LoginActivity and
 * passes the guid and url query values; it finishes itself in every case.
 */
package com.caldeto.tc2.core.view

import android.content.Intent
import android.os.Bundle
import com.caldeto.tc2.login.view.LoginActivity
import java.util.Locale
import java.util.regex.Pattern

class ParseDeepLinkActivity : BaseActivity() {

    private val guidParam = "guid"
    private val urlParam = "url"
    private val urlPattern = "^(https?|ftp)://[a-zA-Z0-9.-]+(:[0-9]+)?(/.*)?$"
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.data?.let {
            val url = it.toString()
            val pattern = Pattern.compile(urlPattern, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(url)
            if (matcher.matches()) {
                val userId = it.getQueryParameter(guidParam)
                val token = it.getQueryParameter(urlParam)

                val loginActivityIntent = Intent(this, LoginActivity::class.java)
                // These extras are added only when guid is present. USER gets the constant "GUID",
                // TOKEN gets the guid value, and URL gets the url value, which may be null.
                userId?.let {user ->
                    loginActivityIntent.putExtra(
                        "com.tc.universal.INTENT_EXTRA_FTUI_USER",
                        guidParam.uppercase(Locale.ROOT)
                    )
                    loginActivityIntent.putExtra("com.tc.universal.INTENT_EXTRA_FTUI_TOKEN", user)
                    loginActivityIntent.putExtra("com.tc.universal.INTENT_EXTRA_FTUI_URL", token)
                }
                startActivity(loginActivityIntent)
            }
        }
        finish()
    }

}
