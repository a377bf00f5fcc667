/*
 * An empty e0 subclass typed PushDataStore, used by AccountDependencies.
 */
package com.solretia.weenergies.screens.onboarding

import app.account.domain.PushDataStore
import y.a.a.e0

class SessionManagerToken : e0<PushDataStore>()
