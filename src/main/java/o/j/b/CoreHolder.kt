// Joins o.j.b.e_2 (R8 holder of androidx.core statics) to the real androidx.core members it holds.
package o.j.b

import android.widget.TextView
import androidx.core.widget.TextViewCompat

object e_2 {
    @JvmStatic fun R(textView: TextView, resId: Int) = TextViewCompat.setTextAppearance(textView, resId)
}
