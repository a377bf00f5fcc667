/*
 * Rebuilds the storm mode footer and the downed wire call line each time the view model emits the
 * Boolean outage state. The footer click objects created here receive this observer and reach the
 * fragment through it, which is why fragment is public while viewModel is private. A Left result
 * only shows the error and leaves the current views as they are.
 */
package com.solretia.weenergies.screens.stormmode

import android.view.View
import app.bill.breakdown2.StormModeViewModel
import app.common.FooterTextBinder
import app.common.ResourceText
import app.base.ErrorType
import com.wecenergygroup.wps.BuildConfig
import com.wecenergygroup.wps.R
import arrow.core.Either as Result
import p.b.value

/**
 * Updates any segments of the page that are based on the current power outage state.
 */
class OutageStateObserver(private val viewModel: StormModeViewModel, val fragment: StormModeFragment): Function1<Result<ErrorType, Boolean>, Unit> {
    override fun invoke(it: Result<ErrorType, Boolean>) {
        when (it) {
            is Result.Right -> {
                // A false value shows the downed wire line and its bullet and binds the electric
                // emergency number. True hides both and picks the footer by build flavor.
                if (!it.value) {
                    fragment.callDownedWire.visibility = View.VISIBLE
                    fragment.callDownedWireBullet.visibility = View.VISIBLE
                    // In this branch the footer link is handled by OutagePowerLinkHandler, not
                    // StormModeFooterClick, even though the footer text resource is the same.
                    FooterTextBinder.bindFooterText(
                        fragment.footerMessage,
                        ResourceText(
                            R.string.storm_mode_footer
                        ), R.string.storm_mode_footer_link,
                        OutagePowerLinkHandler(this)
                    )
                    // The message is formatted with the emergency number text, and that number's
                    // resource id is passed along with ElectricEmergencyHandler to bind the phone
                    // part.
                    FooterTextBinder.bindPhoneText(
                        fragment.callDownedWire, ResourceText(R.string.outage_call_downed_wire_message, fragment.getString(R.string.electric_emergency_phone_number)),
                        R.string.electric_emergency_phone_number, ElectricEmergencyHandler(this)
                    )
                } else {
                    // The "wps" and "we" flavors get the natural gas footer and
                    // NaturalGasFooterClick. Any other flavor gets the standard storm mode footer
                    // with StormModeFooterClick.
                    when (BuildConfig.FLAVOR) {
                        "wps", "we" -> {
                            FooterTextBinder.bindFooterText(
                                fragment.footerMessage, ResourceText(R.string.storm_mode_footer_natural_gas),
                                R.string.storm_mode_footer_natural_gas_link, NaturalGasFooterClick(this)
                            )
                        }
                        else -> {
                            FooterTextBinder.bindFooterText(
                                fragment.footerMessage, ResourceText(R.string.storm_mode_footer),
                                R.string.storm_mode_footer_link, StormModeFooterClick(this)
                            )
                        }
                    }
                    // Both branches set visibility explicitly, so switching state from false to
                    // true and back fully reverses the earlier change.
                    fragment.callDownedWire.visibility = View.GONE
                    fragment.callDownedWireBullet.visibility = View.GONE
                }
            }
            is Result.Left -> fragment.showError(it.value)
        }
    }
}
