// Joins shrunk member names on real com.google.android.material.tabs types (TabLayout, TabLayout.Tab).
package e.f.a.c.a0

import android.view.View
import com.google.android.material.tabs.TabLayout

fun TabLayout.b(listener: TabLayout.OnTabSelectedListener) = addOnTabSelectedListener(listener)
fun TabLayout.c(tab: TabLayout.Tab, setSelected: Boolean) = addTab(tab, setSelected)
fun TabLayout.i(index: Int): TabLayout.Tab? = getTabAt(index)
fun TabLayout.j(): TabLayout.Tab = newTab()
fun TabLayout.l() = removeAllTabs()
// h_2 and L are the private fields tabs and selectedListeners (no public getter): read through reflection.
@Suppress("UNCHECKED_CAST")
val TabLayout.h_2: ArrayList<TabLayout.Tab> get() = TabLayout::class.java.getDeclaredField("tabs").also { it.isAccessible = true }.get(this) as ArrayList<TabLayout.Tab>
@Suppress("UNCHECKED_CAST")
val TabLayout.L: ArrayList<TabLayout.BaseOnTabSelectedListener<*>> get() = TabLayout::class.java.getDeclaredField("selectedListeners").also { it.isAccessible = true }.get(this) as ArrayList<TabLayout.BaseOnTabSelectedListener<*>>

var TabLayout.Tab.a: Any? get() = tag; set(value) { setTag(value) }
var TabLayout.Tab.f: View? get() = customView; set(value) { setCustomView(value) }
fun TabLayout.Tab.b() = select()
// d() is the package-private updateView(); setCustomView runs it for the current custom view.
fun TabLayout.Tab.d(): TabLayout.Tab = setCustomView(customView)
