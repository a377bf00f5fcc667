/*
 * Singleton e0 subclass carrying BannerDataSource as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.api.BannerDataSource
import y.a.a.e0

object ViewStateKey : e0<BannerDataSource>()
