package com.solretia.weenergies.screens.overview

import app.base.ErrorType
import arrow.core.Either
import org.reactivestreams.Subscriber
import support.helpers.SinkHelpers

/** Sends [value] to this relay as a success (SinkHelpers.emitToSink, called on the relay). */
fun <T> Subscriber<in Either<ErrorType, T>>.emitToSink(value: T) = SinkHelpers.emitToSink(value, this)
