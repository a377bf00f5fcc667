/*
 * Maps a LightsOutScope to a report code by enum position: ordinals 1 and 2 get their own codes
 * and every other ordinal gets POUT, so reordering the enum changes the codes.
 */
package app.outage.report

object ReportTypeCodeFunction : (LightsOutScope) -> String{
    override fun invoke(type: LightsOutScope): String = when (type.ordinal) {
        1 -> "PART"
        2 -> "BRDM"
        else -> "POUT"
    }
}
