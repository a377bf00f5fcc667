// Joins o.q (shrunk androidx.lifecycle) to the real lifecycle classes.
package o.q

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

typealias z_2 = ViewModelProvider
typealias a0_2 = ViewModelStore
typealias b0 = ViewModelStoreOwner
