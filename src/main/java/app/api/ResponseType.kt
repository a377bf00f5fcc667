package app.api

/**
 * Sent as the ResponseType query value; Retrofit writes the constant's name, so Server goes out as
 * "Server".
 */
enum class ResponseType {
    Server
}
