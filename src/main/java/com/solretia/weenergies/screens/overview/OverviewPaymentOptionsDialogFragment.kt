/*
 * Shows the payment options alert on the overview screen. ButterKnife binds its views to the
 * shared alert dialog layout, onViewCreated sets fixed string resources as their text, and a
 * delegate resolves the view model from kodein using ViewModelTypeToken. The fragment observes the
 * view model's refresh requests. On success it launches pay arrangement enrollment and closes
 * itself; on error it shows the error.
 */
package com.solretia.weenergies.screens.overview

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.CollectionUtils
import app.base.ViewModelDialogFragment
import app.overview.cards.OverviewPaymentOptionsDialogViewModel
import butterknife.BindView
import com.solretia.weenergies.screens.zennevia.PayArrangementEnrollmentActivity
import com.wecenergygroup.wps.R
import t.w.y.b.o0.m.k1.c
import y.a.a.h0
import arrow.core.Either
import p.b.i
import p.b.d
import y.a.a.a

class OverviewPaymentOptionsDialogFragment : ViewModelDialogFragment() {

    @BindView(R.id.alert_message)
    lateinit var alertMessage: TextView

    @BindView(R.id.alert_title)
    lateinit var alertTitle: TextView

    @BindView(R.id.negative_action)
    lateinit var negativeButton: TextView

    @BindView(R.id.positive_action)
    lateinit var positiveButton: Button

    override val layoutId: Int = R.layout.alert_dialog_fragment

    override val viewModel: OverviewPaymentOptionsDialogViewModel by c.d(
        kodein,
        h0.a(ViewModelTypeToken().a),
        null
    )

    override val fragmentViewModel: OverviewPaymentOptionsDialogViewModel
        get() = viewModel

    override fun onStart() {
        super.onStart()
        // The window is sized only when a dialog exists; a DialogFragment shown embedded has none.
        dialog?.let {
            val displayMetrics = resources.displayMetrics
            // The width is the screen width less 72 dp converted to pixels. For example, a 1080 px
            // screen at density 3.0 gives 1080 - 216 = 864 px.
            val dialogWidth = displayMetrics.widthPixels -
                (72 * displayMetrics.density).toInt()
            // Only the width is fixed here; the height wraps the content.
            it.window!!.setLayout(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        alertTitle.setText(R.string.payment_options_dialog_title)
        alertMessage.setText(R.string.payment_options_dialog_message)
        negativeButton.setText(R.string.dismiss)
        positiveButton.setText(R.string.payment_options_dialog_positive_button)

        // The selector chooses refreshRequests, so each emission is either an error or a success
        // to act on.
        CollectionUtils.observe(this, fragmentViewModel.state.select(ViewModelPublisherSelector)) {
            when (it) {
                is Either.Right -> {

                    PayArrangementEnrollmentActivity
                        .launcher
                        .start(requireContext())
                    // Dismissal follows the launch, so the dialog closes once enrollment starts.
                    dismiss()
                }
                is Either.Left -> showError(it.i)
            }
        }
    }

    override fun releaseViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
