package com.solretia.weenergies.models

/** An item of the outage report's media list (a photo or the add-media tile). */
typealias MediaFile = app.ui.model.MediaListItem
