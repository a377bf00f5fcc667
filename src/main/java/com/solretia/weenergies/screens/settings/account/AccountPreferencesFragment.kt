/*
 * Shows one account's preferences (nickname, address, a primary-account switch and four enrollment
 * cards), all driven by streams from an injected view model. onViewCreated subscribes to each
 * stream once. Every result is folded so that failures go to showError and successes set text,
 * checked state, visibility or card titles. Command streams become navigation: one opens a
 * confirmation dialog whose answer goes back to setPrimary, and the others start the billing,
 * autopay, budget billing and service choice screens. onResume calls refresh on the view model's
 * refresher each time the fragment comes to the front.
 */
package com.solretia.weenergies.screens.settings.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import app.base.ViewModelFragment
import app.chart.ConfirmDialogFragment
import com.solretia.weenergies.screens.lorleto.LorleToBillingActivity
import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayEnrollmentActivity
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingEnrollmentActivity
import com.solretia.weenergies.screens.servicechoice.ServiceChoiceActivity
import app.analytics.observeResult
import io.reactivex.rxkotlin.plusAssign
import app.common.resolveText
import app.common.ResourceText
import com.solretia.weenergies.view.SquareCardView
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

/**
 * The layout id and view model reach ViewModelFragment through overrides. The view model comes
 * from Kodein's instance() delegate, so it is looked up on first access rather than at
 * construction.
 */
class AccountPreferencesFragment : ViewModelFragment() {

    override val layoutId = R.layout.fragment_account_preferences
    override val viewModel: AccountPreferencesViewModel by instance()

    /**
     * These views are bound by ButterKnife, and reading any of these lateinit fields before
     * binding throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.nicknameView) lateinit var nicknameView: TextView
    @BindView(R.id.addressView) lateinit var addressView: TextView
    @BindView(R.id.primaryAccountSwitch) lateinit var primaryAccountSwitch: SwitchCompat

    /**
     * A Group sets the visibility of every view it references at once, so hiding it hides the
     * switch along with any other views the layout places in it.
     */
    @BindView(R.id.primaryAccountGroup) lateinit var primaryAccountGroup: Group
    @BindView(R.id.lorleToCard) lateinit var lorleToCard: SquareCardView
    @BindView(R.id.budgetBillingCard) lateinit var budgetBillingCard: SquareCardView
    @BindView(R.id.autopayCard) lateinit var autopayCard: SquareCardView
    @BindView(R.id.serviceChoiceCard) lateinit var serviceChoiceCard: SquareCardView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewModel) {
            // Each observeResult below has the same shape: the failure branch of fold goes to
            // showError and the success branch writes to one view.
            observeResult(accountPreferenceState) {
                it.fold({ error -> showError(error) }) { state ->
                    with(state) {
                        // All three views are written from one state value, so each new emission
                        // overwrites the text and switch position set by the previous one.
                        addressView.text = accountAddress
                        nicknameView.text = accountNickname
                        primaryAccountSwitch.isChecked = isPrimary
                    }
                }
            }

            observeResult(isOnlyAccountAttached()) {
                it.fold({ error -> showError(error) }) { isOnlyAccount ->
                    // if there's only one attached account, there's no reason to show the primary
                    // account switch.
                    primaryAccountGroup.visibility = if (isOnlyAccount) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }

            observeResult(shouldHideLorleToCard()) {
                // The emitted flag is applied directly as visibility: true makes the card VISIBLE
                // and false makes it GONE, so it takes no layout space. The same mapping is used
                // for the other three cards.
                it.fold({ error -> showError(error) }) { visible ->
                    lorleToCard.visibility = if (visible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            // The title comes from its own stream, separate from the visibility stream. A card may
            // therefore get its label before or after it is shown, depending on which stream emits
            // first.
            observeResult(lorleToCardTitleLabel()) {
                it.fold({ error -> showError(error) }) { label ->
                    lorleToCard.cardTitleLabel = label
                }
            }

            observeResult(shouldHideBudgetBillingCard()) {
                it.fold({ error -> showError(error) }) { visible ->
                    budgetBillingCard.visibility = if (visible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }

            observeResult(budgetBillingCardTitleLabel()) {
                it.fold({ error -> showError(error) }) { label ->
                    budgetBillingCard.cardTitleLabel = label
                }
            }

            observeResult(shouldHideAutopayCard()) {
                it.fold({ error -> showError(error) }) { visible ->
                    autopayCard.visibility = if (visible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }

            observeResult(autopayCardTitleLabel()) {
                it.fold({ error -> showError(error) }) { label ->
                    autopayCard.cardTitleLabel = label
                }
            }

            observeResult(shouldHideServiceChoiceCard()) {
                it.fold({ error -> showError(error) }) { visible ->
                    serviceChoiceCard.visibility = if (visible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }

            observeResult(serviceChoiceCardTitleLabel()) {
                it.fold({ error -> showError(error) }) { label ->
                    serviceChoiceCard.cardTitleLabel = label
                }
            }

            // Asks for confirmation before switching the primary account
            observeResult(commands.select { errorEvents }) {
                // The emitted message becomes the dialog body, resolved to a string together with
                // the title and button labels. All four are passed in the arguments bundle under
                // the keys title, message, positive and negative.
                it.fold({ error -> showError(error) }) { message ->
                    val context = requireContext()
                    val titleResId = ResourceText(R.string.account_preferences_switch_primary_account_title)
                    val positiveResId = ResourceText(R.string.general_ok)
                    val negativeResId = ResourceText(R.string.general_cancel)
                    val dialog = ConfirmDialogFragment()
                    dialog.arguments = Bundle().apply {
                        putString("title", context.resolveText(titleResId))
                        putString("message", context.resolveText(message))
                        putString("positive", context.resolveText(positiveResId))
                        putString("negative", context.resolveText(negativeResId))
                    }
                    // The dialog's answer is forwarded unchanged to setPrimary. The subscription
                    // is kept in the fragment's disposables container rather than left unmanaged.
                    disposables += dialog.answer.subscribe {
                        viewModel.setPrimary(it)
                    }
                    // A null tag is passed, so the dialog cannot be found by tag later, and every
                    // emission on this stream shows a new dialog.
                    dialog.show(childFragmentManager, null)
                }
            }

            observeResult(commands.select { lorleToEvents }) {
                // The success value is not used. Here the screen is started with a plain explicit
                // Intent, while the three handlers below call each activity's own start helper.
                it.fold({ error -> showError(error) }) {
                    val context = requireContext()
                    context.startActivity(Intent(context, LorleToBillingActivity::class.java))
                }
            }

            observeResult(commands.select { autopayEvents }) {
                it.fold({ error -> showError(error) }) {
                    AutopayEnrollmentActivity.start(requireContext())
                }
            }

            observeResult(commands.select { budgetBillingEvents }) {
                it.fold({ error -> showError(error) }) {
                    BudgetBillingEnrollmentActivity.start(requireContext())
                }
            }

            observeResult(commands.select { enrollServiceChoiceEvents }) {
                it.fold({ error -> showError(error) }) {
                    ServiceChoiceActivity.start(requireContext())
                }
            }
        }
    }

    override fun onResume() {
        // Runs on every resume, including after returning from any screen launched above, so the
        // refresher is asked to refresh each time the fragment comes back to the front.
        super.onResume()
        viewModel.refresher.refresh()
    }
}
