/*
 * Implements RxJava's Function5 over five p.b.a values: calls g, w, x, y and e on them, with a
 * ZipLambda5 that feeds its tuple's five fields to combiner.
 */
package app.common

import io.reactivex.functions.Function5

/** Combines five results into one by applying [combiner] to their values. **/
internal class CombineLatest5<T1, T2, T3, T4, T5, R>(val combiner: (t1: T1, t2: T2, t3: T3, t4: T4, t5: T5) -> R) : Function5<p.b.a<*, T1>, p.b.a<*, T2>, p.b.a<*, T3>, p.b.a<*, T4>, p.b.a<*, T5>, p.b.a<*, R>> {

    override fun apply(ea: p.b.a<*, T1>, eb: p.b.a<*, T2>, ec: p.b.a<*, T3>, ed: p.b.a<*, T4>, ee: p.b.a<*, T5>): p.b.a<*, R> {
        val x = with(p.b.x.c.a.a.a_4) {
            ea.g(eb).w(ec).x(ed).y(ee).e(ZipLambda5(this@CombineLatest5))
        }
        // The cast is unchecked at runtime because generic types are erased.
        @Suppress("UNCHECKED_CAST")
        return x as p.b.a<*, R>
    }
}
