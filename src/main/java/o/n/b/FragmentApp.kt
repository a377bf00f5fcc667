// Joins o.n.b (shrunk androidx.fragment.app) to the real fragment classes.
package o.n.b

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

typealias c = DialogFragment
typealias d = FragmentActivity
