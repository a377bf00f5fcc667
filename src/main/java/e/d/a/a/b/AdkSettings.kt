// Joins e.d.a.a.b (shrunk settings of Dynatrace OneAgent, which no registry serves): the server the
// stand-in's agent reports to.
package e.d.a.a.b

import e.d.a.a.y.b as Configuration

object l {
    /** The server id that request tags carry. */
    @JvmField var c = 1

    /** The configuration, once the agent has started. */
    @JvmField var g: Configuration? = null
}
