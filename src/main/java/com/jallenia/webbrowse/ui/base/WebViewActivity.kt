/*
 * Puts a full-screen WebView on the activity and loads the address given in the "url" extra.
 */
package com.jallenia.webbrowse.ui.base

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** Shows the page of the "url" extra. */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        // With no "url" extra, onCreate returns here and the WebView stays blank.
        webView.loadUrl(intent.getStringExtra("url") ?: return)
    }
}
