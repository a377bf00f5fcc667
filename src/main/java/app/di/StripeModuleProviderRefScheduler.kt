/*
 * Subclasses y.a.a.e0 with r.a.t_2 as its type argument; this is looked up with the tag
 * IO_SCHEDULER.
 */
package app.di

class StripeModuleProviderRefScheduler : y.a.a.e0<r.a.t_2>()
