package app.bill.breakdown2

import app.api.BannerDataSource

/** The property forms of BannerDataSource's getters, as storm mode's cards read them. */
val BannerDataSource.isClickable: Boolean get() = isClickable()

val BannerDataSource.isExpanded: Boolean get() = isExpanded()

val BannerDataSource.linkUrl: String get() = getLinkUrl()

val BannerDataSource.footer: String get() = getFooter()

val BannerDataSource.title: String get() = getTitle()

val BannerDataSource.actionLabel: String get() = getActionLabel()

val BannerDataSource.message: String get() = getMessage()
