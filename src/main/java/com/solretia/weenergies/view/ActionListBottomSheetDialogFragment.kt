/*
 * Shows a bottom sheet of action buttons and turns the first tapped action into a one-shot Maybe
 * result. The Kodein module captures the constructor's actions, builds the ListActionsViewModel
 * through a ViewModelProvider, and shares one ActionListAdapter. onCreate feeds the view model's
 * list into that adapter, routes item clicks into actionsSubject and routes close events to
 * dismiss. onDismiss completes the subject.
 */
package com.solretia.weenergies.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import app.base.CleanupBottomSheetFragment
import app.base.ErrorType
import app.chart.ListActionsViewModel
import app.chart.UiListAction
import app.common.KodeinInjector
import app.common.get
import app.data.live.RxLiveDataHost
import app.data.live.SingleLiveData
import app.common.viewModelFactory
import arrow.core.Either
import butterknife.BindView
import butterknife.ButterKnife
import com.solretia.weenergies.base.BaseActivity
import com.wecenergygroup.wps.R
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.MaybeSubject
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Bottom sheet that lists actions as buttons; the chosen action is emitted through [onActionSelected].
 */
@SuppressLint("ValidFragment")
class ActionListBottomSheetDialogFragment @Suppress("unused") constructor(
    actions: List<UiListAction>?
) : CleanupBottomSheetFragment(), RxLiveDataHost, KodeinAware {

    /**
     * With this constructor actions is null, so the view model factory below can only succeed if
     * the store already holds a ListActionsViewModel.
     */
    constructor() : this(null)

    override val owner: LifecycleOwner
        get() = this

    @BindView(R.id.button_list)
    lateinit var buttonList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is keyed by "Action list", and Single.defer delays reading model.uiModel
        // until the live data subscribes.
        val model = viewModel
        (model.getOrCreateBinding("Action list") {
            SingleLiveData(Single.defer { model.uiModel })
        } as SingleLiveData<Either<ErrorType, List<UiListAction>>>).observeOrError { result ->
            result.fold(
                { error -> (activity as? BaseActivity)?.showError(error) },
                { actions -> adapter.submitList(actions) }
            )
        }

        // Only the first click is taken. A left value is turned into an IllegalStateException,
        // which reaches actionsSubject as an error, while a right value succeeds it with the
        // selected pair.
        val events = viewModel.subjects
        events.select {
            itemClicks
        }.firstElement().map {
            it.fold({ throw IllegalStateException() }, { action -> action })
        }.subscribe(actionsSubject)

        events.select { closeEvents }.subscribe {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.menu_bottom_sheet_link_buttons, container, false)
        ButterKnife.bind(this, view)

        buttonList.adapter = adapter

        return view
    }

    override val kodein: Kodein = KodeinInjector.inject(this, this) {
        // ViewModelProvider calls this factory only when the store has no ListActionsViewModel
        // yet, and the !! throws if actions is null at that point.
        val factory: DKodeinAware.() -> ListActionsViewModel = { ListActionsViewModel(actions!!) }
        bind<ListActionsViewModel>() with provider {
            val store: ViewModelStore = instance()
            ViewModelProvider(store, viewModelFactory(factory)!!).get(ListActionsViewModel::class)
        }
        // A singleton, so the list submitted in onCreate and the RecyclerView set up in
        // onCreateView use the same adapter instance.
        bind<ActionListAdapter>() with singleton {
            ActionListAdapter(instance())
        }
    }

    private val viewModel: ListActionsViewModel by kodein.instance()

    private val adapter: ActionListAdapter by kodein.instance()

    val actionsSubject: MaybeSubject<Pair<Int, UiListAction>> = MaybeSubject.create()
    val onActionSelected: Maybe<Pair<Int, UiListAction>> = actionsSubject

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A MaybeSubject ignores signals after it terminates, so this only ends onActionSelected
        // as empty when no action was chosen before dismissal.
        actionsSubject.onComplete()
        return super.onDismiss(dialog)
    }

    companion object
}
