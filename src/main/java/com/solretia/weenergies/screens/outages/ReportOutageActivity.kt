/*
 * Runs the outage-report flow. It picks the first screen from an intent extra, then adds screens
 * or shows errors as the view model's state store emits. A Kodein binding gives the view model,
 * held in this activity's ViewModelStore. Permission results become an attachment type: it records
 * refusals in user settings and signals the view model. For request code 100, a returned content
 * URI is resolved to a file path, which goes with the selected account to FileAttachmentHandler.
 */
package com.solretia.weenergies.screens.outages

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelActivity
import app.common.obtain
import app.outage.report.AttachmentType
import app.outage.report.CheckFusesBreakersFragmentFactory
import app.outage.report.ConfirmationFragmentFactory
import app.outage.report.DescribeSituationFragmentFactory
import app.main.core.screens.outage.FileAttachmentHandler
import app.outage.report.HazardFragmentFactory
import app.outage.report.HearSomethingFragmentFactory
import app.outage.report.OtherElectricProblemFragmentFactory
import app.outage.report.PersonalInfoFragmentFactory
import app.main.core.screens.outage.ReportOutageViewModel
import app.common.hideKeyboard
import app.analytics.observe
import app.analytics.register
import app.common.viewModelFactoryFor
import app.shared.data.store.selectAccount
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.wecenergygroup.wps.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import arrow.core.Either
import p.b.i
import app.base.unitResult

class ReportOutageActivity : ViewModelActivity<ReportOutageViewModel>() {
    companion object {
        /**
         * onCreate reads this extra with a non-null assertion, so any other launch path must set
         * it. A value other than the three matched names adds no first screen.
         */
        fun start(context: Context, fragmentName: String = "personal_info") {
            context.startActivity(
                Intent(context, ReportOutageActivity::class.java)
                    .putExtra("fragment_name", fragmentName)
            )
        }
    }

    override val layoutResId: Int = R.layout.activity_report_outage
    /**
     * Resolved through Kodein from the provider binding declared in configureKodein.
     */
    override val viewModel: ReportOutageViewModel by instance()
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun Kodein.Builder.configureKodein() {
        // Builds the view model with nine constructor arguments, each resolved by type from the
        // direct Kodein.
        val factory: DKodein.() -> ReportOutageViewModel = {
            ReportOutageViewModel(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance())
        }
        // The view model is scoped to this activity's ViewModelStore
        bind<ReportOutageViewModel>() with provider {
            val owner = this@ReportOutageActivity
            // If viewModelFactoryFor gives null, the activity's default factory is used instead.
            val viewModelFactory = viewModelFactoryFor(factory) ?: owner.defaultViewModelProviderFactory
            ViewModelProvider(owner.viewModelStore, viewModelFactory).obtain(ReportOutageViewModel::class)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only "describe_situation", "personal_info" and "heard_something" are matched. Each adds
        // the same screen that the matching state observer below would add.
        when (intent.getStringExtra("fragment_name")!!) {
            "describe_situation" -> addFragment("Describe Situation", fragmentFactory = DescribeSituationFragmentFactory)
            "personal_info" -> addFragment("Personal Info", fragmentFactory = PersonalInfoFragmentFactory)
            "heard_something" -> addFragment("HearSomething", fragmentFactory = HearSomethingFragmentFactory)
        }

        // The delay is set and the spinner shown before any observer is attached.
        loadingDelay = 500L
        loadingSpinner.visible()

        val stateStore = viewModel.stateStore

        // A Right value navigates back through onBackPressed, which also hides the keyboard. A
        // Left value is ignored here.
        observe(stateStore.select { errorState }) {
            when (it) {
                is Either.Right -> onBackPressed()
                is Either.Left -> Unit
            }
        }
        // Any emission adds the screen, whatever the emitted value is.
        observe(stateStore.select { describeState }) {
            addFragment("Describe Situation", fragmentFactory = DescribeSituationFragmentFactory)
        }

        observe(stateStore.select { heardSomethingState }) {
            addFragment("HearSomething", fragmentFactory = HearSomethingFragmentFactory)
        }


        // Right adds the screen with addToBackStack = false and isConfirmationScreen = true, like
        // the Confirmation screen below. Left goes to showError.
        observe(stateStore.select { otherProblemsState }) {
            when (it) {
                is Either.Right -> addFragment(
                    "Confirmation Other Electric Problems",
                    addToBackStack = false,
                    isConfirmationScreen = true,
                    fragmentFactory = OtherElectricProblemFragmentFactory(it.i))
                is Either.Left -> showError(it.i)
            }
        }

        observe(stateStore.select { fusesState }) {
            when (it) {
                is Either.Right -> addFragment("Check Fuses Breakers", fragmentFactory = CheckFusesBreakersFragmentFactory(it.i))
                is Either.Left -> showError(it.i)
            }
        }

        observe(stateStore.select { confirmationState }) {
            when (it) {
                is Either.Right -> addFragment("Confirmation", addToBackStack = false, isConfirmationScreen = true, fragmentFactory = ConfirmationFragmentFactory(it.i))
                is Either.Left -> showError(it.i)
            }
        }

        observe(stateStore.select { hazardState }) {
            when (it) {
                is Either.Right -> addFragment("Show Hazard Screen", fragmentFactory = HazardFragmentFactory)
                is Either.Left -> showError(it.i)
            }
        }
        // Right closes the activity; Left shows the error.
        observe(stateStore.select { finishState }) {
            when (it) {
                is Either.Right -> finish()
                is Either.Left -> showError(it.i)
            }
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        viewModel.apply {
            // Current grants are read back through ContextCompat rather than from grantResults. So
            // the outcome covers both permissions even when this callback answers a request for
            // only one of them.
            val cameraGranted = ContextCompat.checkSelfPermission(this@ReportOutageActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            val filesGranted = ContextCompat.checkSelfPermission(this@ReportOutageActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            // Example: camera granted and storage refused gives CAMERA. Both refused gives NONE.
            val attachmentType = when {
                cameraGranted && filesGranted -> AttachmentType.CAMERA_AND_FILES
                cameraGranted && !filesGranted -> AttachmentType.CAMERA
                !cameraGranted && filesGranted -> AttachmentType.FILES
                else -> AttachmentType.NONE
            }
            // Remember a refused permission the user was asked for
            if ((attachmentType == AttachmentType.NONE || attachmentType == AttachmentType.CAMERA) && mediaRationaleShown && !userSettings.storagePermissionDenied) {
                userSettings.storagePermissionDenied = true
            }
            // The camera flag works the same way, for FILES or NONE with cameraRationaleShown.
            if ((attachmentType == AttachmentType.NONE || attachmentType == AttachmentType.FILES) && cameraRationaleShown && !userSettings.cameraPermissionDenied) {
                userSettings.cameraPermissionDenied = true
            }

            // permissionsGranted fires only when both camera and storage are granted. Any partial
            // or empty grant sets the permission error instead.
            if (attachmentType == AttachmentType.CAMERA_AND_FILES) {
                // Grant is signalled through the state store first, then the error observable is
                // cleared with false.
                stateStore.permissionsGranted.onNext(unitResult)
                permissionErrorObs.onNext(false)
            } else {
                permissionErrorObs.onNext(true)
            }

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                // Request 100 with no returned URI calls onPictureResult(true). Any other request
                // code calls onPictureResult(false) in the else branch.
                if (data?.data == null) {
                    viewModel.onPictureResult(true)
                } else if (data.data?.path != null) {
                    // Queries the returned URI for its MediaStore DATA column and reads the path
                    // from the first row.
                    val cursor = managedQuery(data.data, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                    val idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    cursor.moveToFirst()
                    // A null path skips the attachment, and onPictureResult is not called.
                    cursor.getString(idx)?.let { path ->
                        val reportViewModel = viewModel
                        // Takes only the first emitted account, subscribing on the IO scheduler
                        // and delivering on the main thread. FileAttachmentHandler receives that
                        // account. The subscription is registered with the view model's
                        // disposables.
                        reportViewModel.disposables.register(
                            reportViewModel.accountsDataStore.selectAccount()
                                .firstOrError()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribeBy(onSuccess = FileAttachmentHandler(reportViewModel, path))
                        )
                    }
                }
            } else {
                viewModel.onPictureResult(false)
            }
        }
    }

    /**
     * Hides the keyboard before the default back handling runs.
     */
    override fun onBackPressed() {
        hideKeyboard()
        super.onBackPressed()
    }

    /**
     * Up runs the same steps as back: keyboard hidden, then the default back handling.
     */
    override fun navigateUp() {
        hideKeyboard()
        super.onBackPressed()
    }
}
