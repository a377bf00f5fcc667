/*
 * Forwards each Throwable it is given to a0.a.a.d.c and does nothing else.
 */
package app.dashboard

class ErrorLogger : r.a.d0.e_2<Throwable> {

    override fun accept(it: Throwable) {
        a0.a.a.d.c(it)
    }
}
