/*
 * Configures the dollar-limit notification screen and keeps its amount label and field enabled in
 * step with the preference. Once the view exists, it observes live data built from the view
 * model's enabled publisher. A Right value toggles the label and field together, and a Left value
 * is shown as an error.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import arrow.core.Either
import butterknife.BindView
import app.base.BaseViewModel
import com.solretia.weenergies.base.UIModelResult
import app.common.hideKeyboard
import com.solretia.weenergies.ui.extensions.observeEvents
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class NotificationDollarLimitFragment : BaseDollarLimitFragment() {

    override val viewModel by kodein.instance<NotificationDollarLimitViewModel>()
    override val refreshViewModel: BaseViewModel<*> get() = viewModel
    override val notificationViewModel: BaseContactsViewModel get() = viewModel
    override val layoutId get() = R.layout.fragment_notifications_dollar_limit
    /**
     * Passes the bound amount field to the base class; it is lateinit, so calling this before
     * ButterKnife binding throws.
     */
    override fun inputField() = dollarEditText

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the fragment pauses.
        hideKeyboard(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the keyboard offer a Done action for the amount field.
        inputField().imeOptions = EditorInfo.IME_ACTION_DONE

        // Live data built once per key from the view model's enabled-state publisher
        val model: BaseViewModel<*> = viewModel
        val binding = model.getOrCreateBinding("Is value input field enabled") {
            // defer waits to call enabledPublisher until the live data subscribes; the cast
            // requires the view model to be a NotificationPreferencesViewModel.
            PublisherLiveData(Flowable.defer { (model as NotificationPreferencesViewModel).enabledPublisher() })
        } as PublisherLiveData<UIModelResult<Boolean>>

        observeEvents(this, binding) {
            when (it) {
                is Either.Right -> {
                    val booleanValue = it.b
                    dollarTitleTextView.isEnabled = booleanValue
                    // The label and field always share the published enabled value, so the amount
                    // cannot be edited while the label looks disabled.
                    inputField().isEnabled = booleanValue
                }
                is Either.Left -> {
                    showError(it.a)
                }
            }
        }
    }

    override fun releaseViews() = Unit

    @BindView(R.id.dollar_amount_label)
    internal lateinit var dollarTitleTextView: TextView

    @BindView(R.id.dollar_amount_value)
    internal lateinit var dollarEditText: EditText
}
