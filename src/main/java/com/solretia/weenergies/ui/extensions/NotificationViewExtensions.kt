package com.solretia.weenergies.ui.extensions

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.common.ResourceText
import app.common.resolveText
import app.data.live.RxLiveData

/** The text with its arguments filled in. */
fun TextView.formatText(text: ResourceText): CharSequence = resolveText(text)

fun Fragment.formatText(text: ResourceText): CharSequence = requireContext().resolveText(text)

/** Each value of the live data, while the owner is started. */
fun <T> observeEvents(owner: LifecycleOwner, liveData: RxLiveData<T>, onValue: (T) -> Unit) = owner.observe(liveData, onValue)

/** [observe] under the name the profile screens call it by. */
fun <T> LifecycleOwner.reactOnMainThread(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)

/** "3 accounts": a customer's number of accounts as the screen shows it. */
fun androidx.fragment.app.Fragment.formatContractCount(count: app.common.ResourceText): String =
    requireContext().resolveText(count)
