package app.api

import app.account.domain.DataError
import com.solretia.weenergies.models.BannerCard

interface BannerDataSource {
    /**
     * Unit carries no banner data, so the results are read from banners and the properties below.
     */
    fun observeBanners(): r.a.u_2<p.b.a<DataError, Unit>>
    fun observeBanner(id: Long): r.a.u_2<p.b.a<DataError, Unit>>

    val banners: List<BannerCard>

    val isEnabled: Boolean
    val title: String
    val message: String
    val linkUrl: String
    val actionLabel: String
    val footer: String
    val isDismissible: Boolean
    val isRequired: Boolean
    val isClickable: Boolean
    val isDismissed: Boolean
    val isExpanded: Boolean
    val isPrimary: Boolean
    val isVisible: Boolean
}
