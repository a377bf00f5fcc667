/*
 * Groups one SeasonState for each season, each with its day and night drawables.
 */
package app.common

data class Photography(

    val winter: SeasonState.Winter,

    val summer: SeasonState.Summer,

    val fall: SeasonState.Fall,

    val spring: SeasonState.Spring

)
