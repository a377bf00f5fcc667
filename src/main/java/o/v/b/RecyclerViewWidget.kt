// Joins shrunk member names on real androidx.recyclerview.widget types.
package o.v.b

import androidx.recyclerview.widget.LinearLayoutManager

fun LinearLayoutManager.l1(): Int = findFirstCompletelyVisibleItemPosition()
