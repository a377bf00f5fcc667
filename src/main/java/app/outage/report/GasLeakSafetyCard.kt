/*
 * Defines the fixed set of gas safety cards. Each card is a singleton that carries a sort order,
 * an optional drawable, title and body text, and a learn-more link. The text and link are resource
 * IDs that ResourceText resolves later. Because the hierarchy is sealed, a when over the cards can
 * be exhaustive.
 */
package app.outage.report

import androidx.annotation.DrawableRes
import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * order values are not unique. The first four cards use 1 to 4, and the last four use 1 to 4
 * again, so order ranks cards only within a group of four. icon is nullable, though every card
 * here supplies one.
 */
sealed class GasLeakSafetyCard(
    val order: Int,
    @DrawableRes val icon: Int?,
    val title: ResourceText,
    val body: ResourceText,
    val learnMoreUrl: ResourceText
) {

    /**
     * Shares order 1 with CarbonMonoxideCard, so sorting by order alone puts the two cards side by
     * side.
     */
    object CallBeforeDiggingCard : GasLeakSafetyCard(
        1,
        R.drawable.ic_safety_card_digging,
        ResourceText(R.string.gas_leak_tips_call_before_digging_card_title),
        ResourceText(R.string.gas_leak_tips_call_before_digging_card_body),
        ResourceText(R.string.call_before_you_start_digging_url)
    )

    object MetersClearCard : GasLeakSafetyCard(
        2,
        R.drawable.ic_safety_card_meters_clear,
        ResourceText(R.string.gas_leak_tips_meters_accessible_card_title),
        ResourceText(R.string.gas_leak_tips_meters_accessible_card_body),
        ResourceText(R.string.keep_meters_clear_url)
    )

    object GasPipelinesCard : GasLeakSafetyCard(
        3,
        R.drawable.ic_safety_card_gas_pipelines,
        ResourceText(R.string.gas_leak_tips_gas_pipelines_card_title),
        ResourceText(R.string.gas_leak_tips_gas_pipelines_card_body),
        ResourceText(R.string.be_aware_of_natural_gas_pipelines_url)
    )

    object SewerBlockageCard : GasLeakSafetyCard(
        4,
        R.drawable.ic_safety_card_sewer_blockage,
        ResourceText(R.string.gas_leak_tips_sewer_blockage_card_title),
        ResourceText(R.string.gas_leak_tips_sewer_blockage_card_body),
        ResourceText(R.string.call_before_clearing_a_sewer_blockage_url)
    )

    /**
     * Takes order 1 again and uses the carousel alert icon instead of a safety card drawable.
     */
    object CarbonMonoxideCard : GasLeakSafetyCard(
        1,
        R.drawable.ic_carousel_alert,
        ResourceText(R.string.gas_leak_tips_prevent_carbon_card_title),
        ResourceText(R.string.gas_leak_tips_prevent_carbon_card_body),
        ResourceText(R.string.prevent_carbon_monoxide_poisoning_url)
    )

    /**
     * Reuses the meters-clear drawable, so it shows the same icon as MetersClearCard.
     */
    object InsideInspectionCard : GasLeakSafetyCard(
        2,
        R.drawable.ic_safety_card_meters_clear,
        ResourceText(R.string.gas_leak_tips_inspection_notices_card_title),
        ResourceText(R.string.gas_leak_tips_inspection_notices_card_body),
        ResourceText(R.string.schedule_an_inside_inspection_url)
    )

    object FloodEmergencyCard : GasLeakSafetyCard(
        3,
        R.drawable.ic_flood,
        ResourceText(R.string.gas_leak_tips_flood_emergencies_card_title),
        ResourceText(R.string.gas_leak_tips_flood_emergencies_card_body),
        ResourceText(R.string.respond_safely_in_flood_emergencies_url)
    )

    object WinterHomeCard : GasLeakSafetyCard(
        4,
        R.drawable.ic_safety_card_home_winter,
        ResourceText(R.string.gas_leak_tips_home_winter_card_title),
        ResourceText(R.string.gas_leak_tips_home_winter_card_body),
        ResourceText(R.string.heat_your_home_safely_this_winter_url)
    )
}
