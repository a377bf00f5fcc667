package app.api

/** The switches as the remote configuration ([BannerDataSource]) carries them. */
class BannerDataSourceRemoteConfig(private val source: BannerDataSource) : RemoteConfigService {
    /** The service choice toggle. */
    override fun isServiceChoiceEnabled(): Boolean = source.isDismissed()

    /** The autopay toggle. */
    override fun isAutoPayEnabled(): Boolean = source.isDismissible()
}
