package app.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import com.solretia.weenergies.base.BaseActivity
import com.wecenergygroup.wps.R
import io.reactivex.disposables.CompositeDisposable

/**
 * A screen with one view model (supplied by the subclass, usually from its Kodein bindings) and a
 * fragment container that [addFragment] fills. Subscriptions in [disposables] end with the activity.
 */
abstract class ViewModelActivity<VM : ViewModel>
    @JvmOverloads
    constructor(
        needsLoggedInUser: Boolean = true
    ) : BaseActivity(needsLoggedInUser) {

        abstract val viewModel: VM

        /** The intent's string extra [name] (default when absent), bound under the tag [name]. */
        fun Kodein.Builder.bindStringExtra(name: String, default: String) =
            bind<String>(tag = name) with provider { intent.getStringExtra(name) ?: default }

        /** The intent's int extra [name] (default when absent), bound under the tag [name]. */
        fun Kodein.Builder.bindIntExtra(name: String, default: Int) =
            bind<Int>(tag = name) with provider { intent.getIntExtra(name, default) }

        /** The intent's boolean extra [name] (default when absent), bound under the tag [name]. */
        fun Kodein.Builder.bindBooleanExtra(name: String, default: Boolean) =
            bind<Boolean>(tag = name) with provider { intent.getBooleanExtra(name, default) }

        val disposables = CompositeDisposable()

        /** Hands each value of the live data to onValue while the screen lives (app.analytics.observe). */
        fun <T> app.data.live.RxLiveData<T>.observe(onValue: (T) -> Unit) =
            app.analytics.observeResult(this@ViewModelActivity, this, onValue)

        /** The same for a view model's publisher (e.g. a navigation subject). */
        fun <T> org.reactivestreams.Publisher<T>.observe(onNext: (T) -> Unit) =
            app.analytics.observe(this@ViewModelActivity, this, onNext)

        /** How long (ms) loading must last before the loading spinner shows; none by default. */
        var loadingDelay: Long = 0L

        /**
         * Shows the fragment in the container, replacing the one there unless replace is false; with
         * addToStack (by default when the container already shows one) the back button returns to
         * the previous fragment.
         */
        fun addFragment(
            tag: String,
            replace: Boolean = true,
            addToStack: Boolean = supportFragmentManager.findFragmentById(R.id.fragment_container) != null,
            fragmentFactory: () -> Fragment
        ) {
            place(this, tag, replace, addToStack, false, fragmentFactory)
        }

        override fun onDestroy() {
            disposables.dispose()
            super.onDestroy()
        }

        companion object {

            fun addFragment(
                activity: FragmentActivity,
                tag: String,
                addToBackStack: Boolean = true,
                clearBackStack: Boolean = false,
                fragmentFactory: () -> Fragment
            ) {
                place(activity, tag, true, addToBackStack, clearBackStack, fragmentFactory)
            }

            private fun place(
                activity: FragmentActivity,
                tag: String,
                replace: Boolean,
                addToStack: Boolean,
                clearStack: Boolean,
                fragmentFactory: () -> Fragment
            ) {
                val manager = activity.supportFragmentManager
                if (clearStack && manager.backStackEntryCount > 0) {
                    manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                val transaction = manager.beginTransaction()
                if (replace) {
                    transaction.replace(R.id.fragment_container, fragmentFactory(), tag)
                } else {
                    transaction.add(R.id.fragment_container, fragmentFactory(), tag)
                }
                if (addToStack) {
                    transaction.addToBackStack(tag)
                }
                transaction.commit()
            }
        }
    }
