package com.solretia.weenergies.screens.viewbillpdf

/**
 * The bill PDF screen's view model: the selected account's selected bill, its PDF and the file it
 * is written to.
 */
typealias ViewBillPdfViewModel = app.billpdf.BillPdfViewModel
