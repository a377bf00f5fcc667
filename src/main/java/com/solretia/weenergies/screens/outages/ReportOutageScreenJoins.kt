package com.solretia.weenergies.screens.outages

/** The outage report flow's view model and answers, as this package's screens name them. */
typealias ReportOutageViewModel = app.outage.report.OutageReportViewModel
typealias LightsOutScope = app.outage.report.LightsOutScope
typealias YesNoAnswer = app.outage.report.YesNoAnswer
typealias LightingLevel = app.outage.report.LightingLevel

/** The step store that ReportOutageActivity observes: the view model's subjects. */
val ReportOutageViewModel.stateStore get() = subjects

/** The lights-out answer as the describe-situation screen shows it. */
val ReportOutageViewModel.selectedQuestion get() = questionTypeUi

/** The heard-something answer as its screen shows it. */
val ReportOutageViewModel.selectedHearSomething get() = heardSomethingUi

/** The downed-wire hazard's selection under the name the hazard screen reads. */
val ReportOutageViewModel.downedWireSelected get() = dwSelected

/** The callback number as the personal info screen shows it. */
val ReportOutageViewModel.formattedPhoneNumber get() = contactMethods

/** A picture taken (true) or picked (false) for the report is attached (removeNotes). */
fun ReportOutageViewModel.onPictureResult(isImage: Boolean) = removeNotes(isImage)

/** A refused photo or camera permission, kept in the settings' blocked flags. */
var app.settings.Settings.storagePermissionDenied: Boolean
    get() = isFilesPermissionBlocked
    set(value) = setFilesPermissionBlocked(value)
var app.settings.Settings.cameraPermissionDenied: Boolean
    get() = isCameraPermissionBlocked
    set(value) = setCameraPermissionBlocked(value)

/**
 * A step of the report flow: a confirmation screen ends the flow, so the steps before it leave the
 * back stack.
 */
fun app.base.ViewModelActivity<*>.addFragment(
    tag: String,
    addToBackStack: Boolean,
    isConfirmationScreen: Boolean,
    fragmentFactory: () -> androidx.fragment.app.Fragment
) = app.base.ViewModelActivity.addFragment(this, tag, addToBackStack, isConfirmationScreen, fragmentFactory)

/** Live data kept under [key], made from the view model's stream the first time. */
fun <T> ReportOutageViewModel.partialLiveData(key: String, publisher: ReportOutageViewModel.() -> org.reactivestreams.Publisher<T>) =
    publisherLiveData(key, publisher)

/** As [partialLiveData] for a stream of at most one value. */
fun <T> ReportOutageViewModel.partialMaybeLiveData(key: String, maybe: ReportOutageViewModel.() -> io.reactivex.Maybe<T>) =
    publisherLiveData(key) { maybe().toFlowable() }

/** Whether the customer asked for a call back with updates (the personal info step's switch). */
val ReportOutageViewModel.hasCallMeUpdates
    get() = io.reactivex.Flowable.fromCallable { arrow.core.Either.Right(hasPendingUpload) as arrow.core.Either<app.base.ErrorType, Boolean> }

/** The selected account, once. */
fun app.account.domain.AccountsDataStore.currentAccount() = selectedAccount().firstOrError()

/** The customer's accounts. */
fun app.account.domain.AccountsDataStore.accounts() = getAccounts().toFlowable()

/** A list item's click action, run as the hosting screen runs its clicks (BaseActivity.runAction). */
fun app.base.BaseViewHolder<*>.runAction(action: () -> Unit) {
    val activity = itemView.context as? com.solretia.weenergies.base.BaseActivity
    if (activity != null) activity.runAction(action) else action()
}

/**
 * The selected account's parts that name a photo file for the report, in the order the hazard step
 * hands them to createImageFile (premise, account, contract sequence), as FileAttachmentHandler does.
 */
class ReportAccountUser(val accountNumber: String, val customerNumber: String, val premiseNumber: String)

val ReportOutageViewModel.accountUser
    get() = selectedAccount!!.let { ReportAccountUser(it.premiseId, it.id, it.contractSequenceNumber) }

/**
 * The hazard step's "already asked" flags: the camera's leads to its settings prompt (the camera
 * permission refused before), the files' to the files settings prompt.
 */
fun app.settings.Settings.askedForPermissionMedia() = cameraPermissionDenied
fun app.settings.Settings.askedForPermissionSettings() = storagePermissionDenied
fun app.settings.Settings.permissionMedia(value: Boolean) { cameraPermissionDenied = value }
fun app.settings.Settings.permissionSettings(value: Boolean) { storagePermissionDenied = value }

private var addMediaHighlighted = false

/** The add-media tile, drawn highlighted while the attachment permissions are missing. */
var app.ui.model.AddMediaItem.isHighlighted: Boolean
    get() = addMediaHighlighted
    set(value) { addMediaHighlighted = value }

/** The media list shows the permission error on its add-media tile. */
var app.outage.report.OutageMediaAdapter.shouldRefreshUi: Boolean
    get() = app.ui.model.AddMediaItem.isHighlighted
    set(value) { app.ui.model.AddMediaItem.isHighlighted = value }
