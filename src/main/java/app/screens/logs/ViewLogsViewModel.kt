package app.screens.logs

/** The log viewer's view model (same constructor: log store, IO scheduler). */
typealias ViewLogsViewModel = app.logs.ui.LogsViewModel
