/*
 * ViewModelProvider.Factory that ignores the requested class and returns whatever creator builds
 * from the Kodein context, cast to the requested type.
 */
package app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DKodein

class ViewModelFactory(private val context: DKodein, private val creator: (DKodein) -> ViewModel) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If the type does not match, the unchecked cast surfaces as a ClassCastException where
        // the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return creator(context) as T
    }

}
