package com.solretia.weenergies.utils

/** A text for the screen: a string resource or a plain string (ResourceText). */
typealias Text = app.common.ResourceText
