/*
 * Shows the autopay enrollment confirmation screen, filling its texts and panel visibility from
 * the view model's confirmation parameters. The enrolled flag comes from the constructor or saved
 * state and is handed to the view model in onViewCreated, before the three streams are requested.
 * Each stream is fetched from the view model under a string key with a private factory that wraps
 * a deferred Flowable in PublisherLiveData. Every observer applies a Right value to the views and
 * passes a Left error to showError.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.autopay.enrollment.AutopayConfirmationParams
import app.autopay.enrollment.ItemFilterMapper
import app.autopay.enrollment.MessagePresenceMapper
import app.base.ViewModelFragment
import app.data.live.PublisherLiveData
import app.data.live.RxLiveData
import app.analytics.observe
import app.common.resolveText
import arrow.core.Either
import butterknife.BindView
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import app.base.ErrorType

class AutopayEnrollmentSecondaryConfirmationFragment(val secondaryEnrolled: Boolean = false) : ViewModelFragment(){

    /**
     * Working copy of the enrolled flag, so a value restored from saved state can replace the
     * constructor argument.
     */
    private var enrolled: Boolean = secondaryEnrolled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null on first creation, so the constructor value is used. When the system recreates the
        // fragment through the no-argument constructor, secondaryEnrolled falls back to false, and
        // the saved value is what brings back a true flag.
        enrolled = savedInstanceState?.getBoolean("secondaryEnrolled", secondaryEnrolled) ?: secondaryEnrolled
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onCreate reads, so the flag survives recreation.
        outState.putBoolean("secondaryEnrolled", enrolled)
    }

    @BindView(R.id.primaryEnrolledText)
    lateinit var primaryEnrolledText: TextView
    @BindView(R.id.primaryWarningText)
    lateinit var primaryWarningText: TextView
    @BindView(R.id.primaryWarningContainer)
    lateinit var primaryWarningContainer: View
    @BindView(R.id.secondaryEnrolledText)
    lateinit var secondaryEnrolledText: TextView
    @BindView(R.id.secondaryWarningText)
    lateinit var secondaryWarningText: TextView
    @BindView(R.id.secondaryEnrolledContainer)
    lateinit var secondaryEnrolledContainer: View
    @BindView(R.id.secondaryButton)
    lateinit var secondaryButton: Button


    override val layoutId: Int = R.layout.fragment_autopay_confirmation

    override val viewModel: AutopayEnrollmentViewModel by kodein.instance()

    override fun releaseViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before any stream below is fetched or observed, so the view model holds the flag
        // before its confirmation params are read.
        viewModel.secondaryEnrolled = enrolled
        // The key names the entry in the view model, and the factory builds it. The cast fixes the
        // element type to Either of an error or the params.
        val confirmationParams = viewModel.get("Set confirmation params", ConfirmationParamsPublisherFactory(viewModel)) as PublisherLiveData<Either<ErrorType, AutopayConfirmationParams>>
        observe(confirmationParams) {
            when (it) {
                is Either.Right -> {
                    // Destructuring a Right yields its wrapped params.
                    val (strings) = it
                    primaryEnrolledText.text = resolveText(strings.primaryGreen)
                    secondaryEnrolledText.text = resolveText(strings.secondaryGreen)
                    primaryWarningText.text = resolveText(strings.primaryWarning)
                    secondaryWarningText.text = resolveText(strings.secondaryWarning)
                    // GONE, rather than INVISIBLE, also frees the button's space in the layout.
                    secondaryButton.visibility = if (strings.showScheduleButton)View.VISIBLE else View.GONE
                }
                is Either.Left -> {
                    val (error) = it
                    showError(error)
                }
            }
        }
        // Derived from the same confirmation params through MessagePresenceMapper, but it has its
        // own subscription and its own error path.
        val secondParagraphVisibility = viewModel.get("Second paragraph visibility", SecondParagraphVisibilityPublisherFactory(viewModel)) as PublisherLiveData<Either<ErrorType, Boolean>>
        observe(secondParagraphVisibility) {
            when (it) {
                is Either.Right -> {
                    val (visible) = it
                    // Only a Right value changes the container; on error it keeps its current
                    // visibility.
                    secondaryEnrolledContainer.visibility = if (visible)View.VISIBLE else View.GONE
                }
                is Either.Left -> {
                    val (error) = it
                    showError(error)
                }
            }
        }
        // Also derived from the confirmation params, through ItemFilterMapper, and it drives the
        // primary warning container rather than the secondary one.
        val thirdParagraphVisibility = viewModel.get("Third paragraph visibility", ThirdParagraphVisibilityPublisherFactory(viewModel)) as PublisherLiveData<Either<ErrorType, Boolean>>
        observe(thirdParagraphVisibility) {
            when (it) {
                is Either.Right -> {
                    val (visible) = it
                    primaryWarningContainer.visibility = if (visible)View.VISIBLE else View.GONE
                }
                is Either.Left -> {
                    val (error) = it
                    showError(error)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Each factory defers subscribing to the view model's confirmation params until the live data is observed.
    private class ConfirmationParamsPublisherFactory(private val viewModel: AutopayEnrollmentViewModel) : () -> RxLiveData<*> {
        /**
         * The deferred lambda reads confirmationParams only when something subscribes, not when
         * the factory is invoked.
         */
        override fun invoke(): RxLiveData<*> = PublisherLiveData(Flowable.defer {
            val autopayRepository = viewModel
            autopayRepository.confirmationParams
        })
    }

    private class SecondParagraphVisibilityPublisherFactory(private val viewModel: AutopayEnrollmentViewModel) : () -> RxLiveData<*> {
        override fun invoke(): RxLiveData<*> = PublisherLiveData(Flowable.defer {
            val autopayRepository = viewModel
            // The mapper's output is what the fragment later casts to Either of an error or a
            // Boolean.
            autopayRepository.confirmationParams.map(MessagePresenceMapper)
        })
    }

    private class ThirdParagraphVisibilityPublisherFactory(private val viewModel: AutopayEnrollmentViewModel) : () -> RxLiveData<*> {
        override fun invoke(): RxLiveData<*> = PublisherLiveData(Flowable.defer {
            val autopayRepository = viewModel
            // Same pattern as the second-paragraph factory, with a different mapper over the same
            // source.
            autopayRepository.confirmationParams.map(ItemFilterMapper)
        })
    }

}
