/*
 * Shows gas-leak safety tip cards in a RecyclerView. It fetches a binding from the shared
 * OutagesViewModel under the key "safety basics cards", with SafetyBasicsDataSource as its
 * factory. The binding is observed: a Right result replaces the adapter's list and a Left result
 * goes to showError.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import butterknife.BindView
import app.base.BaseViewModel
import app.base.ViewModelFragment
import com.solretia.weenergies.ui.extensions.observeInFragment
import app.data.live.RxLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Single
import org.kodein.di.generic.instance
import r.a.Rx.n
import app.base.ErrorType

class SafetyBasicsFragment : ViewModelFragment() {

    override val viewModel: OutagesViewModel by instance()

    @BindView(R.id.safety_basics_recycler)
    lateinit var safetyBasicsRecycler: RecyclerView

    private var safetyBasicsAdapter: SafetyBasicsAdapter? = null

    override val layoutId: Int = R.layout.fragment_gas_leak_safety_basics

    /**
     * Gives the same view model with the general BaseViewModel type.
     */
    val refreshViewModel: BaseViewModel<*>
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        safetyBasicsAdapter = SafetyBasicsAdapter()
        safetyBasicsRecycler.adapter = safetyBasicsAdapter

        // The cast is unchecked, so the factory must produce a SingleLiveData of this Either type,
        // or the observer fails on use.
        val safetyBasicsCards = viewModel.getOrCreateBinding("safety basics cards", SafetyBasicsDataSource(viewModel)) as SingleLiveData<Either<ErrorType, List<SafetyTipCard>>>
        observeInFragment(safetyBasicsCards) {
            when (it) {
                is Either.Right -> safetyBasicsAdapter?.submitList(it.b)
                is Either.Left -> showError(it.a)
            }
        }
    }

    override fun releaseViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Works only with an OutagesViewModel: any other BaseViewModel causes a ClassCastException
     * when invoked.
     */
    class SafetyBasicsDataSource(private val viewModel: BaseViewModel<*>) : () -> RxLiveData<*> {
        override fun invoke(): RxLiveData<*> {
            // With defer, getSafetyBasics is not called until something subscribes, and it is
            // called again for each new subscription.
            val single = Single.defer {
                (viewModel as OutagesViewModel).outageDataStore.getSafetyBasics()
                        .n { it.mapLeft { ErrorType.GeneralError } }
            }
            return SingleLiveData(single)
        }
    }
}
