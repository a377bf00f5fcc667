// Joins e.f.a.c.h (shrunk com.google.android.material.bottomsheet) to the real material classes.
package e.f.a.c.h

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

typealias d = BottomSheetDialogFragment

fun BottomSheetBehavior<*>.M(state: Int) = setState(state)
