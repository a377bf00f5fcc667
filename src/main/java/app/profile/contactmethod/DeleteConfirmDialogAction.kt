/*
 * Shows a confirmation dialog for deleting a contact method, filled from the fragment's subtitle
 * and description resources. It deletes through the fragment's view model only when the dialog
 * answers true.
 */
package app.profile.contactmethod

import app.common.ResourceText
import app.chart.ConfirmDialogFragment
import com.solretia.weenergies.screens.settings.user.profile.EditContactMethodFragment
import com.wecenergygroup.wps.R
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.plusAssign

internal class DeleteConfirmDialogAction(private val fragment: EditContactMethodFragment) : () -> Unit {
    override fun invoke() {
        val dialog = ConfirmDialogFragment.newInstance(
            fragment.requireContext(),
            ResourceText(fragment.subtitleRes),
            ResourceText(fragment.descriptionRes),
            ResourceText(R.string.general_ok),
            ResourceText(R.string.general_cancel),
        )


        // The subscription is added to destroyViewDisposables, so it is tied to the fragment's
        // view. TrueFilter drops false answers, so delete() runs only on a true answer.
        fragment.destroyViewDisposables += dialog.answer
            .filter(TrueFilter)
            .subscribe { fragment.viewModel.delete() }
        dialog.show(fragment.parentFragmentManager, null)
    }

    private object TrueFilter : Predicate<Boolean> {
        override fun test(it: Boolean): Boolean = it
    }
}
