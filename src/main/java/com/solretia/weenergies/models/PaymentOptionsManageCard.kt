/*
 * Single shared payment-option card whose analytics and card key is payment_options.
 */
package com.solretia.weenergies.models

object PaymentOptionsManageCard : PaymentOptionCard("payment_options")
