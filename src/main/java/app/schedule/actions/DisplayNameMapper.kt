package app.schedule.actions

import io.reactivex.functions.Function
import p.b.a
import p.b.d

object DisplayNameMapper : Function<a<*, *>, a<*, *>> {
    override fun apply(result: a<*, *>): a<*, *> {
        // Delegates to d with AccountDisplayNameSelector, with no casting or error mapping here.
        return result.d(AccountDisplayNameSelector)
    }
}
