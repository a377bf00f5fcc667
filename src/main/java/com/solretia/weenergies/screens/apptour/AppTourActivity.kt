/*
 * Shows the app tour screen and closes it once the tour's view model reports success. The view
 * model comes from a Kodein binding that fetches it from the activity's ViewModelStore. onCreate
 * subscribes to the view model's events. Every lifecycle callback passes the activity to a before
 * calling super.
 */
package com.solretia.weenergies.screens.apptour

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelActivity
import app.dashboard.mapping.AppTourViewModel
import com.solretia.weenergies.common.getViewModel
import app.analytics.observe
import app.common.viewModelFactory
import com.wecenergygroup.wps.R
import e.d.a.c.a
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import arrow.core.Either
import p.b.i

class AppTourActivity : ViewModelActivity<AppTourViewModel>() {

    private val layoutId = R.layout.activity_app_tour

    /**
     * Resolved lazily through kodein, so it relies on the binding in configureKodein and is first
     * read in onCreate after super.onCreate.
     */
    override val viewModel: AppTourViewModel by kodein.instance()



    override fun Kodein.Builder.configureKodein() {
        // Builds a fresh view model from one injected instance, used only when the provider's
        // store holds none.
        val factory: DKodeinAware.() -> AppTourViewModel = { AppTourViewModel(instance()) }
        val owner = this@AppTourActivity
        // The view model is taken from the activity's ViewModelStore, falling back to the default factory
        bind<AppTourViewModel>() with provider {
            val providerFactory = viewModelFactory(factory) ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, providerFactory).getViewModel(AppTourViewModel::class)
        }
    }



    /**
     * Gives the base class the tour layout to inflate.
     */
    override val layoutResId: Int get() = layoutId



    override fun onCreate(savedInstanceState: Bundle?) {
        a.e(this)
        super.onCreate(savedInstanceState)

        // Only the events part of Events is watched: a Right ends the screen and a Left passes its
        // value to showError, leaving the screen open.
        observe(this, viewModel.events.select(AppTourViewModel.Events::events)) {
            when(it) {
                is Either.Right -> {
                    finish()
                }
                is Either.Left -> {
                    showError(it.i)
                }
            }
        }
    }

    override fun onDestroy() {
        a.f(this)
        super.onDestroy()
    }

    override fun onPause() {
        a.g(this)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        a.h(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        a.i(this)
        super.onPostResume()
    }

    override fun onRestart() {
        a.j(this)
        super.onRestart()
    }

    override fun onResume() {
        a.k(this)
        super.onResume()
    }

    override fun onStart() {
        a.l(this)
        super.onStart()
    }

    override fun onStop() {
        a.m(this)
        super.onStop()
    }

    companion object
}
