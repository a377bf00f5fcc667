package app.base

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

/**
 * Base class that binds the current object via ButterKnife to the root view of an activity or fragment.
 *
 * Its [kodein] comes from a [com.solretia.weenergies.base.BaseActivity] or [com.solretia.weenergies.base.BaseFragment],
 * or else from the closest Kodein of the root view's context.
 */
abstract class BindableScreen : KodeinAware {

    private var unbinder: Unbinder? = null
    internal val rootViewProvider: () -> View

    protected val kodeinDelegate: Lazy<Kodein>

    constructor(activity: Activity) {
        val localRootViewProvider = ActivityRootViewProvider(activity)
        val localKodeinProvider = ActivityKodeinProvider(activity)

        rootViewProvider = localRootViewProvider
        // Lazy, so the Kodein lookup and any root view fallback wait until first use.
        kodeinDelegate = lazy(KodeinFallbackProvider(this, localKodeinProvider))
    }

    constructor(fragment: Fragment) {
        val localRootViewProvider = FragmentRootViewProvider(fragment)
        val localKodeinProvider = FragmentKodeinProvider(fragment)

        rootViewProvider = localRootViewProvider
        kodeinDelegate = lazy(KodeinFallbackProvider(this, localKodeinProvider))
    }


    open fun onPreBind() {}

    open fun onPostBind() {}

    open fun onUnbind() {}

    fun bind() {
        // Repeated bind calls do nothing until unbind clears the binder.
        if (unbinder == null) {
            onPreBind()
            val newBinder = ButterKnife.bind(this, rootViewProvider.invoke())
            onPostBind()
            // Stored only after onPostBind returns, so a throwing hook leaves bind retryable.
            unbinder = newBinder
        }
    }

    fun unbind() {
        // onUnbind runs after ButterKnife releases the views, and only if bind had completed.
        unbinder?.apply {
            unbind()
            onUnbind()
        }
        unbinder = null
    }



    override val kodein: Kodein
        get() = kodeinDelegate.value

}
