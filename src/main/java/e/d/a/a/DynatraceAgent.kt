// Joins e.d.a.a (shrunk com.dynatrace.android.agent of Dynatrace OneAgent, which no registry serves)
// to the stand-in in stubs/com/dynatrace: the actions of each thread (a, m, n_2, s_2), whose
// timing and events go to the stand-in's DTXAction, the request tags (w_2) and events (l) that
// app/util/AppUtils.java makes, the agent's state (i, o_2, r_2) and its event types (q_2).
package e.d.a.a

import com.dynatrace.android.agent.Dynatrace
import e.d.a.a.b.l as Settings
import e.d.a.a.b0.c as PrivacySettings
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/** The open actions of each thread, newest last. */
object a {
    @JvmField val a: ThreadLocal<Vector<m>> = object : ThreadLocal<Vector<m>>() {
        override fun initialValue() = Vector<m>()
    }

    /** Drops the actions of this thread that were already left. */
    @JvmStatic fun a() {
        a.get().removeAll { it.left }
    }
}

/** The agent's core. */
object i {
    class State {
        /** Set once the agent has started. */
        @JvmField val i_2 = AtomicBoolean()
    }

    @JvmField val e_4 = State()

    /** Reports the identify-user event: tags the session with userId. */
    @JvmStatic
    fun a(userId: String, eventType: Int, parentId: Long, extra: Any?, settings: PrivacySettings, serverId: Int) {
        Dynatrace.identifyUser(userId)
    }
}

/** An event, named k, under the action or session d_4. */
class l(@JvmField val k: String, type: Int, eventType: q_2, @JvmField val d_4: Long, settings: PrivacySettings, serverId: Int) {
    @JvmField val m_2: Long = m.v.incrementAndGet()
}

/** An action named name, timed by the stand-in's DTXAction from now until leave(). */
open class m(name: String) {
    @JvmField val m_2: Long = v.incrementAndGet()
    @JvmField val h: PrivacySettings = PrivacySettings.a()
    @JvmField val i_2: Int = Settings.c
    internal var left = false
    private val action = Dynatrace.enterAction(name)

    /** The tag of a web request within this action, or null once it was left. */
    fun l(): w_2? = if (left) null else w_2(m_2, i_2, h)

    /** Reports event within this action. */
    fun i(event: l) = action.reportEvent(event.k)

    fun leave() {
        left = true
        action.leaveAction()
    }

    companion object {
        /** The ids of actions and events. */
        @JvmField val v = AtomicLong()
        /** Events outside any session, by thread id. */
        @JvmField val x: MutableMap<Long, Vector<l>> = ConcurrentHashMap()
    }
}

/** A root action: web requests outside a thread's user actions belong to it. */
class n_2(name: String) : m(name) {
    fun n(): w_2? = l()

    companion object {
        /** The open root action; the stand-in opens none. */
        @JvmField var L: n_2? = null
    }
}

object o_2 {
    /** The tag of the OkHttp interceptor's log lines. */
    @JvmField val a_4 = "caa-aOkInterceptor"

    /** Whether the agent captures data: once it has started. */
    @JvmStatic fun a() = i.e_4.i_2.get()
}

enum class q_2 { PLACEHOLDER, WEB_REQUEST }

object r_2 {
    /** Debug logging of the agent. */
    @JvmField var b = false
}

/** An action that web requests never belong to. */
class s_2(name: String) : m(name)

/** The tag of a web request in the action parentId, as the x-dynatrace header carries it. */
class w_2(parentId: Long, serverId: Int, settings: PrivacySettings) {
    @JvmField val b_4 = "MT_3_${serverId}_${parentId}_${requests.incrementAndGet()}"

    override fun toString() = b_4

    private companion object {
        val requests = AtomicLong()
    }
}
