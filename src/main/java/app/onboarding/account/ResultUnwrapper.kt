package app.onboarding.account

import io.reactivex.functions.Function
import p.b.d

/**
 * Stateless singleton, so one instance serves every stream.
 */
internal object ResultUnwrapper : Function<p.b.a<*, InputStep>, p.b.a<*, *>> {
    override fun apply(p1: p.b.a<*, InputStep>): p.b.a<*, *> {
        // replaces the success value with Unit
        return p1.d(NoOpStepConsumer)
    }
}
