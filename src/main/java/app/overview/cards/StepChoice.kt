package app.overview.cards

enum class StepChoice {
    /**
     * Only two constants; ONE has ordinal 0, TWO ordinal 1.
     */
    ONE, TWO
}
