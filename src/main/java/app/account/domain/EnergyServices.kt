package app.account.domain

/**
 * The bill store with its account and bill selection under the name the My Bill tab's view model
 * takes it by (DashboardComponentFactory hands it the BillDataStore2 binding).
 */
typealias EnergyServices = BillsDataStoreWithSelection
