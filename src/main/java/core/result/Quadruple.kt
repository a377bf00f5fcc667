package core.result

/** The four-way combine's values under the name the payment arrangement's view model gives them. */
typealias Quadruple<A, B, C, D> = V4<A, B, C, D>
