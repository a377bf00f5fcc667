package app.common

import p.b.w_2
import p.b.i
import p.b.h
import p.b.j_2
import p.b.k
import p.b.l_2
import p.b.m
import p.b.n

/** Passes the seven values of a combined tuple to the combiner of [outer]. **/
internal class CombineLambda7<T1, T2, T3, T4, T5, T6, T7, R>(private val outer: SevenWayCombiner<T1, T2, T3, T4, T5, T6, T7, R>) : (w_2<T1, T2, T3, T4, T5, T6, T7>) -> R {
    /**
     * Tuple fields h, i, j_2, k, l_2, m and n feed combiner as t1 through t7, in order.
     */
    override fun invoke(w: w_2<T1, T2, T3, T4, T5, T6, T7>): R {
        return outer.combiner(w.h, w.i, w.j_2, w.k, w.l_2, w.m, w.n)
    }
}
