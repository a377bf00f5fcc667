/*
 * Returns the Kodein of a BaseActivity, or null for any other activity.
 */
package app.base

import android.app.Activity
import com.solretia.weenergies.base.BaseActivity
import org.kodein.di.Kodein

class ActivityKodeinProvider(private val activity: Activity) :() -> Kodein?{
    override fun invoke(): Kodein? {
        return (activity as? BaseActivity)?.kodein
    }
}
