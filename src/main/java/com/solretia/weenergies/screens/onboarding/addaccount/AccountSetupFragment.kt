/*
 * Collects the details of an account to add, using one of two form decorators chosen by the view
 * model's UI mode. Views are bound by annotation, both decorators are bound in onViewCreated and
 * unbound in onDestroyView, and view model streams drive the mode switch, the stored values, the
 * description text, submit errors and the support call dialog. Input flows back to the view model
 * through saveInput from whichever decorator is visible, which happens before a submit and before
 * any tooltip is shown. Errors reach the screen either through showError or through the
 * decorators' error flags.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.BaseActivity
import app.base.ErrorMessageState
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.chart.SupportCallDialogFragment
import com.solretia.weenergies.ui.extensions.asFlowable
import com.solretia.weenergies.ui.extensions.observeOrError
import io.reactivex.rxkotlin.plusAssign
import app.common.resolveText
import app.common.ButtonStyle
import com.solretia.weenergies.screens.onboarding.addaccount.ModeInfoBinder
import com.solretia.weenergies.screens.onboarding.addaccount.NameInfoBinder
import com.solretia.weenergies.screens.onboarding.addaccount.NumberInfoBinder
import app.common.setStatusBarStyle
import app.client.core.screens.onboarding.account.AccountSetupViewModel
import com.wecenergygroup.wps.R
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.multiton

/**
 * Fragment for entering the information of an account to add
 */
internal class AccountSetupFragment : ViewModelFragment() {

    @BindView(R.id.mainDescription) lateinit var mainDescription: TextView
    @BindView(R.id.accountError) lateinit var accountError: TextView
    @BindView(R.id.accountNumberSwitcher) lateinit var accountNumberSwitcher: TextView
    @BindView(R.id.nameError) lateinit var nameError: TextView
    @BindView(R.id.taxIdError) lateinit var taxIdError: TextView
    @BindView(R.id.cancelButton) lateinit var cancelButton: Button
    @BindView(R.id.addAccountToolbar) lateinit var addAccountToolbar: Toolbar
    @BindView(R.id.onBoardingToolbar) lateinit var onBoardingToolbar: Toolbar

    /**
     * The fragment keeps both decorators for its whole life, and isVisible decides which one is
     * active. handleModeSwitch gives a mode to only one of them and null to the other.
     */
    private val withAccountNumber = WithAccountNumber(this)
    private val withoutAccountNumber = WithoutAccountNumber(this)

    /**
     * Clear any errors from the views
     */
    private fun clearErrors() {
        nameError.visibility = View.GONE
        accountError.visibility = View.GONE
        taxIdError.visibility = View.GONE
        // Takes the first visible decorator. If neither is visible, only the three error labels
        // above are hidden.
        val activeMode = listOf<AccountFormDecorator>(withAccountNumber, withoutAccountNumber)
            .find { it.isVisible }
        activeMode?.apply {
            setNameError(false)
            setAccountError(false)
            setTaxIdError(false)
        }
    }

    override val layoutId: Int = R.layout.fragment_account_setup
    override val viewModel: AccountSetupViewModel by instance()

    /**
     * Both decorators are unbound, not just the visible one, and only after the bound views
     * are released.
     */
    override fun onDestroyView() {
        releaseViews()
        withAccountNumber.unbind()
        withoutAccountNumber.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nonHiddenToolbar: Toolbar
        // With pending input, the screen shows the add-account toolbar, a cancel button and the
        // primary status bar style. Otherwise it shows the onboarding toolbar with a light style
        // and no cancel button.
        if (viewModel.hasPendingInput) {
            setStatusBarStyle(ButtonStyle.PRIMARY)
            onBoardingToolbar.visibility = View.GONE
            addAccountToolbar.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            nonHiddenToolbar = addAccountToolbar
        } else {
            setStatusBarStyle(ButtonStyle.LIGHT)
            addAccountToolbar.visibility = View.GONE
            onBoardingToolbar.visibility = View.VISIBLE
            cancelButton.visibility = View.GONE
            nonHiddenToolbar = onBoardingToolbar
        }
        // Only the toolbar left visible gets the navigation listener, so the hidden one does
        // nothing.
        nonHiddenToolbar.setNavigationOnClickListener(ContinueClickListener(this))
        // Both decorators are bound before any observer below is registered, which matches the
        // unbind of both in onDestroyView.
        withAccountNumber.bind()
        withoutAccountNumber.bind()
        observeOrError(viewModel.publisherLiveData("UI mode") { uiMode }, ::handleModeSwitch)
        observeOrError(viewModel.publisherLiveData("Screen info") { screenInfo }, ::showScreenInfo)
        // The account count result is unwrapped by ResultValueExtractor and then turned into
        // displayable text by ResultMapper. A Right result sets the description, and a Left result
        // goes to showError.
        observeOrError(viewModel.singleLiveData("Description setup message") {
            accountCount.map(ResultValueExtractor).map(ResultMapper)
        }) {
            when (val result = it) {
                is Either.Right -> mainDescription.text = resolveText(result.b)
                is Either.Left -> showError(result.a)
            }
        }
        // A successful submit only clears errors. A failure is handled only when a decorator is
        // visible. It clears old errors and then passes the error to DecoratorErrorUpdater for
        // that decorator, but only if the host is a BaseActivity and the error is an
        // ErrorMessageState. Any other failure leaves the screen unchanged here.
        observeOrError(viewModel.uiEvents.map { submitResult }) {
            when (val result = it) {
                is Either.Right -> clearErrors()
                is Either.Left -> findVisibleMode()?.apply {
                    clearErrors()
                    val self = this
                    val action: (ErrorMessageState) -> Unit =
                        DecoratorErrorUpdater(this@AccountSetupFragment, self)
                    (activity as? BaseActivity)?.apply {
                        (result.a as? ErrorMessageState)?.let(action)
                    }
                }
            }
        }
        // The dialog is shown on parentFragmentManager with no tag.
        observeOrError(viewModel.uiEvents.map { supportCall }) {
            when (val result = it) {
                is Either.Right -> SupportCallDialogFragment.newInstance(result.b).show(parentFragmentManager, null)
                is Either.Left -> showError(result.a)
            }
        }
    }

    /**
     * Show the inputs that belong to the selected account mode
     */
    private fun handleModeSwitch(result: UIModelResult<AccountLayoutType>) {
        when (result) {
            is Either.Right -> {
                val mode = result.b
                // Errors are cleared while the old decorator is still visible, so its flags are
                // reset before it loses its mode.
                clearErrors()
                // The old decorator is always given null before the new one gets the mode. For
                // example, a NameLayoutType gives withoutAccountNumber null and hands the mode to
                // withAccountNumber.
                when (mode) {
                    is NameLayoutType -> {
                        withoutAccountNumber.setMode(null)
                        withAccountNumber.setMode(mode)
                    }
                    is NumberLayoutType -> {
                        withAccountNumber.setMode(null)
                        withoutAccountNumber.setMode(mode)
                    }
                }
                // The switcher label comes from the mode itself, so it changes with every mode
                // switch.
                accountNumberSwitcher.text = resolveText(mode.switcherText)
            }
            is Either.Left -> showError(result.a)
        }
    }

    /**
     * Fill the visible account info mode with the stored values
     */
    private fun showScreenInfo(result: UIModelResult<Triple<String, String, String>>) {
        when (result) {
            is Either.Right -> {
                val (nickname, accountNumber, taxId) = result.b
                // The stored nickname, account number and tax id fill only the visible decorator.
                // If none is visible, the values are dropped.
                findVisibleMode()?.apply {
                    setNickname(nickname)
                    setAccountNumber(accountNumber)
                    setTaxIdValue(taxId)
                }
            }
            is Either.Left -> showError(result.a)
        }
    }

    /**
     * Get the current visible account info mode
     */
    private fun findVisibleMode(): AccountFormDecorator? = listOf<AccountFormDecorator>(withAccountNumber, withoutAccountNumber)
        .firstOrNull { it.isVisible }

    override fun Kodein.Builder.configureKodein() {
        // A multiton keeps one binder per ConstraintLayout instance. Its callback saves the
        // current input first, so the values are kept while the tooltip is shown.
        bind<NameInfoBinder>() with multiton { view: ConstraintLayout ->
            NameInfoBinder({ view }) {
                submitAccountInfo()
                viewModel.uiEvents.showInfo.onNext(
                    Either.Right(
                        TooltipInfo(
                            R.string.name_on_bill,
                            R.string.empty_string,
                            R.string.account_name_on_bill_info_description_text,
                            R.string.account_name_or_number_location,
                            R.drawable.account_name_on_bill_info
                        )
                    )
                )
            }
        }
        bind<NumberInfoBinder>() with multiton { view: ConstraintLayout ->
            NumberInfoBinder({ view }) {
                submitAccountInfo()
                viewModel.uiEvents.showInfo.onNext(
                    Either.Right(
                        TooltipInfo(
                            R.string.bank_account_number_tooltip_title,
                            R.string.empty_string,
                            R.string.account_info_description_text,
                            R.string.account_name_or_number_location,
                            R.drawable.account_number_icon
                        )
                    )
                )
            }
        }
        // The callback saves the input and then reads only the first uiMode value. It maps that
        // value with ResultValueMapper and forwards it through ResultForwarder. The subscription
        // is added to the view model's disposables, so it lives as long as the view model does.
        bind<ModeInfoBinder>() with multiton { view: ConstraintLayout ->
            ModeInfoBinder({ view }) {
                submitAccountInfo()
                val accountViewModel = viewModel
                // Show the info that belongs to the current mode once
                accountViewModel.disposables += accountViewModel.uiMode
                    .firstOrError()
                    .map(ResultValueMapper)
                    .asFlowable()
                    .subscribe(ResultForwarder(accountViewModel))
            }
        }
    }

    /**
     * Save the inputs and link the account they name
     */
    fun onNextClick() {
        // The input is saved first, so submit works on the values now in the form.
        submitAccountInfo()
        viewModel.submit()
    }

    /**
     * Send the values of the inputs to be saved
     */
    private fun submitAccountInfo() {
        // When no decorator is visible, nothing is saved, and a later submit uses whatever input
        // was saved before.
        findVisibleMode()?.apply { viewModel.saveInput(name, getTaxId(), getAccountNumber()) }
    }
}
