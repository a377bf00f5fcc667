/*
 * RxJava Function that hands result.d a PromptScreenStyleMapper bound to this transform. viewModel
 * stays public because that mapper reads its remoteConfig to choose the button label.
 */
package app.onboarding.notifications

import app.account.domain.DataError
import com.solretia.weenergies.models.MeterType
import com.solretia.weenergies.utils.PromptScreenViewDecorator
import io.reactivex.functions.Function
import p.b.d

class PromptScreenStyleTransform(
    val viewModel: NotificationSettingsViewModel
) : Function<
    p.b.a<DataError, MeterType>,
    p.b.a<DataError, PromptScreenViewDecorator.Parameters>
> {

    override fun apply(result: p.b.a<DataError, MeterType>): p.b.a<DataError, PromptScreenViewDecorator.Parameters> {
        return result.d(PromptScreenStyleMapper(this))
    }

}
