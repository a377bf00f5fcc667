/*
 * Maps each bank account kind to a description string resource and an icon. UNKNOWN uses 0 as its
 * image id.
 */
package app.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.wecenergygroup.wps.R

enum class BankAccountType constructor(@StringRes val descriptionRes: Int, @DrawableRes val imageId: Int) {
    CHECKING(R.string.bank_account_checking, R.drawable.ic_bank_account),
    SAVING(R.string.bank_account_saving, R.drawable.ic_bank_account),
    UNKNOWN(R.string.payment_method_type_unknown, 0);
}
