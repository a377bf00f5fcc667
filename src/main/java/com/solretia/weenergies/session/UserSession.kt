package com.solretia.weenergies.session

/**
 * What the landing screen takes from the session scope: its accounts store (a new one for each
 * session).
 */
typealias UserSession = app.account.domain.AccountsDataStore
