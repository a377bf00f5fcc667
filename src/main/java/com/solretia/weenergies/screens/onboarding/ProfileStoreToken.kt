/*
 * An empty e0 subclass typed ProfileDataStore, used by ProfileDependencies.
 */
package com.solretia.weenergies.screens.onboarding

import app.account.domain.ProfileDataStore
import y.a.a.e0

class ProfileStoreToken : e0<ProfileDataStore>()
