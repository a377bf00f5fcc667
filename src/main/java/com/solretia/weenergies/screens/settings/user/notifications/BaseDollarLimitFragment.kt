package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.analytics.observe
import app.common.ResourceText
import app.notifications.preferences.AmountConsumer
import app.notifications.preferences.NotificationChangeConsumer
import app.notifications.preferences.UsageThresholdPresenter
import arrow.core.Either
import com.wecenergygroup.wps.R

/**
 * A notification type with a dollar amount (the bill alert): the amount field shows the saved
 * amount, each amount typed goes to the view model (AmountConsumer), a change from the saved amount
 * marks the screen's unsaved changes, and a save sends the amount with the type's contacts.
 */
abstract class BaseDollarLimitFragment : BaseNotificationTypeFragment() {

    abstract override val viewModel: UsageThresholdPresenter

    /** The view model as the amount field's focus listener reads it. */
    val presenter: UsageThresholdPresenter get() = viewModel

    /** What the amount's label explains when tapped. */
    val infoDialogMessage = ResourceText(R.string.notifications_dollar_limit_info)

    abstract fun inputField(): EditText

    /** The field gaining focus selects its amount, so typing replaces it. */
    fun onDollarAmountFocused() = inputField().selectAll()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = inputField()

        // The loaded (or typed) amount, written only where the field doesn't already hold it.
        observe(this, viewModel.threshold) { result ->
            when (result) {
                is Either.Right -> if (input.text.toString() != result.b) input.setText(result.b)
                is Either.Left -> Unit
            }
        }

        // Each amount typed becomes the type's amount; a field without digits keeps the last one.
        val amounts = AmountConsumer<Int>(viewModel)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val dollars = s.toString().filter { it.isDigit() }.toIntOrNull() ?: return
                amounts.accept(dollars)
            }
        })

        // An amount that differs from the saved one is an unsaved change.
        val changes = NotificationChangeConsumer(viewModel)
        observe(this, viewModel.thresholdChange) { changes.accept(it) }
    }
}
