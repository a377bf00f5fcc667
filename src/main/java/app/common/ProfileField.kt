package app.common

/**
 * key is the JWT claim name that JwtDecoder.getClaim looks up.
 */
enum class ProfileField(val key: String) {

    FIRST_NAME("given_name"),
    LAST_NAME("family_name"),
    EMAIL("emails")

}
