package com.solretia.weenergies.screens.outages

// The Outages tab's classes of app.outage.report, under the names this package's screens use.
typealias OutagesViewModel = app.outage.report.OutagesViewModel
typealias GasLeakTipBundle = app.outage.report.GasLeakTipBundle
typealias SafetyTipCard = app.outage.report.SafetyTipCard
typealias GasLeakTipsCarouselAdapter = app.outage.report.GasLeakTipsCarouselAdapter
typealias SafetyBasicsAdapter = app.outage.report.SafetyBasicsAdapter
internal typealias ExternalLinkConsumer = app.outage.report.ExternalLinkConsumer<Boolean>

// The outage store's members under the names the Outages tab calls them by.
fun app.account.domain.BillingService.cacheBuilder() = getSessionToken()
fun app.account.domain.BillingService.getTipsInfo() = alerts()
fun app.account.domain.BillingService.getSafetyBasics() = services()

/** The status card's view model: the selected account's outage with its emergency and report relays. */
typealias OutageStatusViewModel = app.outage.report.ElectricEmergencyViewModel
typealias DisconnectionSupportAction = app.outage.report.DisconnectionSupportAction
