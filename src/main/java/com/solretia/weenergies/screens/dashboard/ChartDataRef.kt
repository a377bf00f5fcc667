/*
 * Empty subclass UsageViewModelRef of e0, typed UsageViewModel?, declared with no members of its
 * own.
 */
package com.solretia.weenergies.screens.dashboard

import app.ui.legend.UsageViewModel
import y.a.a.e0

internal class UsageViewModelRef : e0<UsageViewModel?>()
