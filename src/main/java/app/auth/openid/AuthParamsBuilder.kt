/*
 * Builds the extra token-request parameters: CompanyId always comes first, then the access token
 * under p only when it is non-empty, kept in order by LinkedHashMap.
 */
package app.auth.openid

internal object AuthParamsBuilder {
    fun buildAdditionalParameters(accessToken: String?): Map<String, String> {
        val config = mapOf("CompanyId" to "11")

        val bearer: Map<String, String> = if (accessToken.isNullOrEmpty()) {
            emptyMap()
        } else {
            mapOf("p" to accessToken)
        }

        return LinkedHashMap<String, String>(config).apply {
            putAll(bearer)
        }
    }
}
