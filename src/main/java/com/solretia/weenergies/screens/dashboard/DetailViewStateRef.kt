/*
 * Declares an empty internal e0 subclass whose type argument is AccountTabsViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.dashboard.AccountTabsViewModel
import y.a.a.e0

internal class DetailViewStateRef : e0<AccountTabsViewModel>()
