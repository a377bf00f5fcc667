/*
 * Picks a drawable resource from one of three Photography sets by season ordinal and time of day.
 * Each set holds a day and a night drawable for each season. getIconResource reads today and
 * isDaytime from the shared DateProvider. It first chooses the season, then the day or night
 * member.
 */
package app.common

import kotlin.NoWhenBranchMatchedException
import com.wecenergygroup.wps.R

class DateTimeWrapper(
    private val dateProvider: DateProvider
) {

    /**
     * In all three sets the winter entry uses the same drawable for day and night, so the winter
     * result never depends on isDaytime.
     */
    val primary = Photography(
        SeasonState.Winter(
            timeOfDay = TimeOfDay(
                R.drawable.day_hardie,
                R.drawable.day_hardie
            )
        ),
        SeasonState.Summer(
            timeOfDay = TimeOfDay(
                R.drawable.day_ice_hole,
                R.drawable.night_ice_hole
            )
        ),
        SeasonState.Fall(
            timeOfDay = TimeOfDay(
                R.drawable.day_plain,
                R.drawable.night_plain
            )
        ),
        SeasonState.Spring(
            timeOfDay = TimeOfDay(
                R.drawable.day_ice_hole,
                R.drawable.night_ice_hole
            )
        )
    )

    val secondary = Photography(
        SeasonState.Winter(
            timeOfDay = TimeOfDay(
                R.drawable.day_hardie,
                R.drawable.day_hardie
            )
        ),
        SeasonState.Summer(
            timeOfDay = TimeOfDay(
                R.drawable.park_1,
                R.drawable.park_2
            )
        ),
        SeasonState.Fall(
            timeOfDay = TimeOfDay(
                R.drawable.day_budapest_1,
                R.drawable.night_budapest_1
            )
        ),
        SeasonState.Spring(
            timeOfDay = TimeOfDay(
                R.drawable.park_1,
                R.drawable.park_2
            )
        )
    )

    val tertiary = Photography(
        SeasonState.Winter(
            timeOfDay = TimeOfDay(
                R.drawable.day_hardie,
                R.drawable.day_hardie
            )
        ),
        SeasonState.Summer(
            timeOfDay = TimeOfDay(
                R.drawable.park_1,
                R.drawable.park_2
            )
        ),
        SeasonState.Fall(
            timeOfDay = TimeOfDay(
                R.drawable.budapest_1,
                R.drawable.budapest_2
            )
        ),
        SeasonState.Spring(
            timeOfDay = TimeOfDay(
                R.drawable.park_1,
                R.drawable.park_2
            )
        )
    )

    /**
     * Accepts any Photography, not only the three built here. The DateProvider is read twice, once
     * for the season and once for daytime.
     */
    fun getIconResource(photography: Photography): Int {
        // Season ordinal picks the photography of that season
        val icon = when (seasonFrom(dateProvider.today).ordinal) {
            // Ordinal 0 picks spring and 3 picks winter. For example, ordinal 2 yields
            // photography.fall, and then day or night is chosen below.
            0 -> photography.spring.timeOfDay
            1 -> photography.summer.timeOfDay
            2 -> photography.fall.timeOfDay
            3 -> photography.winter.timeOfDay
            // Ordinal 4 reuses the summer images, and any other ordinal throws
            // NoWhenBranchMatchedException.
            4 -> photography.summer.timeOfDay
            else -> throw NoWhenBranchMatchedException()
        }
        return if (dateProvider.isDaytime) icon.day else icon.night
    }
}
