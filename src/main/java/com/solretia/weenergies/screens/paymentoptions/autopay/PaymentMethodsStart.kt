package com.solretia.weenergies.screens.paymentoptions.autopay

import android.app.Activity
import com.solretia.weenergies.screens.carddetail.PaymentMethodsActivity

/** The payment methods screen's start, under the name the autopay enrollment calls it by. */
internal fun PaymentMethodsActivity.Companion.startActivity(activity: Activity, requestCode: Int) = start(activity, requestCode)
