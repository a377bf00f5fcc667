/*
 * Runs a delete screen. On start it subscribes to two streams of the view model's events through
 * defer and the selector objects. A message success goes to the coordinator's selectCard. A
 * confirmation success opens an AlertDialog whose buttons call back through
 * DeleteDialogClickListener. Any Left from either stream goes to showError. Subclasses supply the
 * concrete view model, and V and N tie it to its events type.
 */
package app.paymentmethods.delete

import android.content.DialogInterface
import app.analytics.consumeBy
import app.common.localizedString
import app.base.ViewModelFragment
import app.common.ResourceText
import arrow.core.Either
import com.solretia.weenergies.screens.carddetail.PaymentMethodsViewModel
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance
import org.reactivestreams.Publisher
import app.base.ErrorType

abstract class BaseDeleteFragment<V : DeletePaymentMethodViewModel<V, N>, N : DeletePaymentMethodViewModel.DeletePaymentMethodEvents<N>> : ViewModelFragment() {

    // Coordinator view model, looked up from the Kodein container
    private val coordinatorViewModel: PaymentMethodsViewModel by kodein.instance()
    abstract override val viewModel: DeletePaymentMethodViewModel<V, N>

    /**
     * The subscriptions are set up after super.onStart() on every start of the fragment.
     */
    override fun onStart() {
        super.onStart()

        viewModel.events.run {
            // MessageSelector picks messageEvents, and a Right id is passed to the coordinator as
            // the selected card.
            consumeBy(defer(MessageSelector)) {
                when (it) {
                    is Either.Right -> {
                        coordinatorViewModel.selectCard(it.b)
                    }
                    is Either.Left -> {
                        showError(it.a)
                    }
                }
            }

            // This stream is fed by loadDeleteDialog, so the dialog appears only after that call
            // delivers labels.
            consumeBy(defer(DeleteEventSelector)) {
                when (it) {
                    is Either.Right -> {
                        // parameters.first is the nickname label, filled into the header format
                        // string. parameters.second is the prompt. Both are ResourceText from
                        // CardLabelsMapper, localized with the fragment's context.
                        it.b.let { parameters ->
                            android.app.AlertDialog.Builder(requireContext())
                                .setTitle(getString(R.string.delete_card_dialog_header, requireContext().localizedString(parameters.first)))
                                .setMessage(requireContext().localizedString(parameters.second))
                                .setPositiveButton(R.string.delete_card_confirm,
                                    DeleteDialogClickListener(0, this@BaseDeleteFragment))
                                .setNegativeButton(R.string.delete_card_cancel,
                                    DeleteDialogClickListener(1, this@BaseDeleteFragment))
                                .show()
                        }
                    }
                    is Either.Left -> {
                        showError(it.a)
                    }
                }
            }

        }
    }

    override fun releaseViews() {

    }

    /**
     * releaseViews runs after the superclass has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }

    /**
     * The button is told apart by the index fixed at construction, 0 for the positive button and 1
     * for the negative, not by the which argument.
     */
    internal class DeleteDialogClickListener(private val index: Int, private val fragment: BaseDeleteFragment<*, *>) :
        DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            when (index) {
                // Confirming calls the subclass's deletePaymentMethod.
                0 -> fragment.viewModel.deletePaymentMethod()
                1 -> fragment.viewModel
                else -> throw(NullPointerException())
            }
        }
    }

    /**
     * Passed to defer so it can pick one stream off the events object.
     */
    internal object MessageSelector :
        Function1<DeletePaymentMethodViewModel.DeletePaymentMethodEvents<*>, Publisher<Either<ErrorType, String>>> {
        override fun invoke(receiver: DeletePaymentMethodViewModel.DeletePaymentMethodEvents<*>) = receiver.messageEvents
    }

    /**
     * Returns deleteConfirmation, the nickname and prompt pair for the dialog.
     */
    internal object DeleteEventSelector :
        Function1<DeletePaymentMethodViewModel.DeletePaymentMethodEvents<*>, Publisher<Either<ErrorType, Pair<ResourceText, ResourceText>>>> {
        override fun invoke(receiver: DeletePaymentMethodViewModel.DeletePaymentMethodEvents<*>) = receiver.deleteConfirmation
    }
}
