// Joins e.f.a.b.r (shrunk com.google.android.gms.wallet, which no registry serves) to the Google Pay
// stand-in in stubs/com/google/android/gms/wallet.
package e.f.a.b.r

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData

typealias i = PaymentData

/** AutoResolveHelper. */
object b {
    @JvmStatic fun a(task: Task<PaymentData>, activity: Activity, requestCode: Int) =
        AutoResolveHelper.resolveTask(task, activity, requestCode)
}
