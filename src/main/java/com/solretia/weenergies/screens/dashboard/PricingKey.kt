/*
 * Singleton e0 subclass typed to BannerCardRepositoryContract; ActionBuilder reads its a member.
 */
package com.solretia.weenergies.screens.dashboard

import app.account.domain.BannerCardRepositoryContract
import y.a.a.e0

object PricingKey : e0<BannerCardRepositoryContract>()
