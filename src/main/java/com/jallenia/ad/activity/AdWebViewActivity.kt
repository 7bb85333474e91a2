/*
 * Shows the page named by the "url" extra in a WebView, or about:blank when the extra is absent.
 * The companion's static handlers take the activity and the clicked view: one steps back through
 * the page history and finishes the screen only once there is no history left, and the other
 * finishes it at once.
 */
package com.jallenia.ad.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.ad.R
import unnamed.ClickDispatcher2
import unnamed.ViewClickListener

/** Shows an ad's landing page (the "url" extra). */
class AdWebViewActivity : AppCompatActivity() {

    companion object {
        /** Back: goes back in the page history, or closes the screen. */
        @JvmStatic
        fun handleClick(activity: AdWebViewActivity, view: View) {
            val webView = activity.findViewById<WebView>(R.id.web_view)
            if (webView.canGoBack()) webView.goBack() else activity.finish()
        }

        /** Close. */
        @JvmStatic
        fun onViewClick(activity: AdWebViewActivity, view: View) {
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_web_view)
        val webView = findViewById<WebView>(R.id.web_view)
        // A plain WebViewClient keeps followed links loading in this WebView instead of handing
        // them to an outside browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url") ?: "about:blank")
        findViewById<View>(R.id.bt_back).setOnClickListener(ClickDispatcher2(0, this))
        findViewById<View>(R.id.bt_close).setOnClickListener(ViewClickListener(0, this))
    }
}
