/*
 * Subclass of e0 fixed to BannerCardViewModel; it adds no members.
 */
package com.solretia.weenergies.screens.overview

import app.overview.cards.BannerCardViewModel
import y.a.a.e0

class UiStateHolder : e0<BannerCardViewModel>()
