/*
 * Rebuilds the account selector's tabs from a list of AccountSelectorTabItem, or shows the error
 * for an ErrorType result. Each item inflates its own tab view, styled by its scroll, truncation
 * and selection flags. The fragment's tab listener is detached for the rebuild and reattached
 * before the selected item's tab is chosen, so only that final selection reaches the fragment.
 */
package app.dashboard

import android.graphics.Typeface
import android.view.LayoutInflater
import com.solretia.weenergies.screens.dashboard.AccountSelectorFragment
import com.solretia.weenergies.screens.dashboard.AccountSelectorTabViewHolder
import com.wecenergygroup.wps.R
import app.base.ErrorType
import arrow.core.Either
import p.b.i

class TabListBinder(private val fragment: AccountSelectorFragment) : (p.b.a<ErrorType, List<AccountSelectorTabItem>>) -> Unit {

    override fun invoke(it: p.b.a<ErrorType, List<AccountSelectorTabItem>>) {
        when (it) {
            is Either.Right -> {
                val items = it.i
                fragment.tabLayout.run {
                    // Removing all tabs and adding new ones changes the selection, so the listener
                    // is detached first to keep those intermediate changes from reaching the
                    // fragment.
                    removeOnTabSelectedListener(fragment.tabListener)
                    removeAllTabs()

                    items.forEach {
                        val tabView = LayoutInflater
                                .from(context)
                                .inflate(R.layout.account_selector_tab, this, false)
                        AccountSelectorTabViewHolder(tabView)
                                .run {
                                    var tabText = it.displayName

                                    if (it.isScrollable) {
                                        // Scrollable tabs clear ellipsize so the full name can be
                                        // shown.
                                        nameView.ellipsize = null
                                    }

                                    if (it.isTruncated) {
                                        // For truncated items the ellipsis is appended through the
                                        // suffix_with_ellipsis string resource instead of relying
                                        // on ellipsize.
                                        tabText = nameView.context.getString(R.string.suffix_with_ellipsis, tabText)
                                    }

                                    if (it.isSelected) {
                                        nameView.setTypeface(null, Typeface.BOLD)
                                    } else {
                                        nameView.setTypeface(null, Typeface.NORMAL)
                                    }
                                    nameView.text = tabText
                                    // Only the first tab added is selected on insertion (tabCount
                                    // == 0). The tag keeps the view holder for later lookup.
                                    addTab(newTab().setCustomView(tabView).apply { tag = this@run }, tabCount == 0)
                                }
                    }
                    addOnTabSelectedListener(fragment.tabListener)
                    // Example: if the item at index 2 is selected, tab 0 was selected on
                    // insertion, so tab 2 is selected now with the listener attached. If no item
                    // is selected, indexOfFirst gives -1, getTabAt returns null and the first tab
                    // stays selected.
                    getTabAt(items.indexOfFirst { it.isSelected }).also { currentSelected ->
                        if (currentSelected?.isSelected == false) {
                            currentSelected.select()
                        }
                    }
                }
            }
            is Either.Left -> {
                fragment.showError(it.i)
            }
        }
    }
}
