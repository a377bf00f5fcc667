/*
 * Shows a web page inside a WebView, with both the URL and the layout taken from the launching
 * intent. Launcher.start builds that intent, and onCreate binds views after super.onCreate,
 * enables JavaScript, installs LinkWebViewClient and loads the url extra. Each lifecycle override
 * calls its matching e.d.a.c.a method before delegating to super, and onPause also reports the
 * pause to CollectionUtils.
 */
package com.solretia.weenergies.screens.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.CollectionUtils
import butterknife.BindView
import butterknife.ButterKnife
import com.solretia.weenergies.base.BaseActivity
import com.wecenergygroup.wps.R

class WebActivity : BaseActivity(false) {

    /**
     * Set by ButterKnife.bind in onCreate; since it is lateinit, reading it before binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.webview)
    lateinit var webview: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        e.d.a.c.a.e(this)
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this, window.decorView)

        val webSettings = webview.settings
        webSettings.javaScriptEnabled = true
        webview.webViewClient = LinkWebViewClient()
        // A missing "url" extra falls back to an empty string, so loadUrl always gets a non-null
        // String.
        webview.loadUrl(intent.getStringExtra("url") ?: "")
    }

    /**
     * Re-read from the intent on every access; when no "layout" extra was put,
     * activity_web_default is used.
     */
    override val layoutResId get() =
        intent.getIntExtra("layout", R.layout.activity_web_default)

    override fun onPause() {
        e.d.a.c.a.g(this)
        super.onPause()
        CollectionUtils.onActivityPaused(this)
    }

    override fun onDestroy() {
        e.d.a.c.a.f(this)
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        e.d.a.c.a.h(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        e.d.a.c.a.i(this)
        super.onPostResume()
    }

    override fun onRestart() {
        e.d.a.c.a.j(this)
        super.onRestart()
    }

    override fun onResume() {
        e.d.a.c.a.k(this)
        super.onResume()
    }

    override fun onStart() {
        e.d.a.c.a.l(this)
        super.onStart()
    }

    override fun onStop() {
        e.d.a.c.a.m(this)
        super.onStop()
    }

    /**
     * Passes each navigation request's URL back to loadUrl on the same view, then returns false.
     */
    class LinkWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url.toString())
            return false
        }
    }

    companion object Launcher {
        /**
         * The extras keys "url" and "layout" must match the ones onCreate and layoutResId read
         * back.
         */
        fun start(context: Context, url : String, layout: Int) {
            context.startActivity(Intent(context,
                   WebActivity::class.java).putExtra("url", url).putExtra("layout", layout))
        }
    }
}
