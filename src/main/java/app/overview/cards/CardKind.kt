/*
 * Names the three card kinds: loading, bill comparison and dollar limit.
 */
package app.overview.cards

enum class CardKind { LOADING, BILL_COMPARISON, DOLLAR_LIMIT }
