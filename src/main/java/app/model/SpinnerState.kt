package app.model

/** The account setup screen's spinner events carry the loading state (hide, spinner, refresher). */
typealias SpinnerState = app.common.LoadingState
