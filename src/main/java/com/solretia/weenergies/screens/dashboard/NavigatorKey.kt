/*
 * Singleton e0 subclass typed to FrcActionNavigator; ActionBuilder reads its a member.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.models.FrcActionNavigator
import y.a.a.e0

object NavigatorKey : e0<FrcActionNavigator>()
