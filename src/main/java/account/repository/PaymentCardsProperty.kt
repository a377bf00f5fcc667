/*
 * Gives Settings a property that returns a reference to paymentOptionsCardStorage rather than its
 * current value.
 */
package account.repository

import app.settings.Settings

val Settings.PaymentCardsProperty
	get() = this::paymentOptionsCardStorage
