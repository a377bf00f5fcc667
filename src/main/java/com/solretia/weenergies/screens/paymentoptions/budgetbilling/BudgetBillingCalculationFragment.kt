/*
 * Shows the budget billing calculation screen and routes the user's confirmation back into
 * BudgetBillingViewModel. After the base setup, onViewCreated subscribes to four view-model
 * publishers that fill the status icon, account nickname, amount and button text, and to two
 * view-model outputs that open a tooltip or a confirmation dialog. Every subscription sends
 * failures to showError. A confirmed dialog starts the view model's loading state and runs a
 * request for the selected account, whose result is handed back to the view model.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.base.ViewModelFragment
import app.budget.billing.ui.BillingAmountMapper
import app.budget.billing.ui.BudgetBillingViewModel
import app.budget.billing.ui.BudgetStatusLoader
import app.budget.billing.ui.EnrollButtonStateMapper
import app.budget.billing.ui.ResultForwarder
import app.budget.billing.ui.UnitResultMapper
import app.common.ResourceText
import app.analytics.observe
import io.reactivex.rxkotlin.plusAssign
import app.common.resolveText
import app.util.withSchedulers
import butterknife.BindView
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.solretia.weenergies.screens.tooltip.TooltipActivity
import com.wecenergygroup.wps.R
import io.reactivex.rxkotlin.subscribeBy
import org.kodein.di.generic.instance
import r.a.Rx.j
import r.a.Rx.n
import r.a.Rx.q

class BudgetBillingCalculationFragment : ViewModelFragment() {
    @BindView(R.id.accountName)
    lateinit var accountName: TextView

    @BindView(R.id.label)
    lateinit var label: ImageView

    @BindView(R.id.primaryButton)
    lateinit var primaryButton: Button

    @BindView(R.id.totalAmount)
    lateinit var totalAmount: TextView

    // Note: public no-arg constructor needed for instantiating a Fragment.
    override val layoutId: Int = R.layout.fragment_budget_billing_calculation
    /**
     * Resolved lazily from kodein, so the instance is fetched on first access rather than at
     * construction.
     */
    override val viewModel: BudgetBillingViewModel by kodein.instance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lateinit views throw if read before they are set, so every observer that writes to
        // them is registered only after the base call.
        super.onViewCreated(view, savedInstanceState)

        val model = viewModel

        // Status label: image resource and its content description
        observe(model.publisherLiveData("BB Calculation Status Label") { statusLabel }) { result ->
            result.fold(::showError) { (icon, description) ->
                label.setImageResource(icon)
                // The pair holds a drawable id for the icon and a string resource id that is
                // resolved here for accessibility.
                label.contentDescription = getString(description)
            }
        }

        observe(model.publisherLiveData("BB Calculation Account Nickname") { accountNickname }) { result ->
            result.fold(::showError) { nickname ->
                accountName.text = nickname
            }
        }

        // BillingAmountMapper turns the status into text, which resolveText then turns into a
        // displayable string.
        observe(model.publisherLiveData("BB Calculation Amount") { budgetBillingStatus.map(BillingAmountMapper) }) { result ->
            result.fold(::showError) { amount ->
                totalAmount.text = resolveText(amount)
            }
        }

        // The button label comes from the enrollment flag through EnrollButtonStateMapper, so it
        // changes whenever that flag emits.
        observe(model.publisherLiveData("BB Calculation Primary Button Text") { isEnrolled.map(EnrollButtonStateMapper) }) { result ->
            result.fold(::showError) { buttonText ->
                primaryButton.text = resolveText(buttonText)
            }
        }

        val outputs = viewModel.outputs

        observe(outputs.select { unenrollTrigger }) { result ->
            result.fold(::showError) {
                // The emitted value is ignored; each emission opens the tooltip again with fixed
                // resource texts.
                TooltipActivity.start(requireActivity(),
                    ResourceText(R.string.budget_billing_calculation_tooltip_title),
                    ResourceText(R.string.budget_billing_calculation_tooltip_header),
                    ResourceText(R.string.budget_billing_calculation_tooltip_body))
            }
        }

        observe(outputs.select { confirmationDialogs }) { result ->
            result.fold(::showError) { dialogText ->
                val dialog = OverviewDisconnectionsDialogFragment.newInstance(
                    resolveText(dialogText.title),
                    resolveText(dialogText.message),
                    resolveText(dialogText.cancelString),
                    resolveText(dialogText.okString),
                    dialogText.showAndroidEvent)
                // The dialog is owned by childFragmentManager, so it belongs to this fragment
                // rather than to the activity.
                dialog.show(childFragmentManager, "Confirmation Dialog")
                // The subscription sits in the fragment's disposables. Only a true answer does
                // anything; a false answer or a dialog that completes without a value leaves the
                // state unchanged.
                disposables += dialog.valueMaybe.subscribe { confirmed ->
                    val confirmationModel = viewModel
                    if (confirmed) {
                        // Loading begins before the request, and ResultForwarder then receives the
                        // request's success value.
                        confirmationModel.loading.start()
                        // The request's disposable is held by the view model's disposables rather
                        // than the fragment's.
                        confirmationModel.disposables += confirmationModel.accountsDataStore.selectedAccountId().q()
                            .j(BudgetStatusLoader(confirmationModel))
                            .n(UnitResultMapper)
                            .withSchedulers(confirmationModel.schedulers)
                            .subscribeBy(onSuccess = ResultForwarder(confirmationModel))
                    }
                }
            }
        }
    }

    /** The toolbar's cancel: leaves the enrollment. */
    fun onCancelClick() = requireActivity().finish()

    override fun releaseViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
