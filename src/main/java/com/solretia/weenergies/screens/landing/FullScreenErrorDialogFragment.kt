/*
 * Once the views exist, the dialog builds a SessionViewModel for its type and listens to two of
 * that view model's streams. An exit mode arriving as Either.Right on loadingSubject ends the
 * dialog with the matching action, and any item on dialogSubject opens the dialer. finish and
 * onDismiss both feed the one MaybeSubject, which keeps a single action, so callers of value or
 * resultMaybe see at most one answer.
 */
package com.solretia.weenergies.screens.landing

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.common.resolveText
import com.solretia.weenergies.base.BaseLayoutDialogFragment
import com.solretia.weenergies.screens.error.FullScreenErrorType
import com.wecenergygroup.wps.R
import io.reactivex.Maybe
import io.reactivex.subjects.MaybeSubject
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * A dialog that covers the screen with an error of one [FullScreenErrorType]: retry (primary
 * button), call support (secondary button) or close (toolbar button). The choice is given once on
 * [value], or on [resultMaybe] as a [Result]; closing the dialog any other way gives CANCELED.
 */
class FullScreenErrorDialogFragment : BaseLayoutDialogFragment() {

    enum class DialogAction { SHOW_ERROR_AGAIN, CANCELED, EXIT }

    enum class Result { RETRY, CANCELED }

    /**
     * Private so that only finish and onDismiss can complete it; hide() on value keeps subscribers
     * from casting it back to a subject.
     */
    private val actions: MaybeSubject<DialogAction> = MaybeSubject.create()

    val value: Maybe<DialogAction> = actions.hide()

    /**
     * EXIT and CANCELED both come out as Result.CANCELED; only SHOW_ERROR_AGAIN becomes RETRY.
     */
    val resultMaybe: Maybe<Result> = value.map { if (it == DialogAction.SHOW_ERROR_AGAIN) Result.RETRY else Result.CANCELED }

    @JvmField
    var toolBarUtilityButton: Button? = null

    @JvmField
    var titleView: TextView? = null

    @JvmField
    var bodyView: TextView? = null

    @JvmField
    var secondaryButon: Button? = null

    @JvmField
    var primaryButton: Button? = null

    /**
     * Read from the arguments on every access. A missing argument falls back to GENERAL, while a
     * name that no constant has makes valueOf throw IllegalArgumentException.
     */
    val type: FullScreenErrorType
        get() = FullScreenErrorType.valueOf(requireArguments().getString(TYPE_KEY) ?: FullScreenErrorType.GENERAL.name)

    override val layoutId: Int = R.layout.fragment_full_screen_error

    /**
     * Built on first use, which is in onViewCreated, after newInstance has set the arguments that
     * type reads.
     */
    val viewModel: app.login.SessionViewModel by lazy {
        val k = kodein.direct
        app.login.SessionViewModel({ k.instance() }, k.instance(), k.instance(), k.instance(), type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and touches outside no longer dismiss the dialog, so it closes through
        // finish or a dismissal made in code.
        isCancelable = false
        titleView = view.findViewById(R.id.title)
        bodyView = view.findViewById(R.id.check_back_later)
        primaryButton = view.findViewById(R.id.primary_button)
        secondaryButon = view.findViewById(R.id.secondary_button)
        toolBarUtilityButton = view.findViewById(R.id.toolbar_utility_button)

        titleView?.text = view.resolveText(type.titleResource)
        bodyView?.text = view.resolveText(type.bodyResource)
        secondaryButon?.visibility = if (type.showSupportText) View.VISIBLE else View.GONE
        // Left values carry no exit mode and are ignored; each subscription is kept in
        // viewModel.jobs.
        viewModel.jobs.add(viewModel.state.loadingSubject.subscribe { mode ->
            if (mode is arrow.core.Either.Right) finish(when (mode.b) {
                app.login.SessionViewModel.ExitMode.RETRY -> DialogAction.SHOW_ERROR_AGAIN
                app.login.SessionViewModel.ExitMode.EXIT -> DialogAction.EXIT
                app.login.SessionViewModel.ExitMode.DEFAULT -> DialogAction.CANCELED
            })
        })
        viewModel.jobs.add(viewModel.state.dialogSubject.subscribe { callForSupport() })
    }

    /** Opens the dialer with the support number. */
    fun callForSupport() {
        val number = getString(R.string.customer_support_phone_number)
        startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:$number")))
    }

    /**
     * The action is set before dismissing, so onDismiss finds a value and adds no CANCELED.
     */
    private fun finish(action: DialogAction) {
        actions.onSuccess(action)
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Covers dismissals that skip finish; the check keeps a second onSuccess away from a
        // subject that already holds its action.
        if (!actions.hasValue()) {
            actions.onSuccess(DialogAction.CANCELED)
        }
    }

    companion object Factory {
        private const val TYPE_KEY = "full_screen_error_type"

        fun create(type: FullScreenErrorType): FullScreenErrorDialogFragment = newInstance(type)

        fun newInstance(type: FullScreenErrorType): FullScreenErrorDialogFragment =
            FullScreenErrorDialogFragment().apply {
                // The type is stored by name to match the valueOf lookup in type; fragment
                // arguments are kept when the system recreates the fragment.
                arguments = Bundle().apply { putString(TYPE_KEY, type.name) }
            }
    }
}
