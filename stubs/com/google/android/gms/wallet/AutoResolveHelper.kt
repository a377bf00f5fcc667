// Stand-in for Google Pay's AutoResolveHelper (play-services-wallet, not served here): when the
// payment data task completes, hands its outcome to the activity's onActivityResult with the
// request code: RESULT_OK with the PaymentData's JSON, RESULT_CANCELED, or RESULT_ERROR with the
// failure's Status under the extra that Google Play services uses.
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

object AutoResolveHelper {
    const val RESULT_ERROR = 1

    @JvmStatic
    fun resolveTask(task: Task<PaymentData>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener { done ->
            val data = Intent()
            val resultCode = when {
                done.isSuccessful -> {
                    data.putExtra("com.google.android.gms.wallet.PaymentData", done.result.toJson())
                    Activity.RESULT_OK
                }
                done.isCanceled -> Activity.RESULT_CANCELED
                else -> {
                    val failure = done.exception
                    val status = (failure as? ApiException)?.status ?: Status(CommonStatusCodes.INTERNAL_ERROR, failure?.toString())
                    data.putExtra("com.google.android.gms.common.api.AutoResolveHelper.status", status)
                    RESULT_ERROR
                }
            }
            // onActivityResult is protected; this is the call the system makes when a result comes back.
            Activity::class.java
                .getDeclaredMethod("onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java)
                .apply { isAccessible = true }
                .invoke(activity, requestCode, resultCode, data)
        }
    }
}
