// Joins e.d.a.a.b0 (shrunk privacy settings of Dynatrace OneAgent, which no registry serves): which
// events the stand-in's agent may capture.
package e.d.a.a.b0

import e.d.a.a.q_2

class c private constructor(dataCollectionOff: Boolean, crashReporting: Boolean) {
    /** The event types captured: all of them, none once data collection is off. */
    @JvmField val k = EventTypes(!dataCollectionOff)

    class EventTypes internal constructor(private val captured: Boolean) {
        fun a(type: q_2) = captured
    }

    companion object {
        private val current = c(false, false)

        @JvmStatic fun a() = current

        @JvmStatic fun b(dataCollectionOff: Boolean, crashReporting: Boolean) = c(dataCollectionOff, crashReporting)
    }
}
