/*
 * Binds two singleton t_2 instances under tags UI_SCHEDULER and IO_SCHEDULER; NetworkModule
 * retrieves IO_SCHEDULER by this exact tag.
 */
package app.di

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton
import r.a.t_2

val SchedulerModule: Kodein.Builder.() -> Unit = {
    bind<t_2>(tag = "UI_SCHEDULER") with singleton { r.a.a0.a.a.a() }
    bind<t_2>(tag = "IO_SCHEDULER") with singleton { r.a.h0.a.c }
}
