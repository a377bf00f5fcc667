package com.solretia.weenergies.screens.paymenthistory

import androidx.appcompat.app.AppCompatActivity

/**
 * The payment history screen under the name the My Bill tab's payment history card opens it by
 * (with the account id as its "Account ID" extra). Only the name the bill screens need: the screen
 * itself, PaymentHistoryActivity.kt, is the payments part's and is still kept out (its
 * TransactionHistoryViewModel is declared nowhere); when it comes in, this file goes.
 */
class PaymentHistoryActivity : AppCompatActivity()
