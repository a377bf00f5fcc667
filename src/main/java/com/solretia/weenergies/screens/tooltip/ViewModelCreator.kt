package com.solretia.weenergies.screens.tooltip

import org.kodein.di.DKodein

// Creates a new TooltipViewModel for the injected provider.
val ViewModelCreator: DKodein.() -> TooltipViewModel = {
    TooltipViewModel()
}
