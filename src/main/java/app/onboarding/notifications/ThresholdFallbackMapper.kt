/*
 * RxJava Function that hands result.d an AccountThresholdResolver bound to this mapper. That
 * resolver yields a preference's inputs value, or fallbackThreshold when it is null.
 */
package app.onboarding.notifications

import com.solretia.weenergies.models.AccountPreference
import io.reactivex.functions.Function
import p.b.d

class ThresholdFallbackMapper(
    val fallbackThreshold: Number
) : Function<p.b.a<Any?, AccountPreference>, p.b.a<Any?, Number>> {

    override fun apply(result: p.b.a<Any?, AccountPreference>): p.b.a<Any?, Number> {
        return result.d(AccountThresholdResolver(this))
    }

}
