package app.overview.cards

enum class StepChoice {
    /**
     * Only two constants; ONE has ordinal 0, TWO ordinal 1.
     */
    ONE, TWO
}

/** The outage card's progress step under the name its view model gives it. */
typealias NavigationButtonType = StepChoice
