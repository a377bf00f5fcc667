package app.common

import kotlin.NoWhenBranchMatchedException

class DateTimeWrapper(
    private val dateProvider: DateProvider
) {

    /**
     * Each set gives day and night icons per season; winter uses one image for both.
     */
    val primary = Photography(
        WinterState(
            iconResources = SwitchDayIcon(
                R.drawable.day_hardie,
                R.drawable.day_hardie
            )
        ),
        SummerState(
            iconResources = SwitchDayIcon(
                R.drawable.day_ice_hole,
                R.drawable.night_ice_hole
            )
        ),
        FallState(
            iconResources = SwitchDayIcon(
                R.drawable.day_plain,
                R.drawable.night_plain
            )
        ),
        SpringState(
            iconResources = SwitchDayIcon(
                R.drawable.day_ice_hole,
                R.drawable.night_ice_hole
            )
        )
    )

    /**
     * Differs from primary only in the summer, fall and spring images.
     */
    val secondary = Photography(
        WinterState(
            iconResources = SwitchDayIcon(
                R.drawable.day_hardie,
                R.drawable.day_hardie
            )
        ),
        SummerState(
            iconResources = SwitchDayIcon(
                R.drawable.park_1,
                R.drawable.park_2
            )
        ),
        FallState(
            iconResources = SwitchDayIcon(
                R.drawable.day_budapest_1,
                R.drawable.night_budapest_1
            )
        ),
        SpringState(
            iconResources = SwitchDayIcon(
                R.drawable.park_1,
                R.drawable.park_2
            )
        )
    )

    /**
     * Same as secondary except for the fall images.
     */
    val tertiary = Photography(
        WinterState(
            iconResources = SwitchDayIcon(
                R.drawable.day_hardie,
                R.drawable.day_hardie
            )
        ),
        SummerState(
            iconResources = SwitchDayIcon(
                R.drawable.park_1,
                R.drawable.park_2
            )
        ),
        FallState(
            iconResources = SwitchDayIcon(
                R.drawable.budapest_1,
                R.drawable.budapest_2
            )
        ),
        SpringState(
            iconResources = SwitchDayIcon(
                R.drawable.park_1,
                R.drawable.park_2
            )
        )
    )

    fun getIconResource(photography: Photography): Int {
        // Season ordinal picks the photography of that season
        val icon = when (seasonFrom(dateProvider.today).ordinal) {
            // The mapping follows the enum's declaration order, so reordering that enum changes
            // which icons appear.
            0 -> photography.spring.iconResources
            1 -> photography.summer.iconResources
            2 -> photography.fall.iconResources
            3 -> photography.winter.iconResources
            // Ordinal 4 reuses summer, and any ordinal above 4 throws.
            4 -> photography.summer.iconResources
            else -> throw NoWhenBranchMatchedException()
        }
        // Chooses the day or night variant; the season and the daytime check each read the clock
        // separately.
        return if (dateProvider.isDaytime) icon.day else icon.night
    }
}
