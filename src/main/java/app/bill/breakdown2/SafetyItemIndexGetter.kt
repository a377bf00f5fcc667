/*
 * Returns a SafetyItem's index, used as its list adapter key.
 */
package app.bill.breakdown2

internal object SafetyItemIndexGetter : (SafetyItem) -> Int {

    override fun invoke(item: SafetyItem): Int {
        return item.index
    }
}
