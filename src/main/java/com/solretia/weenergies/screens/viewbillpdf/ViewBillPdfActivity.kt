/*
 * Shows a bill as a scrolling PDF with one list row per page, plus the bill date, the account
 * nickname and a share button, all driven by the view model. onCreate connects four view-model
 * streams to observers, and each observer either shows an error or updates a view. The descriptor
 * stream builds a new PdfRenderer and adapter each time it emits. Each onStart begins a fresh load
 * that zips the PDF, the selected account and the selected bill, then hands the outcome to
 * PdfDescriptorSink. onStop and onDestroy release the descriptor and the renderer, and each
 * overridden lifecycle callback logs through ActivityLifecycleLogger before calling super.
 */
package com.solretia.weenergies.screens.viewbillpdf

import android.content.res.Resources
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import butterknife.BindView
import com.monitoring.android.callback.ActivityLifecycleLogger
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelActivity
import app.analytics.addDisposable
import app.analytics.observe
import app.common.viewModelFactory
import app.analytics.zipper
import app.billpdf.AccountBillTupleBuilder
import app.billpdf.BillSuccessExtractor
import app.billpdf.HideKeyboardRunnable
import app.billpdf.PdfDescriptorSink
import app.billpdf.PdfLoadMapper
import app.billpdf.PdfSuccessExtractor
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.getViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import r.a.Rx.j
import r.a.Rx.n
import r.a.Rx.q

class ViewBillPdfActivity : ViewModelActivity<ViewBillPdfViewModel>() {
    override val viewModel: ViewBillPdfViewModel by instance()

    override val layoutResId = R.layout.activity_view_bill_pdf

    /**
     * Kept so that a newly delivered descriptor, or onDestroy, can close the previous renderer.
     */
    private var pdfRenderer: PdfRenderer? = null
    /**
     * Holds the descriptor most recently delivered to the renderer, which onStop closes.
     */
    private var fileDescriptor: ParcelFileDescriptor? = null
    /**
     * Assigned only when the first descriptor arrives, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ListAdapter<Int, PdfAdapter.PdfViewHolder>

    @BindView(R.id.pdf_viewer) lateinit var pdf: RecyclerView
    @BindView(R.id.date) lateinit var dateTextView: TextView
    @BindView(R.id.share_button) lateinit var shareButton: ImageButton
    @BindView(R.id.account_nickname) lateinit var nicknameTextView: TextView
    /**
     * Created when the activity is constructed, but attach is called only at the end of onCreate,
     * after every observer is registered.
     */
    private val loadingSpinner: LoadingSpinnerDecorator =
        LoadingSpinnerDecorator(this@ViewBillPdfActivity)

    override fun Kodein.Builder.configureKodein() {
        val creator: DKodein.() -> ViewBillPdfViewModel = {
            ViewBillPdfViewModel(instance(), instance(), instance())
        }
        val owner: FragmentActivity = this@ViewBillPdfActivity
        // The view model is obtained through the activity's ViewModelStore so it survives configuration changes
        bind<ViewBillPdfViewModel>() with provider {
            // Falls back to the activity's default factory when viewModelFactory returns null for
            // the creator.
            val factory = viewModelFactory(creator) ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, factory).getViewModel(ViewBillPdfViewModel::class)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleLogger.onCreate(this)
        super.onCreate(savedInstanceState)

        val model = viewModel

        // getOrCreateBinding caches each LiveData under its string key, so a recreated activity
        // reuses the existing binding. Flowable.defer delays reading billLabel until the LiveData
        // subscribes.
        val dateData = model.getOrCreateBinding("Date") {
            PublisherLiveData(Flowable.defer { model.billLabel })
        } as PublisherLiveData<UIModelResult<String>>
        observe(dateData) { result ->
            result.fold({ showError(it) }, { dateTextView.text = it })
        }

        val shareEnabledData = model.getOrCreateBinding("Enable Share") {
            PublisherLiveData(Flowable.defer { model.pdfAvailable })
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(shareEnabledData) { result ->
            result.fold({ showError(it) }, { shareButton.isEnabled = it })
        }

        val nicknameData = model.getOrCreateBinding("Account Nickname") {
            PublisherLiveData(Flowable.defer { model.accountLabel })
        } as PublisherLiveData<UIModelResult<String>>
        observe(nicknameData) { result ->
            result.fold({ showError(it) }, { nicknameTextView.text = it })
        }

        val fileDescriptorData = model.getOrCreateBinding("File Descriptor") {
            PublisherLiveData(Flowable.defer { model.pdfDescriptorSubject })
        } as PublisherLiveData<UIModelResult<ParcelFileDescriptor>>
        observe(fileDescriptorData) { result ->
            result.fold({ showError(it) }, { descriptor ->
                pdfRenderer?.close()
                // The old renderer is closed above, and this descriptor is now the one that onStop
                // will close.
                fileDescriptor = descriptor
                val renderer = PdfRenderer(descriptor)
                pdfRenderer = renderer

                // Pages are sized to the full screen width taken from the system display metrics,
                // not to the RecyclerView's own width.
                val pdfAdapter = PdfAdapter(
                    renderer,
                    Resources.getSystem().displayMetrics.widthPixels
                )
                adapter = pdfAdapter
                pdf.adapter = pdfAdapter
                // The list holds only page indices, so a three-page bill submits [0, 1, 2];
                // PdfAdapter receives the renderer along with them.
                adapter.submitList(List(renderer.pageCount) { it })
            })
        }

        loadingSpinner.attach()
    }

    override fun onDestroy() {
        ActivityLifecycleLogger.onDestroy(this)
        // The renderer is closed here when the activity is destroyed, or when a new descriptor
        // replaces it, not on stop.
        pdfRenderer?.close()
        super.onDestroy()
    }

    override fun onResume() {
        ActivityLifecycleLogger.onResume(this)
        super.onResume()

        // The runnable fires 300 ms later on the main thread, and nothing cancels it if the
        // activity pauses first.
        Handler(Looper.getMainLooper()).postDelayed(HideKeyboardRunnable(this), 300)
    }

    override fun onStart() {
        ActivityLifecycleLogger.onStart(this)
        super.onStart()

        val model = viewModel
        // Single.zip waits for all three Singles, then Either.zipper with AccountBillTupleBuilder
        // merges their values into one result; if any source errors, the zip fails and onSuccess
        // never runs.
        val pdfLoad = Single.zip(
            model.pdfString().q().n(PdfSuccessExtractor),
            model.selectedAccount.q(),
            model.selectedBill.q().n(BillSuccessExtractor),
            Either.zipper(AccountBillTupleBuilder)
        ).j(PdfLoadMapper(model))
        // Every onStart adds another subscription to the model's disposables, so a new load runs
        // after each restart; this activity never disposes the subscription in onStop.
        model.disposables.addDisposable(pdfLoad.subscribeBy(onSuccess = PdfDescriptorSink(model)))
    }

    override fun onStop() {
        ActivityLifecycleLogger.onStop(this)
        super.onStop()

        // The adapter is detached before the descriptor is closed, while the renderer stays open
        // until a new descriptor replaces it or onDestroy runs.
        pdf.adapter = null
        fileDescriptor?.close()
    }

    override fun onPause() {
        ActivityLifecycleLogger.onPause(this)
        super.onPause()
    }

    override fun onPostCreate(bundle: Bundle?) {
        ActivityLifecycleLogger.onPostCreate(this)
        super.onPostCreate(bundle)
    }

    override fun onPostResume() {
        ActivityLifecycleLogger.onPostResume(this)
        super.onPostResume()
    }

    override fun onRestart() {
        ActivityLifecycleLogger.onRestart(this)
        super.onRestart()
    }
}
