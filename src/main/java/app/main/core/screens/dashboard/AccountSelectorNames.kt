package app.main.core.screens.dashboard

// The account selector's parts under the names AccountSelectorFragment imports them by: its view
// model is the account tabs' (AccountPreferencesActivity and NotificationsLandingActivity bind that
// for the same fragment), the observers are the tab strip's binders, and the first two suppliers are
// the stream providers that read the tabs and the selected index off that view model.
typealias AccountSelectorViewModel = app.dashboard.AccountTabsViewModel
typealias AccountsObserver = app.dashboard.TabListBinder
typealias SelectedAccountObserver = app.dashboard.TabSelectionBinder
typealias ScrollabilityObserver = app.dashboard.TabModeBinder
typealias ShowIndicatorObserver = app.dashboard.TabIndicatorColorBinder
typealias AccountsSupplier = app.dashboard.PrimaryStreamProvider
typealias SelectedAccountSupplier = app.dashboard.SecondaryStreamProvider
