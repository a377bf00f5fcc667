/*
 * Drops the index from an (index, bill) pair and returns the bill, which may be null.
 */
package app.account.data

import com.solretia.weenergies.models.Bill

internal object BillSecondExtractor : (Pair<Int, Bill?>) -> Bill? {
	override fun invoke(param: Pair<Int, Bill?>): Bill? = param.second
}
