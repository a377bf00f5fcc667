package app.common

/**
 * Holds one state per season; DateTimeWrapper chooses among them by date.
 */
data class Photography(

    val winter: WinterState,

    val summer: SummerState,

    val fall: FallState,

    val spring: SpringState

)
