package app.util.ext

import android.util.Patterns
import app.base.ErrorType
import arrow.core.Either
import io.reactivex.Single

/** A US phone number: ten digits. */
fun isValidPhone(digits: String): Boolean = digits.length == 10 && digits.all(Char::isDigit)

fun isValidEmail(email: String): Boolean = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

/** The mapped answer of a save (see EmptyResultMapper) as the screen's unit result. */
@Suppress("UNCHECKED_CAST")
fun Single<Any>.asSingleResult(): Single<Either<ErrorType, Unit>> = map { it as Either<ErrorType, Unit> }
