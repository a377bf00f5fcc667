package app.overview.cards

import app.account.domain.DataError
import app.account.domain.flatMapRightSingle
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Where the card may show, the selected account's own service choice status decides
 * (CanAccessServiceChoiceMapper); errors pass through.
 */
class ResultMapper(
    val owner: ServiceChoiceCardViewModel
) : Function<p.b.a<DataError, Boolean>, Single<p.b.a<DataError, Boolean>>> {
  override fun apply(it: p.b.a<DataError, Boolean>): Single<p.b.a<DataError, Boolean>> =
      it.flatMapRightSingle(onRight = CanAccessServiceChoiceMapper(this))
}
