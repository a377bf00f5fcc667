package com.solretia.weenergies.dialogs

/** The landing screen's support dialog: the number, Cancel, and Call, which dials it. */
typealias AlertDialogFragment = app.chart.SupportCallDialogFragment
