package com.solretia.weenergies.ui.extensions

import android.app.Activity
import app.common.setDefaultStatusBar
import app.common.setTransparentStatusBar

/** The content laid out under a transparent status bar (setTransparentStatusBar). */
fun Activity.applyTransparentStatusBar() = setTransparentStatusBar()

/** The content below the status bar again (setDefaultStatusBar). */
fun Activity.applyOpaqueStatusBar() = setDefaultStatusBar()
