/*
 * Collects an outage report through a multi-step flow and submits it with its attached photos.
 * Screens send answers into the BehaviorProcessors (question type, heard-something, fuses, hazard
 * flags, photo list) and watch the derived Ui flows and the ReportSubjects signals. submitReport
 * reads the current value of each processor once, uploads every photo in turn, and then sends the
 * report. It reports success or failure through subjects.outcomeSubject.
 */
package app.outage.report

import app.account.domain.AccountsDataStore
import app.account.domain.BillingService
import app.account.domain.ContactMethodsDataStore
import app.account.domain.DataError
import app.account.domain.DataModels
import app.account.domain.FileRepository
import app.analytics.forwarding.MainView
import app.api.BannerDataSource
import app.analytics.CollectionUtils
import app.base.BaseViewModel
import app.base.ErrorType
import app.base.PublisherDeferrer
import app.base.UiModelResults
import app.chart.SupportPhoneNumber
import app.common.LoadingSpinnerViewModel
import app.common.LatestValueProcessor
import app.common.ResourceText
import app.files.FileOperations
import app.settings.Settings
import app.ui.model.AddMediaItem
import app.ui.model.HazardType
import app.ui.model.ItemActionListener
import app.ui.model.MediaListItem
import app.ui.model.PhotoMedia
import arrow.core.Either
import arrow.core.Tuple7
import com.solretia.weenergies.models.Account
import app.common.CardStateLookup
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import p.b.value

/**
 * Account, contact and analytics services arrive through the constructor. The init block wires the
 * derived flows once, so every Ui flow exists before any screen subscribes.
 */
class OutageReportViewModel(
    val accountsDataStore: AccountsDataStore,
    val outageDataStore: BillingService,
    remoteConfigService: BannerDataSource,
    contactMethodsDataStore: ContactMethodsDataStore,
    val analyticsReporter: MainView,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    val fileIoManager: FileOperations,
    val fileStorageDataStore: FileRepository,
    val userSettings: Settings
) :
    BaseViewModel<OutageReportViewModel>(), ItemActionListener {
    /**
     * The add-media tile's tap: the hazard step checks the attachment permissions. It does not
     * reload any data.
     */
    override fun onRefresh() {
        subjects.shouldShowPermissionsByStatus.onNext(UiModelResults.unitResult)
    }

    /**
     * One processor per signal or step. Screens subscribe to these and the view model pushes into
     * them; several later getters are aliases that return the same processor under a step's name.
     */
    class ReportSubjects : PublisherDeferrer<ReportSubjects>() {
        /**
         * Receives the submit's results: Rights from each upload and from the report, the report's
         * Left, and GeneralError when the upload chain fails. resetLoadingState also writes to it.
         */
        val outcomeSubject: LatestValueProcessor<Either<ErrorType, Unit>> =
            LatestValueProcessor.create()
        val navigationSubject: LatestValueProcessor<Either<ErrorType, Unit>> =
            LatestValueProcessor.create()
        val loadingSubject: LatestValueProcessor<Either<ErrorType, Unit>> =
            LatestValueProcessor.create()
        val heardSubject: LatestValueProcessor<Either<ErrorType, Unit>> =
            LatestValueProcessor.create()
        val fusesSubject: LatestValueProcessor<Either<ErrorType, Unit>> =
            LatestValueProcessor.create()
        val questionSubject: LatestValueProcessor<Either<ErrorType, Unit>> =
            LatestValueProcessor.create()
        val hazardSubject: LatestValueProcessor<Either<ErrorType, Unit>> =
            LatestValueProcessor.create()
        val photoSubject: LatestValueProcessor<Either<ErrorType, Unit>> =
            LatestValueProcessor.create()
        val submitSubject: LatestValueProcessor<Either<ErrorType, Unit>> =
            LatestValueProcessor.create()
        val cancelSubject: LatestValueProcessor<Either<ErrorType, Unit>> =
            LatestValueProcessor.create()
        val backSubject: LatestValueProcessor<Either<ErrorType, Unit>> =
            LatestValueProcessor.create()
        val homeSubject: LatestValueProcessor<Either<ErrorType, Unit>> =
            LatestValueProcessor.create()
        val closeSubject: LatestValueProcessor<Either<ErrorType, Unit>> =
            LatestValueProcessor.create()
        val helpSubject: LatestValueProcessor<Either<ErrorType, LightingLevel>> =
            LatestValueProcessor.create()
        val retrySubject: LatestValueProcessor<Either<ErrorType, Unit>> =
            LatestValueProcessor.create()
        val infoSubject: LatestValueProcessor<Either<ErrorType, LightingLevel>> =
            LatestValueProcessor.create()
        val tipSubject: LatestValueProcessor<Either<ErrorType, LightingLevel>> =
            LatestValueProcessor.create()
        /**
         * selectEmergencyType pushes ELECTRIC_EMERGENCY here each time it runs.
         */
        val emergencyTypeSubject: LatestValueProcessor<Either<ErrorType, SupportPhoneNumber>> =
            LatestValueProcessor.create()
        // The flow's steps, each opening its screen in ReportOutageActivity (its stateStore).
        val errorState: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
        val heardSomethingState: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
        val otherProblemsState: LatestValueProcessor<Either<ErrorType, LightingLevel>> = LatestValueProcessor.create()
        val fusesState: LatestValueProcessor<Either<ErrorType, LightingLevel>> = LatestValueProcessor.create()
        val confirmationState: LatestValueProcessor<Either<ErrorType, LightingLevel>> = LatestValueProcessor.create()
        val hazardState: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
        val finishState: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
        /**
         * Also exposed as openFileWithPicker, so a push on either name reaches the same
         * subscribers.
         */
        val permissionsGranted: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
        // The number's check answers the tap that asked for it only: the step's view, shown again when
        // a confirmation clears the steps, must not take an old answer and move on again.
        val phoneNumberValidation: io.reactivex.processors.PublishProcessor<Either<ErrorType, Unit>> = io.reactivex.processors.PublishProcessor.create()
        // The hazard step's attachments: the permissions are checked, then a prompt (first time) or
        // a settings prompt (refused before) is shown, and the picker opens once both are granted.
        val shouldShowPermissionsByStatus: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
        /**
         * These and the next five carry no payload; which one fires tells the screen which prompt
         * to show.
         */
        val showMediaPermission: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
        val showCameraPermission: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
        val showFilesPermission: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
        val shouldShowExtraAlertForBothPermissions: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
        val shouldShowCameraPermission: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
        val shouldShowFilesPermission: LatestValueProcessor<Either<ErrorType, Unit>> = LatestValueProcessor.create()
        /**
         * Same instance as permissionsGranted, not a copy.
         */
        val openFileWithPicker get() = permissionsGranted
        // The answers' handlers name the steps they lead to: all lights out asks about a loud
        // noise, some lights out asks to check fuses and breakers, another problem and a checked
        // fuse box confirm.
        val allLightsOut get() = heardSomethingState
        // The personal info step: a valid number goes on to describe the situation (the screen then
        // signals loadingSubject); the submit's outcome and the number's check come back to it.
        val describeState get() = loadingSubject
        /**
         * Alias of outcomeSubject, so screens watching it see every submitReport and
         * resetLoadingState emission.
         */
        val loadingDeferred get() = outcomeSubject
        /**
         * Alias of a PublishProcessor: subscribers only see values pushed after they subscribe.
         */
        val navigationDeferred get() = phoneNumberValidation
        val someLightsOut get() = fusesState
        val otherProblem get() = otherProblemsState
        val fusesBreakersChecked get() = confirmationState
    }

    /**
     * A single instance per view model, shared by all the flow's screens.
     */
    val subjects =
        ReportSubjects()

    var cameraRationaleShown: Boolean = false
    var mediaRationaleShown: Boolean = false
    /**
     * Starts at false and, as a BehaviorProcessor, hands its latest value to each new subscriber.
     */
    val hasLoadedAccount: BehaviorProcessor<Boolean> =
        BehaviorProcessor.createDefault(false)
    var hasPendingUpload: Boolean = false
    /** Whether the attachment permissions are missing (the hazard step shows their error). */
    val permissionErrorObs: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    /**
     * Assigned in init; the fetch runs on each subscription, with the loading spinner shown while
     * it is pending.
     */
    val contactMethods: Maybe<Either<ErrorType, ResourceText>>
    /**
     * Assigned in init: Right(true) when at least one account is returned, Right(false) for an
     * empty list, or a mapped error.
     */
    val accountStateResults: Flowable<Either<ErrorType, Boolean>>

    /**
     * Filled once from the first accounts emission when it is a Right; stays null before that
     * arrives and after a Left.
     */
    var selectedAccount: Account? = null

    /**
     * Equality and hashCode both use hazard and isSelected. Because isSelected is mutable, an item
     * must not be changed while it sits in a hash-based set or map key.
     */
    class HazardItem(val hazard: HazardType, var isSelected: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is HazardItem) {
                if (hazard == other.hazard && isSelected == other.isSelected) {
                    return true
                }
            }

            return false
        }

        override fun hashCode(): Int {
            // For example, if a hazard hashes to h, a selected item gives 31h + 1 and an
            // unselected one gives 31h, so the two states hash apart.
            return 31 * hazard.hashCode() + (if (isSelected) 1 else 0)
        }


        override fun toString(): String {
            return "UIHazardItem(hazard=$hazard, isSelected=$isSelected)"
        }
    }

    /**
     * Fallen tree, downed wire, loud noise and none-of-the-above flags. All start false, so
     * hazardSelections emits a full list as soon as it is subscribed.
     */
    val ftSelected = BehaviorProcessor.createDefault(false)
    val dwSelected = BehaviorProcessor.createDefault(false)
    val lnSelected = BehaviorProcessor.createDefault(false)
    val noneOfTheAboveSelected = BehaviorProcessor.createDefault(false)
    /**
     * Assigned in init: a four-item list rebuilt whenever any flag changes.
     */
    val hazardSelections: Flowable<Either<ErrorType, List<HazardItem>>>
    /**
     * Set outside this class; removeNotes reads one of these paths and then clears both.
     */
    var imagePath = ""
    var audioPath = ""
    /**
     * Starts as an empty list. Every change is published with onNext, which drives addedImagesUi
     * and decides which files submitReport uploads.
     */
    val photoList: BehaviorProcessor<List<PhotoMedia>> =
        BehaviorProcessor.createDefault(listOf())
    /**
     * Sent with the report as reportOutage's second argument.
     */
    var notes = ""

    /**
     * Drops every item equal to photoMedia, not just the first, then publishes the shorter list.
     * For example, removing one of three photos brings back the add-media tile in addedImagesUi.
     */
    override fun onItemChanged(photoMedia: PhotoMedia) {
        val newList = (photoList.value ?: emptyList()).filter { media ->
            media != photoMedia
        }
        photoList.onNext(newList)
    }

    override fun onItemSelected(photoMedia: PhotoMedia) {

    }

    /**
     * The chosen path is appended to photoList as it stands, so an empty path still adds an item.
     */
    fun removeNotes(isImage: Boolean) {
        val path: String
        if (isImage) {
            path = imagePath
            fileIoManager.deleteFile(path)
        } else {
            path = audioPath
        }
        // Builds a new list instead of changing the current one, so subscribers receive a fresh
        // emission.
        photoList.onNext((photoList.value ?: emptyList()) + PhotoMedia(path))
        // Both paths are cleared whichever branch ran. Only the image branch works on its file (shrunk in place for the upload).
        imagePath = ""
        audioPath = ""
    }

    /**
     * Replaces the last outcome with the unit result on outcomeSubject (loadingDeferred).
     */
    fun resetLoadingState() {
        subjects.outcomeSubject.onNext(UiModelResults.unitResult)
    }

    /**
     * Starts at ALL_LIGHTS_OUT, so a report submitted before any choice counts as a full outage.
     */
    val questionTypeProcessor =
        BehaviorProcessor.createDefault<Either<DataError, LightsOutScope>>(
            Either.Right(LightsOutScope.ALL_LIGHTS_OUT)
        )

    /**
     * Starts at NO; inputTypeSubject below is the same processor.
     */
    val heardSomethingProcessor =
        BehaviorProcessor.createDefault<Either<DataError, YesNoAnswer>>(
            Either.Right(YesNoAnswer.NO)
        )

    @JvmField
    val inputTypeSubject = heardSomethingProcessor

    /**
     * Starts at NONE; submitReport counts any other value as fuses checked.
     */
    val checkFusesBreakersProcessor =
        BehaviorProcessor.createDefault<Either<DataError, TriState>>(
            Either.Right(TriState.NONE)
        )

    @JvmField
    val inputSubject = checkFusesBreakersProcessor

    /**
     * Assigned in init. The Ui flows replay each processor's value and turn a DataError into an
     * ErrorType.
     */
    val questionTypeUi: Flowable<Either<ErrorType, LightsOutScope>>
    val heardSomethingUi: Flowable<Either<ErrorType, YesNoAnswer>>
    val checkFusesBreakersUi:
            Flowable<Either<ErrorType, TriState>>
    val addedImagesUi:
            Flowable<Either<ErrorType, List<MediaListItem>>>

    /**
     * Every val declared above without an initializer must be assigned here, or the class does not
     * compile.
     */
    init {
        remoteConfigService.isVisible()
        // Takes only the first accounts emission, and the subscription is added to disposables so
        // clearing them cancels it.
        CollectionUtils.addTo(
            disposables,
            CardStateLookup.selectAccounts(
                accountsDataStore
            )
                .firstOrError()
                .subscribeBy(onSuccess = {
                    when (it) {
                        is Either.Right -> {
                            selectedAccount = it.b
                        }
                        is Either.Left -> {
                        }
                    }
                })
        )

        // Each contact method is turned into a string and then into ResourceText. A NetworkError
        // becomes NoInternetConnectionError and any other failure becomes GeneralError; toMaybe
        // exposes the single result.
        contactMethods =
            CollectionUtils.withLoading(
                contactMethodsDataStore.fetchContactMethods(),
                loadingSpinnerViewModel
            ).map {
                DataModels.mapSuccess(it) { contactMethod -> contactMethod.toString() }
            }.map {
                when (it) {
                    is Either.Right -> Either.Right(CollectionUtils.toResourceText(it.b))
                    is Either.Left -> UiModelResults.toErrorResult(
                        if (it.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                    )
                }
            }.toMaybe()

        // Maps accounts to whether the list is non-empty and uses the same error mapping as
        // contactMethods.
        accountStateResults = CardStateLookup.selectAccountsWithLoading(
            accountsDataStore,
            loadingSpinnerViewModel
        ).map {
            it.map { accounts -> accounts.isNotEmpty() }
        }.map {
            when (it) {
                is Either.Right -> Either.Right(it.b)
                is Either.Left -> UiModelResults.toErrorResult(
                    if (it.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                )
            }
        }

        // combineLatest waits for all four flags, and they all have defaults, so it emits at once.
        // Only noneOfTheAbove is filtered with distinctUntilChanged. For example, pushing false
        // twice to ftSelected emits twice, but pushing false twice to noneOfTheAbove emits once.
        hazardSelections = Flowable.combineLatest(
            ftSelected,
            dwSelected,
            lnSelected,
            noneOfTheAboveSelected.distinctUntilChanged(),
            Function4<Boolean, Boolean, Boolean, Boolean, Either<ErrorType, List<HazardItem>>> { ft, dw, ln, none ->
                Either.Right(
                    listOf(
                        HazardItem(HazardType.FALLEN_TREE, ft),
                        HazardItem(HazardType.DOWNED_WIRE, dw),
                        HazardItem(HazardType.LOUD_NOISE, ln),
                        HazardItem(HazardType.NONE, none)
                    )
                )
            }
        )

        // This and the next two mappings share one rule: a NetworkError becomes
        // NoInternetConnectionError and any other DataError becomes GeneralError.
        questionTypeUi = questionTypeProcessor.map {
            when (it) {
                is Either.Right -> Either.Right(it.b)
                is Either.Left -> UiModelResults.toErrorResult(
                    if (it.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                )
            }
        }

        heardSomethingUi = heardSomethingProcessor.map {
            when (it) {
                is Either.Right -> Either.Right(it.b)
                is Either.Left -> UiModelResults.toErrorResult(
                    if (it.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                )
            }
        }

        checkFusesBreakersUi = checkFusesBreakersProcessor.map {
            when (it) {
                is Either.Right -> Either.Right(it.b)
                is Either.Left -> UiModelResults.toErrorResult(
                    if (it.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
                )
            }
        }

        // The add-media tile is appended unless exactly three photos are attached
        addedImagesUi = photoList.map {
            // Exactly three photos gives three items with no tile. Two photos give three items,
            // the last being the tile; four would also get a tile.
            if (it.size == 3)
                Either.Right(it)
            else
                Either.Right(it + AddMediaItem)
        }
    }

    /**
     * Held so selectEmergencyType can dispose of the previous questionType subscription before
     * starting a new one.
     */
    private var emergencyTypeSubscription: Disposable? = null

    /**
     * Each call replaces the previous subscription. Because questionTypeProcessor replays, the new
     * subscription reports the current type at once and again on every later selectQuestionType,
     * until disposables are cleared.
     */
    fun selectEmergencyType() {
        subjects.emergencyTypeSubject.onNext(Either.Right(SupportPhoneNumber.ELECTRIC_EMERGENCY))
        // Disposing of the old subscription first stops analytics from counting each question type
        // once per earlier call.
        emergencyTypeSubscription?.dispose()
        CollectionUtils.addTo(
            disposables,
            questionTypeProcessor.subscribeBy(onNext = { result ->
                when (result) {
                    is Either.Right -> analyticsReporter.selectQuestionType(result.b)
                    is Either.Left -> {
                    }
                }
            }).also { emergencyTypeSubscription = it }
        )
    }

    /**
     * The new type is replayed to the analytics subscription, if one is active, and is the value
     * the next submitReport reads.
     */
    fun selectQuestionType(questionType: LightsOutScope) {
        questionTypeProcessor.onNext(Either.Right(questionType))
    }

    /**
     * Reads the current value of each input once, runs all photo uploads in order, and submits the
     * report last. confirmationReportType is passed straight to reportOutage.
     */
    fun submitReport(confirmationReportType: LightingLevel) {
        val hazardCodes: Flowable<Either<DataError, List<String>>> =
            Flowables.zip(
                ftSelected,
                dwSelected,
                noneOfTheAboveSelected
            ).map { (ft, dw, _) ->
                val codes = ArrayList<String>()
                // Only the fallen-tree and downed-wire flags turn into codes. The loud-noise flag
                // is sent as its own value and none-of-the-above is ignored; for example, ft=true
                // and dw=false give a one-code list. The !! throws if a type has no code.
                if (ft) {
                    codes.add(HazardType.FALLEN_TREE.code!!)
                }
                if (dw) {
                    codes.add(HazardType.DOWNED_WIRE.code!!)
                }
                Either.Right(codes.toList())
            }
        // Each firstOrError takes the processor's current value, because BehaviorProcessor replays
        // it on subscribe.
        val orderTypeResult = questionTypeProcessor.map {
            it.map { questionType -> questionType.name }
        }.firstOrError()
        val allLightsOutResult = questionTypeProcessor.map {
            it.map { questionType -> questionType == LightsOutScope.ALL_LIGHTS_OUT }
        }.firstOrError()
        // Always the opposite of allLightsOutResult; both are derived from the same current
        // question type.
        val partialOutageResult = questionTypeProcessor.map {
            it.map { questionType -> questionType != LightsOutScope.ALL_LIGHTS_OUT }
        }.firstOrError()
        // Example: NONE gives false, so fusesChecked is false; any other TriState gives true.
        val fusesCheckedResult = checkFusesBreakersProcessor.map {
            it.map { checked -> checked != TriState.NONE }
        }.firstOrError()
        // Single.zip waits for all seven results. zipEithers packs them into a Tuple7 in argument
        // order (account, codes, loud noise, type name, fuses checked, all out, partial), and only
        // that tuple reaches reportOutage.
        val submission = CollectionUtils.withLoading(
            Single.zip(
                CardStateLookup.selectAccounts(accountsDataStore).firstOrError(),
                hazardCodes.firstOrError(),
                lnSelected.map { Either.Right(it) }.firstOrError(),
                orderTypeResult,
                fusesCheckedResult,
                allLightsOutResult,
                partialOutageResult,
                CollectionUtils.zipEithers(Either) { acct: Account, tts: List<String>, ln: Boolean, orderType: String,
                                                    checkedFuses: Boolean, allLightsOut: Boolean, partialOutage: Boolean ->
                    Tuple7(acct, tts, ln, orderType, checkedFuses, allLightsOut, partialOutage)
                }
            ).map {
                DataModels.flatMapSuccess(it) { report ->
                    outageDataStore.reportOutage(report, notes, confirmationReportType)
                }
            },
            loadingSpinnerViewModel
        )

        // Uses a snapshot of photoList taken at call time, so photos added or removed after this
        // call are not uploaded.
        val uploads = (photoList.value ?: emptyList()).map { photo ->
            CollectionUtils.withLoading(
                fileStorageDataStore.uploadFile(File(photo.path)).doOnSubscribe {
                    a0.a.a.a("Hola")
                        .f("Subscribed to ${photo.path}")
                }.doOnError {
                    a0.a.a.a("Hola")
                        .f("Error on ${photo.path}")
                }.doOnSuccess {
                    a0.a.a.a("Hola")
                        .f("Success to upload ${photo.path}")
                },
                loadingSpinnerViewModel
            )
        } as MutableList<Single<out Either<DataError, Any>>>
        // The report is added last, so it is sent only after every upload before it has finished.
        uploads.add(submission.doOnSuccess {
            if (it.isLeft()) {
                subjects.outcomeSubject.onNext(UiModelResults.toUnitResult(it))
            }
        })
        // Single.concat subscribes to one Single at a time in list order. An error thrown by any
        // of them ends the chain, so later uploads and the report never run. For example, with two
        // photos, three Singles run and up to three Rights reach outcomeSubject.
        CollectionUtils.addTo(
            disposables,
            Single.concat(
                uploads
            ).subscribe(
                {
                    a0.a.a.a("Hola").f("Concat OnNext \\n")
                    // Only Right results reach outcomeSubject here, so a Left from an upload emits
                    // nothing there; the report's Left is passed on where it is added. Each
                    // successful upload and a successful report each emit once.
                    if (it.isRight()
                    ) {
                        subjects.outcomeSubject.onNext(
                            UiModelResults.toUnitResult(
                                it
                            )
                        )
                    }
                },
                {
                    a0.a.a.a("Hola").f("Concat OnError $it")
                    // Any error that ends the chain reaches screens as a GeneralError, whatever
                    // the exception was.
                    subjects.outcomeSubject.onNext(UiModelResults.toErrorResult(ErrorType.GeneralError))
                },
                {
                    a0.a.a.a("Hola").f("Concat On Complete")
                }
            )
        )
    }
}
