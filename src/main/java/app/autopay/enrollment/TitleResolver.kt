package app.autopay.enrollment

/** Whether autopay is on: true when the account has a linked bank account. */
internal object TitleResolver : (Any?) -> Boolean {
    override fun invoke(bankAccount: Any?) = bankAccount != null
}
