// Joins o.b.i (shrunk androidx.appcompat.widget) to the real appcompat classes.
package o.b.i

import androidx.appcompat.widget.AppCompatEditText

typealias k = AppCompatEditText
