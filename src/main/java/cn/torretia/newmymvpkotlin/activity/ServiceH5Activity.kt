/*
 * Shows a single WebView as the whole screen and loads the address from url(), which subclasses
 * override to show other pages.
 */
package cn.torretia.newmymvpkotlin.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.tool.AppConst

/** A web page filling the screen: the online service of AppConst.getContactUrl(). */
open class ServiceH5Activity : AppCompatActivity() {

    open fun url(): String = AppConst.getContactUrl()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(url())
    }
}
