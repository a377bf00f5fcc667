package app.api

import app.account.domain.DataError
import com.solretia.weenergies.models.BannerCard

interface BannerDataSource {
    /**
     * Unit carries no banner data, so the results are read from banners and the properties below.
     */
    fun observeBanners(): r.a.u_2<p.b.a<DataError, Unit>>
    fun observeBanner(id: Long): r.a.u_2<p.b.a<DataError, Unit>>

    fun getBanners(): List<BannerCard>

    fun isEnabled(): Boolean
    fun getTitle(): String
    fun getMessage(): String
    fun getLinkUrl(): String
    fun getActionLabel(): String
    fun getFooter(): String
    fun isDismissible(): Boolean
    fun isRequired(): Boolean
    fun isClickable(): Boolean
    fun isDismissed(): Boolean
    fun isExpanded(): Boolean
    fun isPrimary(): Boolean
    fun isVisible(): Boolean

    fun isStormModeEnabled(): Boolean = isClickable()

    /**
     * A storm without billing and payments (stormModeNoBillingsAndPaymentsToggle): the storm bill
     * views then load no bill header or status rows, as their payments card is hidden.
     */
    val isStormMode: Boolean get() = isExpanded()
}
