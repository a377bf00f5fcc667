// Joins the data-store names that app/di/RepositoryModule binds to the interfaces the app injects.
package app.core.main.datastore

/**
 * An alias adds no new type: AccountDataStore and app.account.domain.AccountsDataStore are one
 * type, so code written against either name accepts the other.
 */
typealias AccountDataStore = app.account.domain.AccountsDataStore
/**
 * The alias name and its target differ (account keys against a profile store); the target is what
 * callers actually get.
 */
typealias AccountKeysDataStore = app.account.domain.ProfileDataStore
typealias AccountStatusDataStore = app.account.domain.BannerCardRepositoryContract
typealias AlertsDataStore = app.account.domain.PushDataStore
typealias BannerCardDataStore = app.account.domain.ServiceChoiceCardStore
typealias BillingStatusDataStore = app.account.domain.PaymentOptionsDataStore
typealias BillsDataStore = app.account.domain.BillDataStore
/**
 * Same simple name as its target: inside this package it resolves to the alias, elsewhere to the
 * domain interface, and both are the same type.
 */
typealias BillsDataStoreWithSelection = app.account.domain.BillsDataStoreWithSelection
typealias ContextualCardsDataStore = app.account.domain.ContextualCardDataStore
typealias EnergyEfficiencyCardDataStore = app.account.domain.EnergyEfficiencyRepository
/**
 * Code asking for OutageDataStore receives a BillingService; Kodein sees only that target, so
 * binding both names means binding one type twice.
 */
typealias OutageDataStore = app.account.domain.BillingService
typealias PaymentArrangementDataStore = app.account.domain.PaymentArrangementService
typealias PaymentDataStore = app.account.domain.PaymentMethodService
typealias TransactionsDataStore = app.account.domain.TransactionDataStore
