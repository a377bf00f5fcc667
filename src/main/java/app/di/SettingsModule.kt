package app.di

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.common.viewModelFactoryFor
import app.settings.user.UserSettingsViewModel
import com.solretia.weenergies.screens.dashboard.DashboardRefsMapper
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/**
 * The Settings tab's view model (UserSettingsFragment's UserSettingsViewModel), kept in the store of
 * the screen that hosts the tab (the dashboard) and made by the dashboard's DashboardRefsMapper from
 * the profile store, the analytics reporter, the account store and the screen's loading spinner.
 * The dashboard imports this into its Kodein (configureKodein: import(settingsModule(this))).
 */
fun settingsModule(owner: ViewModelStoreOwner) = Kodein.Module("settings") {
    bind<UserSettingsViewModel>() with provider {
        ViewModelProvider(owner.viewModelStore, viewModelFactoryFor { DashboardRefsMapper(this) })
            .get(UserSettingsViewModel::class.java)
    }
}
