package app.content

/**
 * A dashboard tier that a remote-config banner action names: the dashboard tab to open, by its path
 * (as a deep link names it, e.g. "my-bill", "usage", "outages").
 */
data class DashboardTier(val path: String)
