/*
 * Introduces budget billing as a header plus a swipeable carousel of three fixed cards with a dot
 * indicator, then fills in the label icon and button text from BudgetBillingEnrollmentViewModel.
 * Each view-model value arrives as an Either: Right updates the UI, Left goes to showError. The
 * dialogState streams drive two dialogs and one screen launch.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import arrow.core.Either
import app.budget.billing.ui.BudgetBillingCards
import app.budget.billing.ui.SelveNexConsumer

import butterknife.BindView

import app.base.ViewModelFragment
import app.analytics.MessageCategory
import com.solretia.weenergies.common.util.bind
import app.common.toText
import com.solretia.weenergies.screens.selvenex.SelveNexActivity
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import app.payment.summary.InfoCarouselAdapter
import com.solretia.weenergies.view.DotsView
import com.wecenergygroup.wps.R

import org.kodein.di.generic.instance

class BudgetBillingInfoCarouselFragment :
  ViewModelFragment() {

  override val layoutId: Int
    get() = R.layout.fragment_info_carousel

  override val viewModel: BudgetBillingEnrollmentViewModel by kodein.instance()

  @BindView(R.id.label)
  lateinit var label: ImageView

  @BindView(R.id.headerImage)
  lateinit var headerImage: ImageView

  @BindView(R.id.title)
  lateinit var title: TextView

  @BindView(R.id.infoCarousel)
  lateinit var infoCarousel: RecyclerView

  @BindView(R.id.infoCarouselDots)
  lateinit var infoCarouselDots: DotsView

  @BindView(R.id.primaryButton)
  lateinit var primaryButton: Button

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    title.text = getString(R.string.budget_billing)
    headerImage.setImageResource(R.drawable.ic_budget_billing)

    // The card list is static and set once per view creation; only the label and button react to
    // the view model.
    val carouselAdapter = InfoCarouselAdapter(requireContext())

    carouselAdapter.submitList(listOf(
        BudgetBillingCards.CALENDAR_MONEY_CARD,
        BudgetBillingCards.GRAPH_MONEY_CARD,
        BudgetBillingCards.CREDIT_CARDS_CARD
      )
    )

    infoCarousel.adapter = carouselAdapter
    infoCarouselDots.attachRecyclerView(infoCarousel)

    bind(viewModel.titleAndIcon) { titleAndIcon ->
      when (titleAndIcon) {
        is Either.Right -> {
          // The Right value is a pair of a drawable resource for the label and a string resource
          // used as its content description.
          val (iconRes, contentDes) = titleAndIcon.b
          label.setImageResource(iconRes)
          label.contentDescription = getString(contentDes)
        }
        is Either.Left -> showError(titleAndIcon.a)
      }
    }

    bind(viewModel.buttonText) {
      when (it) {
        is Either.Right -> primaryButton.text = toText(it.b)
        is Either.Left -> showError(it.a)
      }
    }

    // One-off dialog and navigation events emitted by the view model
    viewModel.dialogState.run {
      // Inside run, each select lambda reads one field of dialogState, so request, selveNex and
      // eligibilityError are handled as separate streams.
      bind(select { request }) { request ->
        when (request) {
          is Either.Right -> {
            // Inside with, this is the dialog, so the fragment has to be named explicitly when it
            // is meant.
            with(
              OverviewDisconnectionsDialogFragment.newInstance(
                getString(R.string.increase_access_bb_dialog_title),
                getString(R.string.increase_access_dialog_message),
                getString(R.string.increase_access_dialog_negative_button),
                getString(R.string.increase_access_dialog_positive_button)
              )
            ) {
              // Showing through childFragmentManager ties the dialog to this fragment instead of
              // the activity.
              show(
                this@BudgetBillingInfoCarouselFragment.childFragmentManager,
                "Increase Access Dialog"
              )
              // The dialog's results go to a SelveNexConsumer built around this fragment; only
              // this dialog has its results subscribed.
              results.subscribe(SelveNexConsumer(this@BudgetBillingInfoCarouselFragment))
            }
          }
          is Either.Left -> showError(request.a)
        }
      }

      // Only whether a Right arrives matters here; its value is ignored and the SelveNex screen
      // opens under the budget billing category.
      bind(select { selveNex }) { selveNex ->
        when (selveNex) {
          is Either.Right -> SelveNexActivity.start(
            requireContext(),
            MessageCategory.BUDGET_BILLING
          )
          is Either.Left -> showError(selveNex.a)
        }
      }

      // Title, message and button texts come from the error value itself, and no results
      // subscription is made, so taps on this dialog's buttons are not forwarded anywhere from
      // here.
      bind(select { eligibilityError }) { eligibilityError ->
        when (eligibilityError) {
          is Either.Right -> OverviewDisconnectionsDialogFragment.newInstance(
              toText(eligibilityError.b.title),
              toText(eligibilityError.b.message),
              toText(eligibilityError.b.negativeButton),
              toText(eligibilityError.b.positiveButton)
            )
            .show(
              childFragmentManager,
              "Budget Billing Ineligible Dialog"
            )
          is Either.Left -> showError(eligibilityError.a)
        }
      }
    }

  }
}
