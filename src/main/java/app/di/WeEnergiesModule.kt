/*
 * Exposes the Application passed in as a WeEnergiesApplication under the TAG_WE_ENERGY_CONTEXT
 * tag.
 */
package app.di

import android.app.Application
import com.solretia.weenergies.WeEnergiesApplication
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

class WeEnergiesModule(val appContext: Application) : (Kodein.Builder) -> Unit {
    override fun invoke(kodein: Kodein.Builder) {
        with(kodein) {
            bind<WeEnergiesApplication>("TAG_WE_ENERGY_CONTEXT") with singleton {
                // The cast runs on first resolve, so any other Application type throws
                // ClassCastException then, not during setup.
                appContext as WeEnergiesApplication
            }
        }
    }
}
