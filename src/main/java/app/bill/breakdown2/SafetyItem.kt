/*
 * Defines a fixed set of ten safety tips for the outage safety screens. Each tip has an index, an
 * optional icon drawable, and title and body string resources. The objects form two runs numbered
 * 1 to 5. The first run uses kit, medical, communication, manual-device and fly-away strings, and
 * the second uses hazard, tree, flashlight, road and frozen-pipe strings. SafetyItemIndexGetter
 * reads the index as the list key for OutageSafetyCardAdapter.
 */
package app.bill.breakdown2

import app.common.ResourceText
import com.wecenergygroup.wps.R

/**
 * iconResId is nullable, but every object declared here passes a drawable.
 */
sealed class SafetyItem(
    val index: Int,
    val iconResId: Int?,
    val title: ResourceText,
    val body: ResourceText
) {

    /**
     * First run of five, indices 1 to 5 in declaration order.
     */
    object MedicalKitItem :
        SafetyItem(
            1,
            R.drawable.ic_safety_medical_kit,
            ResourceText(R.string.outage_safety_before_outage_kit_emergency_title),
            ResourceText(R.string.outage_safety_before_outage_kit_emergency_body)
        ) {
    }

    object MedicalNeedsItem :
        SafetyItem(
            2,
            R.drawable.ic_safety_medical,
            ResourceText(R.string.outage_safety_plan_medical_needs_title),
            ResourceText(R.string.outage_safety_plan_medical_needs_body)
        ) {
    }

    object CommunicationsItem :
        SafetyItem(
            3,
            R.drawable.ic_safety_communication,
            ResourceText(R.string.outage_safety_plan_communications_title),
            ResourceText(R.string.outage_safety_plan_communications_body)
        ) {
    }

    object ManualOperationItem :
        SafetyItem(
            4,
            R.drawable.ic_safety_manual,
            ResourceText(R.string.outage_safety_manually_operate_devices_title),
            ResourceText(R.string.outage_safety_manually_operate_devices_body)
        ) {
    }

    object FlyAwayHazardsItem :
        SafetyItem(
            5,
            R.drawable.ic_safety_fly_away,
            ResourceText(R.string.outage_safety_avoid_fly_away_hazards_title),
            ResourceText(R.string.outage_safety_avoid_fly_away_hazards_body)
        ) {
    }

    /**
     * Indices restart at 1 for the second run, so an index is unique only within one run of five.
     * For example, both this object and MedicalKitItem have index 1.
     */
    object StayAwayHazardsItem :
        SafetyItem(
            1,
            R.drawable.ic_safety_hazard,
            ResourceText(R.string.outage_safety_stay_away_hazards_title),
            ResourceText(R.string.outage_safety_stay_away_hazards_body)
        ) {
    }

    object TreeBranchItem :
        SafetyItem(
            2,
            R.drawable.ic_safety_tree,
            ResourceText(R.string.outage_safety_dont_remove_trees_branches_title),
            ResourceText(R.string.outage_safety_dont_remove_trees_branches_body)
        ) {
    }

    object FlashlightItem :
        SafetyItem(
            3,
            R.drawable.ic_safety_flashlight,
            ResourceText(R.string.outage_safety_use_flashlights_title),
            ResourceText(R.string.outage_safety_use_flashlights_body)
        ) {
    }

    object StayOffRoadsItem :
        SafetyItem(
            4,
            R.drawable.ic_safety_car,
            ResourceText(R.string.outage_safety_stay_off_the_roads_title),
            ResourceText(R.string.outage_safety_stay_off_the_roads_body)
        ) {
    }

    object FrozenBurstItem :
        SafetyItem(
            5,
            R.drawable.ic_safety_faucet,
            ResourceText(R.string.outage_safety_prevent_frozen_burst_title),
            ResourceText(R.string.outage_safety_prevent_frozen_burst_body)
        ) {
    }
}
