package app.account.domain

/**
 * Data class equality compares isInMaintenanceMode, title and message together.
 */
data class MaintenanceParams(
    val isInMaintenanceMode: Boolean,
    val title: String,
    val message: String
)
