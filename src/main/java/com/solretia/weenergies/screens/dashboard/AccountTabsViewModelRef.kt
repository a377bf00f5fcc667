/*
 * Declares an empty internal subclass of e0 typed with AccountTabsViewModel.
 */
package com.solretia.weenergies.screens.dashboard

import app.dashboard.AccountTabsViewModel
import y.a.a.e0

internal class AccountTabsViewModelRef : e0<AccountTabsViewModel>()
