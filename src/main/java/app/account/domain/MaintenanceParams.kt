package app.account.domain

/**
 * Data class equality compares boolean, title and message together.
 */
data class MaintenanceParams(
    val boolean: Boolean,
    val title: String,
    val message: String
)
