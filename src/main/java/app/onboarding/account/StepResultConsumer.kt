/*
 * Takes an account id, a second id and a utility string, and wires two subscriptions on the view
 * model's first UI mode value. The branch passing StepFilter maps to the account-number input
 * step. The branch passing ResultConsumerHandler maps to a tax id option and attaches the account.
 * Both share one InputSubmitHandler and join the view model's disposables.
 */
package app.onboarding.account

import io.reactivex.rxkotlin.plusAssign

class StepResultConsumer(private val viewModel: AccountNicknameViewModel, private val isFromSettings: Boolean) : (Triple<String, String, String>) -> Unit {
    override operator fun invoke(t: Triple<String, String, String>) {
        val accountId = t.first
        val onestreamId = t.second
        val accountUtility = t.third

        val curUiMode = viewModel.uiMode.firstOrError()
        val submitHandler = InputSubmitHandler(isFromSettings, accountUtility)

        // This chain handles the account-number input step that passes the submit handler; its
        // subscription joins the view model's disposables.
        viewModel.disposables += curUiMode
                .filter(StepFilter<Any>(submitHandler))
                .map(AccountNumberInputStep(viewModel, accountId, onestreamId))
                .map(ResultUnwrapperStep)
                .subscribe(StepResultConsumerDisposer(viewModel))

        // This subscription reads the first UI mode on its own, separately from the chain above.
        viewModel.disposables += curUiMode
                .filter(ResultConsumerHandler(submitHandler))
                .map(TaxIdOptionMapper(viewModel, accountId, onestreamId, isFromSettings, accountUtility))
                .flatMap(AttachAccountMapper(viewModel, accountId, onestreamId, accountUtility, isFromSettings))
                .subscribe(AttachAccountAction(viewModel))
    }
}
