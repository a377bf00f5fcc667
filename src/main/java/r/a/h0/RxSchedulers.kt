// Joins the shrunk name of io.reactivex.schedulers.Schedulers (RxJava 2.2.21) and its field.
package r.a.h0

object a {
    @JvmStatic val c: io.reactivex.Scheduler get() = io.reactivex.schedulers.Schedulers.io()
}
