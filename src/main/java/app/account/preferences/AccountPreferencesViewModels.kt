package app.account.preferences

/** The account preferences screen's view model, under the name this package uses. */
typealias AccountPreferencesViewModel = com.solretia.weenergies.screens.settings.account.AccountPreferencesViewModel
