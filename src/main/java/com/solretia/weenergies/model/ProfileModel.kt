package com.solretia.weenergies.model

/** The kind of contact method an edit screen changes. */
typealias ContactMethod = app.ui.model.ContactMethod2

/** How an edit-profile row is shown: a contact (with its arrow) or a link. */
typealias ActionKind = app.ui.model.SettingsListItem.ListItemKind
