package app.account.domain

/**
 * The API gateway's error, read from the ResultCode of an error body (parseResultCode). Title and
 * message are set from the body when the application is in maintenance.
 */
enum class ApigeeError(val resultCode: Int) {
    UNKNOWN(-1),
    APPLICATION_MAINTENANCE(-2),
    NO_RECORD_FOUND(1001),
    TECHNICAL_ISSUE(1002),
    INVALID_SSN_ACTIVATION_CODE(1003),
    Credit_BrandNotAccepted(1004);

    var title: String = ""
    var message: String = ""
}
