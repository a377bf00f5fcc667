/*
 * Sets AccountsDataStore as the e0 type argument; AddAccountDependenciesCreator reads its a
 * member.
 */
package com.solretia.weenergies.screens.onboarding

import app.account.domain.AccountsDataStore
import y.a.a.e0

class AddAccountStateTypeToken : e0<AccountsDataStore>()
