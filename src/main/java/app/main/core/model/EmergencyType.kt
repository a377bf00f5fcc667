package app.main.core.model

/** The emergency numbers storm mode offers to call are the support numbers. */
typealias EmergencyType = app.chart.SupportPhoneNumber
