package app.account.alerts.setup

/** The account setup's outcome that the alert setup passes on: the tooltip that the setup selector shows. */
typealias SetupOutcome = app.onboarding.account.TooltipInfo
