/*
 * Registers three date helpers as singletons: a DateProvider on the system default zone clock, a
 * DateTimeWrapper whose constructor argument the container resolves by type, and a DateFormatter.
 */
package app.di

import app.common.DateFormatter
import app.common.DateProvider
import app.common.DateTimeWrapper
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.threeten.bp.Clock

internal object DateTimeModule : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) = with(builder) {
        // The clock keeps the zone that is current when this singleton is first built. A later
        // zone change does not rebuild it.
        bind<DateProvider>() with singleton {
            DateProvider(
                Clock.systemDefaultZone()
            )
        }

        bind<DateTimeWrapper>() with singleton {
            DateTimeWrapper(
                instance()
            )
        }

        bind<DateFormatter>() with singleton {
            DateFormatter()
        }
    }
}
