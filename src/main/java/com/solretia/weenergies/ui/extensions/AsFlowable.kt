/*
 * Turns a Single into a Flowable through CollectionUtils.asFlowable.
 */
package com.solretia.weenergies.ui.extensions

import app.analytics.CollectionUtils
import io.reactivex.Flowable
import io.reactivex.Single

fun <T> Single<T>.asFlowable(): Flowable<T> = CollectionUtils.asFlowable(this)
