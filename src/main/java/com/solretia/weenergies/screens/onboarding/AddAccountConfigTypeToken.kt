/*
 * Sets LoadingSpinnerViewModel as the e0 type argument; AddAccountDependenciesCreator reads its a
 * member.
 */
package com.solretia.weenergies.screens.onboarding

import app.common.LoadingSpinnerViewModel
import y.a.a.e0

class AddAccountConfigTypeToken : e0<LoadingSpinnerViewModel>()
