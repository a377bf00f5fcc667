/*
 * A singleton ContextualCard constructed from 3 and the key outageAlerts.
 */
package com.solretia.weenergies.models

object OutageAlertCard : ContextualCard(3, "outageAlerts")
