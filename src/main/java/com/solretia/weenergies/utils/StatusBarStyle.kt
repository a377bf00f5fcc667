package com.solretia.weenergies.utils

import app.common.ButtonStyle

/** How a screen wants the status bar: the styles of ButtonStyle. */
typealias StatusBarStyle = ButtonStyle
