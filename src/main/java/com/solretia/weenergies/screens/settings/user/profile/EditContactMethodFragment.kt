/*
 * Provides an abstract screen for editing one contact method, which subclasses configure through
 * string resources, an input type and a flag for phone formatting. The fragment's Kodein module
 * builds an EditContactMethodViewModel in the fragment's own view model store, seeded with the id
 * from the arguments and the subclass's contactType. Once the view exists, the item name becomes
 * the card message and update results are observed. A success refreshes the shared edit-profile
 * data and goes back, an ErrorMessageState failure shows an inline error, and any other failure
 * goes to registerErrorMessage.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import butterknife.BindView
import app.account.domain.ContactMethodsDataStore
import app.analytics.forwarding.MainView
import app.base.ErrorMessageState
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import com.solretia.weenergies.model.ContactMethod
import com.solretia.weenergies.ui.ktx.requestFocusDelayed
import app.common.resolveString
import app.common.viewModelFactory
import com.solretia.weenergies.ui.ktx.whenStarted
import app.common.InputWatchers
import app.common.LoadingSpinnerViewModel
import app.common.ResourceText
import com.solretia.weenergies.utils.getViewModel
import app.common.hideKeyboard
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.solretia.weenergies.view.SquareCardView
import com.wecenergygroup.wps.R
import io.reactivex.Single
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Subclasses fix every label and input setting through these arguments; only hasInputLimit changes
 * behaviour, adding phone formatting and a 12-character cap in onViewCreated.
 */
abstract class EditContactMethodFragment(
    @StringRes private val titleRes: Int,
    @StringRes private val inputLabelRes: Int,
    @StringRes private val deleteTextRes: Int,
    @StringRes val subtitleRes: Int,
    @StringRes val descriptionRes: Int,
    private val inputType: Int,
    private val hasInputLimit: Boolean
) : ViewModelFragment() {

    @BindView(R.id.edit_card) lateinit var editCard: SquareCardView
    @BindView(R.id.delete_card) lateinit var deleteCard: TextView
    @BindView(R.id.invalidContactInfoInlineError) lateinit var invalidContactInfoInlineError: TextView
    @BindView(R.id.inlineErrorLine) lateinit var inlineErrorLine: View

    private val editProfileViewModel: EditProfileViewModel by instance()
    override val viewModel: EditContactMethodViewModel by instance()
    /**
     * Read lazily when the view model factory first runs; a missing arguments bundle gives 0, as
     * does Bundle.getInt for an absent "id" key.
     */
    private val contactMethodId: Int by lazy {
        arguments?.getInt("id") ?: 0
    }

    /**
     * Handed to the view model as contactMethod through getContactSource when the provider first
     * builds it.
     */
    abstract val contactType: ContactMethod

    fun getContactSource(): ContactMethod = contactType

    override fun Kodein.Builder.configureKodein() {
        // This is where kodein injects the view model for this page
        val factory: DKodein.() -> EditContactMethodViewModel = {
            EditContactMethodViewModel(
                contactMethodId = contactMethodId,
                contactMethod = getContactSource(),
                dataStore = instance<ContactMethodsDataStore>(),
                service = instance<MainView>(),
                repository = instance<LoadingSpinnerViewModel>()
            )
        }
        val owner: Fragment = this@EditContactMethodFragment
        // A new provider call happens per request, but ViewModelProvider returns the instance
        // already held in the fragment's store, so the factory runs only when none is stored yet.
        bind<EditContactMethodViewModel>() with provider {
            // Fall back to the fragment's default factory when no Kodein factory is available
            val viewModelFactory = viewModelFactory(factory) ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, viewModelFactory).getViewModel(EditContactMethodViewModel::class)
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so the keyboard opened by the delayed focus request does not stay
        // up over the next screen.
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.setTitle(titleRes)
        editCard.requestFocusDelayed()

        editCard.cardTitle = getString(inputLabelRes)
        editCard.setInputType(inputType)
        deleteCard.setText(deleteTextRes)

        // With the flag off, no formatter or length cap is set here, so non-phone contact types
        // take input of any length.
        if (hasInputLimit) {
            editCard.applyFormatter(InputWatchers.PHONE_NUMBER)
            editCard.setMaxLength(12)
        }

        // Show the item name as the card message
        val contactViewModel = viewModel
        // The binding is cached in the view model under this key and reused; Single.defer
        // postpones reading itemName until the live data subscribes.
        val itemNameLiveData = contactViewModel.getOrCreateBinding("Item name") {
            SingleLiveData(Single.defer { contactViewModel.itemName })
        } as SingleLiveData<UIModelResult<ResourceText>>
        whenStarted(itemNameLiveData) { data ->
            when (data) {
                is Either.Right -> {
                    editCard.cardMessage = resolveString(data.b)
                }
                is Either.Left -> {
                    registerErrorMessage(data.a)
                }
            }
        }

        whenStarted(
            eventSource = viewModel.events.select { updateResult }
        ) { data ->
            when (data) {
                is Either.Right -> {
                    // The refresh is triggered before leaving so the profile list reloads when it
                    // is shown again.
                    editProfileViewModel.refreshTrigger.trigger()
                    requireActivity().onBackPressed()
                }
                is Either.Left -> {
                    // Only ErrorMessageState failures are shown inline and announced for
                    // accessibility; every other failure hides the inline error so a stale message
                    // from an earlier attempt is not left visible.
                    when (val error = data.a) {
                        is ErrorMessageState -> {
                            val stringResource = resolveString(error.messageFor())
                            invalidContactInfoInlineError.text = stringResource
                            invalidContactInfoInlineError.visibility = View.VISIBLE
                            inlineErrorLine.visibility = View.VISIBLE
                            invalidContactInfoInlineError.announceForAccessibility(stringResource)
                        }
                        else -> {
                            invalidContactInfoInlineError.visibility = View.GONE
                            inlineErrorLine.visibility = View.GONE
                            this@EditContactMethodFragment.registerErrorMessage(error)
                        }
                    }
                }
            }
        }
    }

    override val layoutId: Int get() {
        return R.layout.fragment_edit_profile_contact_method
    }
}
