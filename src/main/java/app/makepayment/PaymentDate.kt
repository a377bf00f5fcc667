/*
 * Pairs a chosen payment date with the DueDateOption that produced it.
 */
package app.makepayment

data class PaymentDate(val date: y.c.a.e_2, val type: DueDateOption)
