/*
 * Ties a BindableScreen's bind and unbind to its fragment's lifecycle. It registers itself as an
 * observer on construction, binds on each start, unbinds on each stop and unregisters on destroy,
 * so bind and unbind repeat as the fragment restarts.
 */
package com.solretia.weenergies.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.base.BindableScreen

abstract class LifecycleAwareDecorator(fragment: Fragment) : BindableScreen(fragment), LifecycleObserver {

  /**
   * If the fragment is already started, addObserver replays ON_START at once, so bind can run
   * during construction.
   */
  private val lifecycle = fragment.lifecycle.apply {
    addObserver(this@LifecycleAwareDecorator)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onStart(owner: LifecycleOwner) {
    bind()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onStop(owner: LifecycleOwner) {
    unbind()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy(owner: LifecycleOwner) {
    lifecycle.removeObserver(this)
  }
}
