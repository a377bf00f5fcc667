/*
 * Adapts a Kodein provider binding into a ViewModelProvider lookup on the owner's ViewModelStore,
 * so every invoke for one owner yields the same stored TooltipViewModel.
 */
package com.solretia.weenergies.screens.tooltip

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.common.factoryOf
import com.solretia.weenergies.utils.get
import org.kodein.di.DKodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * The factory method used to instantiate this ViewModel during
 * injection
 */
class ViewModelFactory(
    private val owner: FragmentActivity,
    private val factory: DKodein.() -> TooltipViewModel
): Function1<NoArgSimpleBindingKodein<*>, TooltipViewModel> {
    /**
     * factoryOf wraps the creator lambda, and when it gives null, the activity's default factory
     * builds the view model instead.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>) = ViewModelProvider(
        owner.viewModelStore,
        provider.factoryOf(factory) ?: owner.defaultViewModelProviderFactory
    ).get(TooltipViewModel::class)
}
