/*
 * Empty e0 subclass for BillingService; OutageStatusViewModelBinding passes its a to h0.a.
 */
package com.solretia.weenergies.screens.dashboard

internal class BillingServiceRefForOutage : y.a.a.e0<app.account.domain.BillingService>()
