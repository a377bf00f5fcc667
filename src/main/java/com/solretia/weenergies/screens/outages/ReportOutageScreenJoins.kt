package com.solretia.weenergies.screens.outages

/** The outage report flow's view model and answers, as this package's screens name them. */
typealias ReportOutageViewModel = app.outage.report.OutageReportViewModel
typealias LightsOutScope = app.outage.report.LightsOutScope
typealias YesNoAnswer = app.outage.report.YesNoAnswer
typealias LightingLevel = app.outage.report.LightingLevel

/** The step store that ReportOutageActivity observes: the view model's subjects. */
val ReportOutageViewModel.stateStore get() = subjects

/** The lights-out answer as the describe-situation screen shows it. */
val ReportOutageViewModel.selectedQuestion get() = questionTypeUi

/** The heard-something answer as its screen shows it. */
val ReportOutageViewModel.selectedHearSomething get() = heardSomethingUi

/** The downed-wire hazard's selection under the name the hazard screen reads. */
val ReportOutageViewModel.downedWireSelected get() = dwSelected

/** The callback number as the personal info screen shows it. */
val ReportOutageViewModel.formattedPhoneNumber get() = contactMethods
