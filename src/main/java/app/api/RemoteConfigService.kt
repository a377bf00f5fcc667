package app.api

/** The remote switches of the payment option offers. */
interface RemoteConfigService {
    fun isServiceChoiceEnabled(): Boolean
    fun isAutoPayEnabled(): Boolean
}
