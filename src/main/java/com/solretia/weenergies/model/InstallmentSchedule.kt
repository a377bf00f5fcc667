package com.solretia.weenergies.model

import app.ui.model.UIPayArrangementCalculation

/** A calculated arrangement as the confirmation screen reads it: down payment, its due date, the later payments. */
typealias InstallmentSchedule = UIPayArrangementCalculation
