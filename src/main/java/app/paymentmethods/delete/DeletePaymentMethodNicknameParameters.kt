package app.paymentmethods.delete

/**
 * Nickname text for a delete screen, plus whether it should appear.
 */
data class DeletePaymentMethodNicknameParameters(val nickname: String, val nicknameVisible: Boolean)
