/*
 * A view model holding only a mutable bank nickname, which starts empty.
 */
package app.paymentmethods

import app.base.BaseViewModel

class BankNameStore : BaseViewModel<BankNameStore>() {
    var nickname = ""
}
