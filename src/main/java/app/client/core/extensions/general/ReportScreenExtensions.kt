package app.client.core.extensions.general

import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import app.analytics.CollectionUtils
import app.analytics.observe
import app.common.FormattedFieldBase
import app.common.LoadingSpinnerViewModel
import app.data.live.RxLiveData
import io.reactivex.Flowable

/** Hands each value of the live data to [onValue] while this screen is started. */
fun <T> LifecycleOwner.publish(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)

/** Hands each item of the stream to [onValue] while this screen is started. */
fun <T> LifecycleOwner.publish(publisher: org.reactivestreams.Publisher<T>, onValue: (T) -> Unit) = observe(publisher, onValue)

/** As [publish]; a source that ends empty hands on nothing, so the view keeps what it shows. */
fun <T> LifecycleOwner.publishIfContent(liveData: RxLiveData<T>, onValue: (T) -> Unit) = observe(liveData, onValue)

/** The stream, showing the loading spinner while it loads. */
fun <T> Flowable<T>.subscribeAndLive(spinner: LoadingSpinnerViewModel?): Flowable<T> = CollectionUtils.withLoading(this, spinner)

/** Formats what is typed into the field as the formatter says (a phone number's mask). */
fun EditText.addInputWatcher(formatter: FormattedFieldBase) = CollectionUtils.applyFilteringTextWatcher(this, formatter)
