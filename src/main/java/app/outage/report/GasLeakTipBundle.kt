/*
 * Pairs a title with its gas-leak safety cards; toString labels it UIGasLeakTipBundle instead of
 * the class name.
 */
package app.outage.report

import app.common.ResourceText

data class GasLeakTipBundle(val title: ResourceText, val tips: List<GasLeakSafetyCard>) {
    override fun toString(): String = "UIGasLeakTipBundle(title=$title, tips=$tips)"
}
