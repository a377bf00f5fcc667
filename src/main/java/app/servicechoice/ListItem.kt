package app.servicechoice

/**
 * Base item in the list of service choice plans
 */
sealed class ListItem(val title: String)
