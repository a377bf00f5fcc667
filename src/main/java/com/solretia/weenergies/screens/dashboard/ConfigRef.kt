/*
 * Empty e0 subclass with BannerDataSource as its type argument.
 */
package com.solretia.weenergies.screens.dashboard

import app.api.BannerDataSource
import y.a.a.e0

internal class ConfigRef : e0<BannerDataSource>()
