/*
 * Shows the user's profile as a list of content items supplied by EditProfileViewModel and tells
 * that view model whether weak biometric authentication can be used. The biometric check runs in
 * onViewCreated and again on every onResume, so a change made while the screen was paused is
 * picked up on return. Items come from a binding cached under "Items" in the view model. Each
 * successful emission replaces the adapter's list, and failures go to registerErrorMessage.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.profile.contactmethod.ContractActionsAdapter
import app.ui.model.ContentItem
import com.solretia.weenergies.ui.ktx.whenStarted
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class EditProfileFragment : ViewModelFragment() {

    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView

    override val viewModel: EditProfileViewModel by instance()

    override val layoutId = R.layout.fragment_edit_profile

    // Records whether biometric authentication is available on this device
    fun refreshPermissionState() {
        // Any result other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled, is
        // stored as unavailable.
        viewModel.biometricsAvailable =
            BiometricManager.from(requireContext())
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }

    override fun onResume() {
        super.onResume()
        refreshPermissionState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshPermissionState()
        val adapter = ContractActionsAdapter(viewModel)
        recyclerView.adapter = adapter
        // The light gray drawable replaces the default divider only when getDrawable returns
        // non-null; otherwise the decoration keeps its default.
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            requireContext().getDrawable(R.drawable.divider_very_light_gray)?.apply { setDrawable(this) }
        })
        val profileViewModel = viewModel
        // Flowable.defer postpones reading items until subscription, and the cached binding lets a
        // recreated view reuse the same stream.
        val itemsLiveData = profileViewModel.getOrCreateBinding("Items") {
            PublisherLiveData(Flowable.defer { profileViewModel.items })
        } as PublisherLiveData<UIModelResult<List<ContentItem>>>
        whenStarted(itemsLiveData) {
            when (it) {
                is Either.Right -> {
                    // submitList hands the whole new list to the adapter each time, replacing what
                    // was shown.
                    adapter.submitList(it.b)
                }
                is Either.Left -> {
                    registerErrorMessage(it.a)
                }
            }
        }
    }
}
