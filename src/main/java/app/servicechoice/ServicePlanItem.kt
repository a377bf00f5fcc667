package app.servicechoice

/** The plan list's rows under the names the adapters, holders and view models use. */
typealias ServicePlanItem = ListItem
typealias UiServiceChoicePlan = UIServiceChoicePlan
typealias ServiceChoicePlansHeaderItem = HeaderItem
