package app.common

import p.b.u_2
import p.b.i
import p.b.h
import p.b.j_2
import p.b.k
import p.b.l_2

/** Passes the five values of a combined tuple to the combiner of [outer]. **/
internal class ZipLambda5<T1, T2, T3, T4, T5, R>(private val outer: CombineLatest5<T1, T2, T3, T4, T5, R>) : (u_2<T1, T2, T3, T4, T5>) -> R {

    /**
     * Tuple fields h, i, j_2, k and l_2 go to combiner as t1 to t5.
     */
    override fun invoke(q: u_2<T1, T2, T3, T4, T5>): R {
        return outer.combiner(q.h, q.i, q.j_2, q.k, q.l_2)
    }
}
