/*
 * Holds one commodity's charge text and usage text for the summary card.
 */
package app.ui.legend

import app.common.ResourceText

data class UsageData(val charge: ResourceText, val usage: ResourceText)
