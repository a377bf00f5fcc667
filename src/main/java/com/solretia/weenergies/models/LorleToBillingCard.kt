/*
 * A singleton ContextualCard constructed from 1 and the key paperlessBilling.
 */
package com.solretia.weenergies.models

object LorleToBillingCard : ContextualCard(1, "paperlessBilling")
