package app.dashboard

import com.solretia.weenergies.models.Account

/** The account's e-bill status as the analytics user property reads it: its bill format's name. */
val Account.eBillStatus: String?
    get() = billFormatOption?.name

/** The account's smart-hub id; the account model here carries none. */
val Account.smartHubId: String?
    get() = null
