/*
 * Declares the general alerts card as one shared ContextualCard instance.
 */
package com.solretia.weenergies.models

object GeneralAlertCard : ContextualCard(2, "generalAlerts")
