package com.solretia.weenergies.ui.extensions

import android.text.Spanned
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.common.resolveText
import app.data.live.RxLiveData

/** The text [value] (a ResourceText, a string resource id or a string) in the view's locale. */
fun View.localeAwareToString(value: Any?): String = resolveText(value)

/** The string as styled text, its HTML tags applied. */
fun String.formatHTMLWithReplacements(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** Hands each value of [source] to onValue while the fragment's screen lives. */
fun <T> LifecycleOwner.observeInFragment(source: RxLiveData<T>, onValue: (T) -> Unit) = observe(source, onValue)
