/*
 * Hands IsServiceChoiceActive to d, so a status result becomes a Boolean result; CanShowMapper
 * applies it after fetching the status.
 */
package app.overview.cards

import com.solretia.weenergies.models.ServiceChoiceStatus
import io.reactivex.functions.Function
import p.b.d

internal object ServiceChoiceStatusMapper
    : Function<p.b.a<*, ServiceChoiceStatus>, p.b.a<*, Boolean>> {
    override fun apply(result: p.b.a<*, ServiceChoiceStatus>) = result.d(IsServiceChoiceActive)
}
