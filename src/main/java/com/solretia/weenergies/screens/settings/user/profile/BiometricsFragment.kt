/*
 * Shows a switch that turns biometric sign-in on or off through the shared
 * ContactMethodsViewModel. Each change recolours the fingerprint icon, stores the matching
 * LoginMethodPreference and reloads biometricLabel from userSettings. On creation, a label of
 * "null" means no login method is stored yet: password is stored and the new label shown. Back
 * navigation only emits doneSubject.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.base.UiModelResults
import app.base.ViewModelFragment
import app.profile.contactmethod.ContactMethodsViewModel
import butterknife.BindView
import com.solretia.weenergies.models.LoginMethodPreference
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class BiometricsFragment : ViewModelFragment() {
    override val layoutId = R.layout.fragment_account_biometrics

    private val editProfileViewModel: ContactMethodsViewModel by instance()

    @BindView(R.id.img_fingerprint)
    lateinit var fingerprint: ImageView
    @BindView(R.id.img_new_label)
    lateinit var newLabel: ImageView
    @BindView(R.id.biometrics_footer)
    lateinit var biometricsFooter: TextView
    @BindView(R.id.biometrics_sign_in_switch)
    lateinit var biometricsSwitch: SwitchCompat


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        biometricsFooter.text = getString(R.string.edit_account_biometrics_footer,
                getString(R.string.company_name_short))

        biometricsSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                fingerprint.setColorFilter(ContextCompat.getColor(requireContext(), R.color.brand_primary))
            } else {
                fingerprint.setColorFilter(ContextCompat.getColor(requireContext(), R.color.lighter_gray))
            }
            editProfileViewModel.run {
                biometricEnabled = biometricsSwitch.isChecked
                if(biometricEnabled) updateBiometricAuth(LoginMethodPreference.BIOMETRIC_AUTH) else updateBiometricAuth(LoginMethodPreference.USE_PASSWORD)
                biometricLabel = userSettings.currentLoginMethod().toString()
            }
        }

        // No stored login method yet: default to password and mark the option as new
        newLabel.isVisible = editProfileViewModel.run {
            if (biometricLabel == "null") {
                updateBiometricAuth(LoginMethodPreference.USE_PASSWORD)
                true
            } else {
                false
            }
        }

        // The initial switch state comes from biometricEnabled and not from biometricLabel.
        biometricsSwitch.isChecked = editProfileViewModel.biometricEnabled
    }

    override fun navigateBack() {
        // Back emits a unit result on doneSubject and does not navigate itself.
        editProfileViewModel.events.doneSubject.onNext(UiModelResults.unitResult)
    }

    override fun releaseViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
