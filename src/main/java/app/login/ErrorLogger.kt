/*
 * Passes each received throwable to the broadcast logger's error method.
 */
package app.login

import app.logging.Logger
import r.a.d0.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.broadcast.error(error)
    }
}
