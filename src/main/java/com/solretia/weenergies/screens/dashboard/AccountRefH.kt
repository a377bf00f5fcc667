/*
 * Empty e0 subclass with LoadingSpinnerViewModel as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.common.LoadingSpinnerViewModel
import y.a.a.e0

internal class AccountRefH : e0<LoadingSpinnerViewModel>()
