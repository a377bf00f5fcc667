package com.solretia.weenergies.screens.servicechoice

import app.servicechoice.PlanEnrollmentViewModel

/** The plan flow's view model under the name its screens use. */
typealias ServiceChoicePlanViewModel = PlanEnrollmentViewModel
