/*
 * Single shared ServiceChoiceCard, built with the string service_choice.
 */
package com.solretia.weenergies.models

object ProtectionPlansCard : ServiceChoiceCard("service_choice")
