// Joins the shrunk name of io.reactivex.internal.functions.Functions (RxJava 2.2.21) and its fields.
package r.a.e0.b

import io.reactivex.internal.functions.Functions

object a {
    @JvmField val c: io.reactivex.functions.Action = Functions.EMPTY_ACTION
    @JvmField val d: io.reactivex.functions.Consumer<Any?> = Functions.emptyConsumer()
    @JvmField val e_4: io.reactivex.functions.Consumer<Throwable> = Functions.ON_ERROR_MISSING
}
