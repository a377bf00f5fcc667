/*
 * Continues card submission from an earlier result. A Right value is wrapped in a Single and
 * flat-mapped through a CardSaveMapper built from this mapper. A Left is re-emitted as a Single
 * holding a new Left with the same i value.
 */
package app.paymentmethods

import com.stripe.android.model.Card
import p.b.a
import r.a.Single
import r.a.d0.Function
import r.a.e0.e.f.SingleJust
import arrow.core.Either
import p.b.i

class CardSubmitMapper(val viewModel: PaymentMethodsViewModel, val card: Card?, val zipCode: String, val name: String, val billingAddress: String) : Function<Any, Any> {

  override fun apply(result: Any): Any {
    val temp = result as a<*, *>

    return when (temp) {
      is Either.Right -> Single.just(temp.i).flatMap(CardSaveMapper(this) as Function<Any?, Single<Any>>)
      is Either.Left -> SingleJust(Either.Left(temp.i))
    }
  }
}
