/*
 * Rx consumer that wraps its stored visibility flag with uiModelSuccess and pushes it into
 * whichever processor it receives; launchNotificationSetting passes backButtonVisible as that
 * flag.
 */
package app.account.alerts

import app.base.ErrorType
import app.base.uiModelSuccess
import app.common.LatestValueProcessor
import io.reactivex.functions.Consumer

class UiModelEmitter(private val visible: Boolean) : Consumer<LatestValueProcessor<p.b.a<ErrorType, Boolean>>> {

    override fun accept(t: LatestValueProcessor<p.b.a<ErrorType, Boolean>>) {
        t.onNext(visible.uiModelSuccess)
    }
}
