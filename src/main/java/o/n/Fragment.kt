// Joins shrunk member names on real androidx.fragment types (FragmentTransaction); kept out of o.n.b so they don't share a name with its classes.
package o.n

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

fun FragmentTransaction.k(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction = replace(containerViewId, fragment, tag)
fun FragmentTransaction.j(fragment: Fragment): FragmentTransaction = remove(fragment)
fun FragmentTransaction.i(fragment: Fragment): FragmentTransaction = hide(fragment)
fun FragmentTransaction.d(): Int = commit()
fun FragmentTransaction.f() = commitNow()
