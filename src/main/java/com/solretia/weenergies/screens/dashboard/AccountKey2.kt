/*
 * Singleton e0 subclass typed to BannerCardViewModel, the class ActionBuilder builds.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.BannerCardViewModel
import y.a.a.e0

object AccountKey2 : e0<BannerCardViewModel>()
