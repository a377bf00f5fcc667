/*
 * Provides one shared ContextualCard instance, created with the arguments 4 and "usageAlerts".
 */
package com.solretia.weenergies.models

object UsageAlertCard : ContextualCard(4, "usageAlerts")
