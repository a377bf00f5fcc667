/*
 * Singleton e0 subclass typed to BannerCardViewModel, separate from AccountKey2.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.BannerCardViewModel
import y.a.a.e0

object CustomerKey : e0<BannerCardViewModel>()
