package com.solretia.weenergies

import app.di.KodeinHolder
import org.kodein.di.Kodein

/**
 * The container that each screen's own bindings extend: the application's, set when the app
 * starts.
 */
fun nativeModule(): Kodein = KodeinHolder.kodein
