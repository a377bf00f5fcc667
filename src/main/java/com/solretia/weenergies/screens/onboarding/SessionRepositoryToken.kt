/*
 * An empty e0 subclass typed AccountsDataStore, used by SessionDependencies.
 */
package com.solretia.weenergies.screens.onboarding

import app.account.domain.AccountsDataStore
import y.a.a.e0

class SessionRepositoryToken : e0<AccountsDataStore>()
