package com.solretia.weenergies.screens.zennevia

import app.base.ErrorType
import arrow.core.Either
import io.reactivex.functions.Function

/** Terms are shown only when there is some text of them; an error passes on. */
internal object TermsValidityMapper2 : Function<Either<ErrorType, String>, Either<ErrorType, Boolean>> {
    override fun apply(terms: Either<ErrorType, String>): Either<ErrorType, Boolean> = terms.map { it.isNotBlank() }
}
