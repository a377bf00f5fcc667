/*
 * Takes an AttachedProfile, does nothing with it and returns Unit.
 */
package app.onboarding.account

import com.solretia.weenergies.models.AttachedProfile

private object AttachedProfileConsumer : Function1<AttachedProfile, Unit> {
    override fun invoke(p1: AttachedProfile) { }
}
