package app.servicechoice

/**
 * Header item of the list
 */
internal object HeaderItem : ListItem(title = "header")
