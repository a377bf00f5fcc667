// Joins e.d.a.a.y (shrunk configuration of Dynatrace OneAgent, which no registry serves): the
// stand-in's agent reports as a SaaS agent and times web requests.
package e.d.a.a.y

/** The kind of Dynatrace server. */
enum class a { SAAS, APPMON }

/** The agent's configuration: the server kind (c), and whether web requests are timed (k). */
class b(@JvmField val c: a, @JvmField val k: Boolean)

object c {
    @JvmStatic fun a() = b(e.d.a.a.y.a.SAAS, true)
}
