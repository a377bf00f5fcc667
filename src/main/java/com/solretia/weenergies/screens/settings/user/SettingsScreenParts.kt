package com.solretia.weenergies.screens.settings.user

import app.account.domain.ProfileDataStore

/** The user's first and last name, as the Settings tab's greeting reads them. */
fun ProfileDataStore.completeUserFullName() = firstName

fun ProfileDataStore.customerFirst() = lastName
