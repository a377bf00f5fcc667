package app.servicechoice

/**
 * Header item of the list
 */
object HeaderItem : ListItem(title = "header")
