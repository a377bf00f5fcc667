/*
 * Destination for log lines, the user ID and exceptions.
 */
package app.logging2

interface LogSink {
    fun log(priority: Int, tag: String?, message: String)
    fun setUserId(id: String)
    fun logException(throwable: Throwable)
}
