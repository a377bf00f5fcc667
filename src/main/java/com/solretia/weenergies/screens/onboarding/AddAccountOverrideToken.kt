/*
 * An empty e0 subclass typed Boolean, looked up with "override_add_account".
 */
package com.solretia.weenergies.screens.onboarding

import y.a.a.e0

class AddAccountOverrideToken : e0<Boolean>()
