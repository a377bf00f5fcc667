package com.solretia.weenergies.base

import app.base.ErrorType
import arrow.core.Either

/**
 * What a screen shows: the value, or the error to show instead.
 */
typealias UIModelResult<T> = Either<ErrorType, T>
