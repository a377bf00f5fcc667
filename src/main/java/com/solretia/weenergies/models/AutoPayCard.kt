/*
 * Singleton PaymentOptionCard whose analyticsKey is automatic_payments; all uses share one
 * instance.
 */
package com.solretia.weenergies.models

object AutoPayCard : PaymentOptionCard(analyticsKey = "automatic_payments")
