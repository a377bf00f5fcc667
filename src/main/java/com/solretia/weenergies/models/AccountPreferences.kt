package com.solretia.weenergies.models

import app.common.FieldAlias

/**
 * Wraps the nullable preference list found under the GetManyPreferencesResult path.
 */
data class AccountPreferences(
    @FieldAlias("GetManyPreferencesResponse/GetManyPreferencesResult/Preferences/OnlineProfilePreferenceDto")
    val items: List<AccountPreference>?
)
