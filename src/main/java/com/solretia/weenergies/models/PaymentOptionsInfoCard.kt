/*
 * Single shared payment-option card whose analytics and card key is payment_options_2.
 */
package com.solretia.weenergies.models

object PaymentOptionsInfoCard : PaymentOptionCard("payment_options_2")
