/*
 * An empty e0 subclass typed DateTimeWrapper, used by ProfileDependencies.
 */
package com.solretia.weenergies.screens.onboarding

import app.common.DateTimeWrapper
import y.a.a.e0

class ProfileDataToken : e0<DateTimeWrapper>()
