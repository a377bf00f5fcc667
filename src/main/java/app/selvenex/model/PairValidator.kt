/*
 * Runs account validation for one entered value. It calls accountService.validate through the
 * validator's view model and feeds the response to InputPairMapper with the entered text.
 * ValidationResultMapper then maps the outcome for the input type.
 */
package app.selvenex.model

import app.base.ErrorType
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class PairValidator(internal val validator: ValidationMapper): Function<Pair<String, InputType>, SingleSource<p.b.a<ErrorType, Unit>>> {
    override fun apply(response: Pair<String, InputType>): SingleSource<p.b.a<ErrorType, Unit>> {
        return validator.repository.accountService.validate().
            flatMap(InputPairMapper(this, response.component1()))
            .map(ValidationResultMapper(response.component2()))
    }
}
