package com.solretia.weenergies.screens.settings.user.notifications

import android.content.Context
import app.base.ErrorType
import app.chart.ConfirmDialogFragment
import app.common.ResourceText
import app.notifications.preferences.ActivityStateConsumer
import app.notifications.preferences.NotificationPreferencesViewModel2
import app.analytics.forwarding.MainView
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import arrow.core.Either
import io.reactivex.functions.Consumer

fun ConfirmDialogFragment.Companion.create(
    context: Context,
    title: ResourceText,
    message: ResourceText,
    positive: ResourceText,
    negative: ResourceText
): ConfirmDialogFragment = newInstance(context, title, message, positive, negative)

/** The answer to "save your changes?" on leaving: save, or leave without saving. */
typealias ConfirmResultConsumer = ActivityStateConsumer

/**
 * Back pressed: with unsaved changes the screen asks whether to save them (inputSubject); without,
 * it closes (resultSubject). Only the first answer of the stream counts.
 */
class UnsavedChangesConsumer(private val viewModel: NotificationPreferencesViewModel2<*>) : Consumer<Either<ErrorType, Boolean>> {
    private var answered = false

    override fun accept(result: Either<ErrorType, Boolean>) {
        if (answered) return
        answered = true
        if (result is Either.Right && result.b) viewModel.preferenceSubjects.inputSubject.onNext(Either.Right(Unit))
        else viewModel.preferenceSubjects.resultSubject.onNext(Either.Right(Unit))
    }
}

/** The usage settings closed: the analytics event of its back button. */
fun MainView.release() = dismissDialog()

/** The spinner follows the screen's loading from its creation on. */
fun LoadingSpinnerDecorator.onCreate() = attach()
