package app.servicechoice

/** The plan list's rows under the names the adapters, holders and view models use. */
typealias ServicePlanItem = ListItem
typealias UiServiceChoicePlan = UIServiceChoicePlan
typealias ServiceChoicePlansHeaderItem = HeaderItem

/** The plan detail card and its add-on rows under the names the plan screens use. */
typealias PlanDetailsCard = UIPlanDetailsCard
typealias ServiceChoicePreferences = UIPlanDetailsCard
typealias UiPlanAddOn = UIPlanDetailsAddOn
typealias ServiceChoiceItem = UIPlanDetailsAddOn

/** The contact method choice under the name the contact screen uses. */
typealias ContactMethod2 = ContactMethod
