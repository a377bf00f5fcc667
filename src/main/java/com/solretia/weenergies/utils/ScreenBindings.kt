package com.solretia.weenergies.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.analytics.observe
import app.common.viewModelFactoryFor
import app.data.live.RxLiveData
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.reactivestreams.Publisher

/**
 * Binds the screen's view model: [create] builds it from the screen's Kodein once, and the
 * screen's ViewModelStore keeps that instance across configuration changes.
 */
inline fun <reified VM : ViewModel> Kodein.Builder.bindViewModel(owner: ViewModelStoreOwner,
                                                                  noinline create: DKodein.() -> VM) {
    bind<VM>() with provider {
        ViewModelProvider(owner, dkodein.viewModelFactoryFor(create)).get(VM::class.java)
    }
}

/**
 * Hands each value that [data] publishes to [observer] for as long as this screen lives (the
 * observe of app.analytics under the name the landing screen calls it by).
 */
fun <T> LifecycleOwner.observeSafely(data: RxLiveData<T>, observer: (T) -> Unit) = observe(data, observer)

/**
 * A view model stream, observed as live data: subscribed while this screen is started.
 */
fun <T> LifecycleOwner.observeSafely(publisher: Publisher<T>, observer: (T) -> Unit) =
    observe(app.analytics.ScreenLiveData(publisher), observer)

/**
 * Lays the screen out under a transparent status bar, so its background fills the window.
 */
fun applyWindowConfig(activity: Activity) {
    activity.window.apply {
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        statusBarColor = Color.TRANSPARENT
    }
}
