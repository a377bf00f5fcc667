/*
 * Declares an empty internal e0 subclass whose type argument is BannerDataSource.
 */
package com.solretia.weenergies.screens.dashboard

import app.api.BannerDataSource
import y.a.a.e0

internal class SessionRef : e0<BannerDataSource>()
