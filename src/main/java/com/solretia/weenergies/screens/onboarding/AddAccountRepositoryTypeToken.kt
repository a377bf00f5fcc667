/*
 * Sets MainView as the e0 type argument; AddAccountDependenciesCreator reads its a member.
 */
package com.solretia.weenergies.screens.onboarding

import app.analytics.forwarding.MainView
import y.a.a.e0

class AddAccountRepositoryTypeToken : e0<MainView>()
