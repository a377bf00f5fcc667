/*
 * Builds the terms-and-conditions checkbox text for the enrollment screen and turns the embedded
 * terms phrase into a span handled by LorleToLinkSpan, which is given this fragment.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.base.ViewModelFragment
import app.onboarding.notifications.LorleToEnrollViewModel
import app.onboarding.notifications.LorleToLinkSpan
import app.core.shared.utils.extensions.toStyledText
import butterknife.BindView
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class OnboardingLorleToEnrollFragment : ViewModelFragment() {

    override val layoutId = R.layout.fragment_lorleto_enroll

    override val viewModel: LorleToEnrollViewModel by kodein.instance()

    /**
     * Returns the same instance as viewModel.
     */
    val refreshViewModel: LorleToEnrollViewModel
        get() = viewModel

    @BindView(R.id.tv_terms)
    lateinit var tvTerms: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getString(R.string.lorleto_terms_and_conditions_checkbox, getString(R.string.terms_and_conditions))
                .toStyledText().let {
                    val indexOfLink = it.indexOf(getString(R.string.terms_and_conditions))
                    SpannableString(it).apply {
                        setSpan(LorleToLinkSpan(this@OnboardingLorleToEnrollFragment), indexOfLink, indexOfLink + getString(R.string.terms_and_conditions).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }.let {
                    // Without this movement method, the TextView does not pass taps on to the
                    // span.
                    tvTerms.movementMethod = LinkMovementMethod.getInstance()
                    tvTerms.text = it
                }
    }
}
