package app.onboarding.account

import com.solretia.weenergies.models.AccountKey

/**
 * The customer a key belongs to: AccountNicknameFragment sets the selected name from its
 * "customer_id" argument, and AccountItemMapper keeps the keys of that customer.
 */
val AccountKey.accountName: String
    get() = customerId
