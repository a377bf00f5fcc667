package app.onboarding.account

import app.data.ProfileStatus
import app.ui.Destination

/**
 * Relies on ProfileStatus declaration order, so reordering or inserting constants changes the
 * destination; ordinals 0 and 1 share AccessReady.
 */
internal object StatusToStepMapper : Function1<ProfileStatus, Destination> {
    override fun invoke(p1: ProfileStatus): Destination {
        // Maps the profile status, by its declaration order, to a destination
        return when (p1.ordinal) {
            0, 1 -> Destination.AccessReady
            2 -> Destination.FullReady
            3 -> Destination.CustomerNumberReady
            4 -> Destination.FullIncomplete
            else -> Destination.DefaultStatus
        }
    }
}
