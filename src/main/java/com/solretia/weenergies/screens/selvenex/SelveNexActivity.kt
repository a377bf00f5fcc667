/*
 * Runs a multi-step flow inside one fragment container, with every step driven by one
 * SelveNexViewModel held in this activity's ViewModelStore. The origin category given to start
 * travels as an intent extra into that view model. A success on activationErrors adds the first
 * screen, a success on ssnErrors adds the confirmation screen, and a success on confirmationErrors
 * finishes the activity with RESULT_OK. Errors on the first and last streams are shown to the
 * user, while errors on ssnErrors are ignored here.
 */
package com.solretia.weenergies.screens.selvenex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import app.base.ViewModelActivity
import app.analytics.MessageCategory
import app.analytics.observeResult
import com.solretia.weenergies.common.analytics.resolveFactory
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.get
import com.wecenergygroup.wps.R
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class SelveNexActivity :
    ViewModelActivity<SelveNexViewModel>() {

    override val layoutResId = R.layout.activity_fragment_container
    override val viewModel: SelveNexViewModel by instance()

    private val loadingSpinner = LoadingSpinnerDecorator(this)

    companion object {

        private const val ARG_ORIGIN = "origin"

        // Origin may be null; it is stored as a Serializable extra and read back with a safe cast,
        // so a null or missing value becomes a null originLocation.
        fun start(context: Context, origin: MessageCategory?) {
            Intent(context, SelveNexActivity::class.java)
                .putExtra(ARG_ORIGIN, origin)
                .let(context::startActivity)
        }
    }

    override fun Kodein.Builder.configureKodein() {

        // The intent is read only when this lambda runs, which ViewModelProvider does only when
        // the store holds no SelveNexViewModel yet.
        val factory: DKodein.() -> SelveNexViewModel = {

            SelveNexViewModel(
                accountsDataStore = instance(),
                profileDataStore = instance(),
                analyticsReporter = instance(),
                loadingSpinnerViewModel = instance(),
                originLocation = intent.getSerializableExtra(ARG_ORIGIN) as? MessageCategory
            )
        }

        // The view model is resolved from this activity's ViewModelStore
        bind<SelveNexViewModel>() with provider {
            val owner = this@SelveNexActivity
            // When resolveFactory yields null, the activity's default factory is used instead.
            val viewModelFactory = resolveFactory(factory) ?: owner.defaultViewModelProviderFactory
            // Each injection through this provider returns the instance kept in the activity's
            // store, so it survives configuration changes.
            ViewModelProvider(owner.viewModelStore, viewModelFactory).get(SelveNexViewModel::class)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        loadingSpinner.attach()

        val events = viewModel.events

        observeResult(events.select { activationErrors }) {
            when (it) {
                is Either.Right -> addFragment(
                    stateKey = "Increase fragment",
                    factory = SelveNexScreenFactory
                )
                is Either.Left -> showError(it.a)
            }
        }

        // On success the confirmation screen is added without a back stack entry; a Left on this
        // stream shows nothing.
        observeResult(events.select { ssnErrors }) {
            when (it) {
                is Either.Right -> addFragment(
                    stateKey = "Increase confirmation",
                    addToBackStack = false,
                    factory = SelveNexConfirmationFactory
                )
                is Either.Left -> Unit
            }
        }

        observeResult(events.select { confirmationErrors }) {
            when (it) {
                is Either.Right -> {
                    // The result is set before finish so the caller receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is Either.Left -> showError(it.a)
            }
        }
    }
}
