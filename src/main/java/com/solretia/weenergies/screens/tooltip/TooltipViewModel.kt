package com.solretia.weenergies.screens.tooltip

import app.base.BaseViewModel

/**
 * The tooltip screen's view model: the screen shows only the texts it is started with, so it holds
 * no state of its own.
 */
class TooltipViewModel : BaseViewModel<TooltipViewModel>()
