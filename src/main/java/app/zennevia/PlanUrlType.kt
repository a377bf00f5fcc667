/*
 * Pairs each plan kind with a string resource holding its web address.
 */
package app.zennevia

import app.common.ResourceText
import com.wecenergygroup.wps.R

enum class PlanUrlType(val url: ResourceText) {
    WINTER_PROTECTION(ResourceText(R.string.winter_protection_plan_url)),
    COLD_WEATHER_RULE(ResourceText(R.string.cold_weather_rule_url));
}
