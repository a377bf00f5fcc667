package account.repository

import app.account.domain.DataError
import app.account.domain.dataModel
import p.b.d

// Maps the delete response to a result carrying Unit
object CacheResultUnwrapper : (z.f0.a.c<Any>) -> p.b.a<DataError, Unit> {
  /**
   * NoOpConsumer2 returns Unit for any value, matching the Unit result type.
   */
  override fun invoke(it: z.f0.a.c<Any>) = it.dataModel.d(NoOpConsumer2)
}
