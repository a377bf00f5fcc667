package com.solretia.weenergies.screens.billdetails

/**
 * The My Bill tab's view model, built by the dashboard's DashboardComponentFactory.
 */
typealias BillDetailViewModel = app.bill.breakdown.BillHistoryViewModel
