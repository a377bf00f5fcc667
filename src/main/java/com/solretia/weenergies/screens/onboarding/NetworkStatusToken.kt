/*
 * An empty e0 subclass typed BannerDataSource, used by AccountDependencies.
 */
package com.solretia.weenergies.screens.onboarding

import app.api.BannerDataSource
import y.a.a.e0

class NetworkStatusToken : e0<BannerDataSource>()
