/*
 * Renders an error result on the overview fragment. A Left error goes to the fragment's showError.
 * A Right dialog model fills the error title and a footer message whose phone number text triggers
 * a DisconnectionSupportAction.
 */
package com.solretia.weenergies.screens.overview

import app.base.ErrorType
import app.common.FooterTextBinder
import app.common.ResourceText
import app.analytics.CollectionUtils
import app.overview.cards.ErrorDialogModel
import arrow.core.Either
import p.b.i

class ErrorStateConsumer(
    val fragment: OverviewFragment
) : Function1<p.b.a<ErrorType, ErrorDialogModel>, Unit> {

    override fun invoke(
        it: p.b.a<ErrorType, ErrorDialogModel>
    ) {
        when (it) {
            is Either.Left -> fragment.showError(it.i)
            is Either.Right -> {

                // A Right with an empty title or no phone number is dropped, and the error views
                // keep whatever they showed before.
                if (it.i.title == ResourceText.EMPTY ||
                    it.i.phoneNumber == null
                ) {
                    return
                }
                fragment.errorTitle.text =
                    CollectionUtils.resolveText(fragment, it.i.title)
                // Passing this consumer into the action lets a tap reach the fragment's navigator
                // later.
                FooterTextBinder.bind(
                    fragment.errorMessage,
                    CollectionUtils.resolveText(fragment, it.i.message),
                    it.i.phoneNumber.number,
                    DisconnectionSupportAction(this)
                )
            }
        }
    }
}
