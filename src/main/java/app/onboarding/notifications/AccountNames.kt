package app.onboarding.notifications

import com.solretia.weenergies.models.Account

// The onboarding's names for Account's fields.

/** The contract type code, as the paper-free analytics report it. */
internal val Account.accountType: String? get() = contractTypeCode
internal val Account.accountId: String get() = id
internal val Account.accountNumber: String get() = number
internal val Account.customerNumber: String get() = customerId
