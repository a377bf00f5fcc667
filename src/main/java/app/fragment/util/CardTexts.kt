package app.fragment.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.analytics.observe
import app.common.ResourceText
import app.common.resolveText
import app.data.live.RxLiveData

/** The text [text] stands for, in the fragment's resources. */
fun Fragment.formatText(text: ResourceText): CharSequence = requireContext().resolveText(text)

/** Hands each value of [source] to onValue while the screen lives. */
fun <T> LifecycleOwner.subscribeMaybe(source: RxLiveData<T>, onValue: (T) -> Unit) = observe(source, onValue)

/** Hands each value of [source] to onValue while the screen lives. */
fun <T> LifecycleOwner.subscribeMaybe(source: org.reactivestreams.Publisher<T>, onValue: (T) -> Unit) = observe(this, source, onValue)
