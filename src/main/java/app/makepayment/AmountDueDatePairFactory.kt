/*
 * Pairs an amount due with its optional due date, amount first.
 */
package app.makepayment

import y.c.a.e_2

val amountDueDatePairFactory: (Double, e_2?) -> Pair<Double, e_2?> =
    { amountDue, dueDate -> Pair(amountDue, dueDate) }
