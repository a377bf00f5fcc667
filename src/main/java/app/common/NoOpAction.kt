/*
 * An Action whose run only passes null to CollectionUtils.process.
 */
package app.common

import app.analytics.CollectionUtils
import io.reactivex.functions.Action

object NoOpAction : Action {
    override fun run() {
        CollectionUtils.process(null)
    }
}
