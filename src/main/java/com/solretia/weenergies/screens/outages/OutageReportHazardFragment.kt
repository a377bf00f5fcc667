/*
 * Runs the hazard step of an outage report. It shows a selectable hazard list and the attached
 * media, and only opens the photo picker once camera and storage access are both granted. In
 * onViewCreated, each view model stream is wrapped in a PublisherLiveData binding and observed
 * under a string key. Right values update views and Left values go to showError. Permission
 * handling runs through the view model's subjects: a status check emits into one dialog subject or
 * into openFileWithPicker, and each of those has its own observer. Hazard taps go through
 * onHazardClicked, which writes the selection subjects; downedWireSelected then drives the safety
 * tip.
 */
package com.solretia.weenergies.screens.outages

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import butterknife.BindView
import com.solretia.weenergies.base.UIModelResult
import app.base.ViewModelFragment
import app.outage.report.AttachmentType
import app.outage.report.OutageHazardAdapter
import app.outage.report.OutageMediaAdapter
import app.outage.report.OutageReportViewModel
import app.ui.model.HazardType
import com.solretia.weenergies.models.MediaFile
import app.analytics.observe
import app.common.resolveText
import app.common.ResourceText
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.PermissionsDialogFragment
import com.wecenergygroup.wps.R
import io.reactivex.Flowable
import org.kodein.di.generic.instance
import p.b.value
import app.base.unitResult
import app.base.uiModelSuccess

class OutageReportHazardFragment : ViewModelFragment() {
    @BindView(R.id.outage_hazard_list) lateinit var hazardList: RecyclerView
    /**
     * Its visibility is set only from the downed wire binding: View.VISIBLE while
     * downedWireSelected is true, View.GONE otherwise.
     */
    @BindView(R.id.outage_hazard_downed_line_tip) lateinit var downedWireTip: TextView
    /**
     * The three progress views and their texts form a step indicator. onViewCreated activates the
     * first two and enables only the second text.
     */
    @BindView(R.id.progress_one) lateinit var progressOne: View
    @BindView(R.id.progress_one_text) lateinit var progressOneText: TextView
    @BindView(R.id.progress_two) lateinit var progressTwo: View
    @BindView(R.id.progress_two_text) lateinit var progressTwoText: TextView
    @BindView(R.id.progress_three) lateinit var progressThree: View
    @BindView(R.id.progress_three_text) lateinit var progressThreeText: TextView
    /**
     * Shown while permissionErrorObs emits true. The same value is also copied into
     * mediaAdapter.shouldRefreshUi.
     */
    @BindView(R.id.error_permissions) lateinit var errorPermissions: TextView
    @BindView(R.id.outage_media_list) lateinit var mediaFileList: RecyclerView

    /**
     * Resolved through Kodein's instance() delegate. The same object is passed to the media
     * adapter and holds the permission flags, user settings and subjects used below.
     */
    override val viewModel: ReportOutageViewModel by instance()

    /**
     * Created in onViewCreated with a click callback into onHazardClicked. Each successful
     * hazardSelections value is passed to its submitList.
     */
    private lateinit var hazardAdapter: OutageHazardAdapter
    /**
     * Built with the view model itself. It receives the added images list and the shouldRefreshUi
     * flag from the observers below.
     */
    private lateinit var mediaAdapter: OutageMediaAdapter

    override val layoutId = R.layout.fragment_outage_report_hazard

    /**
     * Requests both permissions in one call through the activity, so the outcome goes to the
     * activity's onRequestPermissionsResult with request code 99, not to this fragment. This is
     * the click action of the three first-time dialogs.
     */
    private fun requestCameraAndFilesPermissions() {
        ActivityCompat.requestPermissions(requireActivity(),
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), 99)
    }

    /**
     * Opens the system details page for this app. It is the click action of the three settings
     * dialogs.
     */
    fun openAppSettings() {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package-scheme URI carrying this app's package name selects which app's details page
        // opens.
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        startActivity(intent)
    }
    /**
     * Called after super.onViewCreated so the bound views are usable. It sets the step indicator,
     * attaches both adapters, then registers one observer per stream or subject.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mark the second step of the report as the current one
        progressOne.isActivated = true
        // The first step stays activated but its text is disabled, so only the second text appears
        // enabled.
        progressOneText.isEnabled = false
        progressTwo.isActivated = true
        progressTwoText.isEnabled = true

        // Step three is neither activated nor enabled on this screen.
        progressThree.isActivated = false
        progressThreeText.isEnabled = false

        // Clicks are routed to onHazardClicked. The list contents come only from the
        // hazardSelections binding below.
        hazardAdapter = OutageHazardAdapter { onHazardClicked(it) }
        hazardList.adapter = hazardAdapter

        mediaAdapter = OutageMediaAdapter(viewModel)
        mediaFileList.adapter = mediaAdapter

        // Local copy of the property, so every lambda below captures this one reference.
        val viewModel = viewModel

        // Flowable.defer postpones reading hazardSelections until the LiveData subscribes. The
        // string key identifies this binding on the view model.
        val hazards = viewModel.getOrCreateBinding("report_outage_hazards") {
            PublisherLiveData(Flowable.defer { viewModel.hazardSelections })
        } as PublisherLiveData<UIModelResult<List<OutageReportViewModel.HazardItem>>>
        // Right passes the list to submitList. Left goes to showError and leaves the shown list
        // unchanged.
        observe(hazards) {
            when (it) {
                is Either.Right -> hazardAdapter.submitList(it.b)
                is Either.Left -> showError(it.a)
            }
        }

        val media = viewModel.getOrCreateBinding("report_outage_media") {
            PublisherLiveData(Flowable.defer { viewModel.addedImagesUi })
        } as PublisherLiveData<UIModelResult<List<MediaFile>>>
        observe(media) {
            when (it) {
                is Either.Right -> {
                    // submitList replaces the shown media with the latest list of added images.
                    mediaAdapter.submitList(it.b)
                }
                is Either.Left -> showError(it.a)
            }
        }

        // Maps each downedWireSelected value to a visibility constant: true gives View.VISIBLE and
        // false gives View.GONE. The result is wrapped as a success so the observer can assign it
        // directly.
        val downedWireTipVisibility = viewModel.getOrCreateBinding("Downed Wire Safety tip") {
            PublisherLiveData(Flowable.defer {
                viewModel.downedWireSelected.map { (if (it) View.VISIBLE else View.GONE).uiModelSuccess }
            })
        } as PublisherLiveData<UIModelResult<Int>>
        observe(downedWireTipVisibility) {
            when (it) {
                is Either.Right -> downedWireTip.visibility = it.b
                is Either.Left -> showError(it.a)

            }
        }

        val permissionErrorVisibility = viewModel.getOrCreateBinding("Permission Error visibility") {
            PublisherLiveData(Flowable.defer {
                // distinctUntilChanged drops repeated equal values. For example, two false
                // emissions in a row cause only one full rebind of the media list.
                viewModel.permissionErrorObs.map { it.uiModelSuccess }.distinctUntilChanged()
            })
        } as PublisherLiveData<UIModelResult<Boolean>>
        observe(permissionErrorVisibility) {
            when (it) {
                is Either.Right -> {
                    errorPermissions.visibility = if (it.b) View.VISIBLE else View.GONE
                    // The flag is set before notifyDataSetChanged so every rebound media row reads
                    // the new value.
                    mediaAdapter.shouldRefreshUi = it.b
                    mediaFileList.adapter?.notifyDataSetChanged()
                }
                is Either.Left -> showError(it.a)
            }
        }

        // subjects holds the permission and picker event streams, and select picks the one stream
        // to observe.
        val subjects = viewModel.subjects
        // Each emission checks both permissions afresh, so the branch taken follows the grant
        // state at that moment.
        observe(subjects.select { shouldShowPermissionsByStatus }) {
            when (it) {
                is Either.Right -> {
                    var shouldShowRequestPermissionRationaleCamera = false
                    var shouldShowRequestPermissionRationaleMedia = false
                    // shouldShowRequestPermissionRationale exists only from API 23; below that,
                    // both flags stay false.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shouldShowRequestPermissionRationaleCamera = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                        shouldShowRequestPermissionRationaleMedia = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }

                    val cameraAccess = (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
                    val mediaAccess = (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

                    // For example, camera granted with storage denied gives CAMERA, and both
                    // denied gives NONE.
                    val status = when {
                        cameraAccess && mediaAccess -> AttachmentType.CAMERA_AND_FILES
                        cameraAccess && !mediaAccess -> AttachmentType.CAMERA
                        !cameraAccess && mediaAccess -> AttachmentType.FILES
                        else -> AttachmentType.NONE
                    }

                    // Both rationale results are written to the view model on every check, even
                    // when access is already granted.
                    viewModel.cameraRationaleShown = shouldShowRequestPermissionRationaleCamera
                    viewModel.mediaRationaleShown = shouldShowRequestPermissionRationaleMedia


                    // When both are granted, any set asked flags are reset, the picker is opened
                    // and the permission error is hidden.
                    if(status == AttachmentType.CAMERA_AND_FILES) {
                        if (viewModel.userSettings.askedForPermissionMedia() || viewModel.userSettings.askedForPermissionSettings()) {
                            viewModel.userSettings.permissionMedia(false)
                            viewModel.userSettings.permissionSettings(false)
                        }
                        subjects.openFileWithPicker.onNext(unitResult)
                        viewModel.permissionErrorObs.onNext(false)
                    } else {
                        // When only camera is granted, askedForPermissionMedia is cleared; when
                        // only files are granted, askedForPermissionSettings is cleared. This
                        // happens before the chain below, so a cleared flag cannot select a
                        // settings dialog.
                        if (status == AttachmentType.CAMERA && viewModel.userSettings.askedForPermissionMedia()) {
                            viewModel.userSettings.permissionMedia(false)
                        }
                        if (status == AttachmentType.FILES && viewModel.userSettings.askedForPermissionSettings()) {
                            viewModel.userSettings.permissionSettings(false)
                        }

                        // The order of this chain matters. Both asked flags set gives the combined
                        // settings dialog, and one flag gives its own settings dialog. With no
                        // flags set, the first-time dialog for the missing access is shown. For
                        // example, FILES with no flags emits showCameraPermission, and CAMERA
                        // emits showFilesPermission unless askedForPermissionSettings is set.
                        if (viewModel.userSettings.askedForPermissionSettings() && viewModel.userSettings.askedForPermissionMedia()) {
                            subjects.shouldShowExtraAlertForBothPermissions.onNext(unitResult)
                        } else if (viewModel.userSettings.askedForPermissionMedia()) {
                            subjects.shouldShowCameraPermission.onNext(unitResult)
                        } else if (viewModel.userSettings.askedForPermissionSettings()) {
                            subjects.shouldShowFilesPermission.onNext(unitResult)
                        } else if (status == AttachmentType.CAMERA) {
                            subjects.showFilesPermission.onNext(unitResult)
                        } else if (status == AttachmentType.FILES) {
                            subjects.showCameraPermission.onNext(unitResult)
                        } else if (status == AttachmentType.NONE) {
                            subjects.showMediaPermission.onNext(unitResult)
                        }
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        // First-time dialog covering both accesses. Its clicks request camera and storage
        // together.
        observe(subjects.select { showMediaPermission }) {
            when (it) {
                is Either.Right -> {
                    // Texts are resolved into plain strings here because the dialog receives them
                    // only through its arguments Bundle.
                    val appContext = requireActivity().applicationContext
                    PermissionsDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("title",
                                    appContext.resolveText(ResourceText(R.string.outage_allow_all_access_title)))
                            // The message takes the short company name as its format argument.
                            putString("message",
                                    appContext.resolveText(ResourceText(R.string.outage_allow_access_media_description, ResourceText(R.string.company_name_short))))
                            putString("positive",
                                    appContext.resolveText(ResourceText(R.string.general_continue)))
                            putString("negative",
                                    appContext.resolveText(ResourceText(R.string.outage_option_not_now)))
                            putString("top_image",
                                    appContext.getString(R.drawable.ic_media))
                            putInt("top_image", R.drawable.ic_media)
                        }
                    }.run {
                        // Each emission of the dialog's clicks stream requests permissions. The
                        // result reaches the activity, not this observer.
                        clicks.subscribe { requestCameraAndFilesPermissions() }

                        // Shown on childFragmentManager, so the dialog belongs to this fragment's
                        // lifecycle. The tag names the dialog kind.
                        show(this@OutageReportHazardFragment.childFragmentManager, "Permission Media")
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }
        // Camera variant, reached when only storage is granted and no asked flag is set. Its
        // clicks still request both permissions.
        observe(subjects.select { showCameraPermission }) {
            when (it) {
                is Either.Right -> {
                    val appContext = requireActivity().applicationContext
                    PermissionsDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("title",
                                    appContext.resolveText(ResourceText(R.string.outage_allow_camera_access_title)))
                            putString("message",
                                    appContext.resolveText(ResourceText(R.string.outage_allow_camera_access_description, ResourceText(R.string.company_name_short))))
                            putString("positive",
                                    appContext.resolveText(ResourceText(R.string.general_continue)))
                            putString("negative",
                                    appContext.resolveText(ResourceText(R.string.outage_option_not_now)))
                            putString("top_image",
                                    appContext.getString(R.drawable.ic_camera_gray_light))
                            putInt("top_image", R.drawable.ic_camera_gray_light)
                        }
                    }.run {
                        clicks.subscribe { requestCameraAndFilesPermissions() }

                        show(this@OutageReportHazardFragment.childFragmentManager, "Permission Camera")
                    }
                }
                is Either.Left -> showError(it.a)

            }
        }
        // Files variant, reached when only camera is granted and no asked flag is set. Its clicks
        // also request both permissions.
        observe(subjects.select { showFilesPermission }) {
            when (it) {
                is Either.Right -> {
                    val appContext = requireActivity().applicationContext
                    PermissionsDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("title",
                                    appContext.resolveText(ResourceText(R.string.outage_allow_files_access_title)))
                            putString("message",
                                    appContext.resolveText(ResourceText(R.string.outage_allow_files_access_description, ResourceText(R.string.company_name_short))))
                            putString("positive",
                                    appContext.resolveText(ResourceText(R.string.general_continue)))
                            putString("negative",
                                    appContext.resolveText(ResourceText(R.string.outage_option_not_now)))
                            putString("top_image",
                                    appContext.getString(R.drawable.ic_folder_gray_light))
                            putInt("top_image", R.drawable.ic_folder_gray_light)
                        }
                    }.run {
                        clicks.subscribe { requestCameraAndFilesPermissions() }

                        show(this@OutageReportHazardFragment.childFragmentManager, "Permission Files")
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }

        // Settings variant for both accesses, reached when both asked flags are set. Its clicks
        // open the app details page instead of requesting again.
        observe(subjects.select { shouldShowExtraAlertForBothPermissions }) {
            when (it) {
                is Either.Right -> {
                    val appContext = requireActivity().applicationContext
                    PermissionsDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("title",
                                    appContext.resolveText(ResourceText(R.string.outage_settings_permission_title)))
                            putString("message",
                                    appContext.resolveText(ResourceText(R.string.outage_settings_permission_media_description, ResourceText(R.string.company_name_short))))
                            // The positive button text comes from settings_app_tour_status.
                            putString("positive",
                                    appContext.resolveText(ResourceText(R.string.settings_app_tour_status)))
                            putString("negative",
                                    appContext.resolveText(ResourceText(R.string.outage_option_not_now)))
                            putString("top_image",
                                    appContext.getString(R.drawable.ic_media))
                            putInt("top_image", R.drawable.ic_media)
                        }
                    }.run {
                        clicks.subscribe { openAppSettings() }

                        show(this@OutageReportHazardFragment.childFragmentManager, "Settings Media")
                    }
                }
                is Either.Left -> showError(it.a)

            }
        }

        // Camera settings variant, reached when askedForPermissionMedia alone is set after the
        // reset step.
        observe(subjects.select { shouldShowCameraPermission }) {
            when (it) {
                is Either.Right -> {
                    val appContext = requireActivity().applicationContext
                    PermissionsDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("title",
                                    appContext.resolveText(ResourceText(R.string.outage_settings_permission_title)))
                            putString("message",
                                    appContext.resolveText(ResourceText(R.string.outage_settings_permission_camera_description, ResourceText(R.string.company_name_short))))
                            putString("positive",
                                    appContext.resolveText(ResourceText(R.string.settings_app_tour_status)))
                            putString("negative",
                                    appContext.resolveText(ResourceText(R.string.outage_option_not_now)))
                            putString("top_image",
                                    appContext.getString(R.drawable.ic_camera))
                            putInt("top_image", R.drawable.ic_camera)
                        }
                    }.run {
                        clicks.subscribe { openAppSettings() }

                        show(this@OutageReportHazardFragment.childFragmentManager, "Settings Camera")
                    }
                }
                is Either.Left -> showError(it.a)
            }
        }
        // Files settings variant, reached when askedForPermissionSettings alone is set after the
        // reset step.
        observe(subjects.select { shouldShowFilesPermission }) {
            when (it) {
                is Either.Right -> {
                    val appContext = requireActivity().applicationContext
                    PermissionsDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("title",
                                    appContext.resolveText(ResourceText(R.string.outage_settings_permission_title)))
                            putString("message",
                                    appContext.resolveText(ResourceText(R.string.outage_settings_permission_files_description, ResourceText(R.string.company_name_short))))
                            putString("positive",
                                    appContext.resolveText(ResourceText(R.string.settings_app_tour_status)))
                            putString("negative",
                                    appContext.resolveText(ResourceText(R.string.outage_option_not_now)))
                            putString("top_image",
                                    appContext.getString(R.drawable.ic_folder_gray_light))
                            putInt("top_image", R.drawable.ic_folder_gray_light)
                        }
                    }.run {
                        clicks.subscribe { openAppSettings() }

                        show(this@OutageReportHazardFragment.childFragmentManager, "Settings Media")
                    }
                }
                is Either.Left -> showError(it.a)

            }
        }
        // Emitted only from the both-granted branch above. Builds a chooser that offers gallery
        // images and a camera capture.
        observe(subjects.select { openFileWithPicker }) {
            when (it) {
                is Either.Right -> {
                    // ACTION_PICK on the external images store, limited to images by both setType
                    // and EXTRA_MIME_TYPES.
                    val getImage = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            .setType("image/*")
                            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))

                    val takeImage = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // resolveActivity returns null when no app handles image capture. In that case
                    // no photo file is created and imagePath keeps its earlier value.
                    if (takeImage.resolveActivity(requireActivity().packageManager) != null) {
                        // the photo file is named after the signed-in account
                        val photo = viewModel.fileIoManager.createImageFile(
                                viewModel.accountUser.accountNumber,
                                viewModel.accountUser.customerNumber,
                                viewModel.accountUser.premiseNumber)
                        // The absolute path is kept on the view model because the capture result
                        // comes back later, through the activity, not here.
                        viewModel.imagePath = photo.absolutePath
                        // EXTRA_OUTPUT takes a Uri from fileIoManager for the same file, so the
                        // camera app writes the photo at imagePath.
                        takeImage.putExtra(MediaStore.EXTRA_OUTPUT, viewModel.fileIoManager.getUriForFile(photo))
                    }

                    // The chooser's main intent is the gallery pick. The capture intent is added
                    // as an extra choice through EXTRA_INITIAL_INTENTS.
                    val photoIntent = Intent(Intent.ACTION_CHOOSER)
                            .putExtra(Intent.EXTRA_INTENT, getImage)
                            .putExtra(Intent.EXTRA_TITLE, getString(R.string.outage_chooser_select_from))
                            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takeImage))

                    // Started from the activity with request code 100, so the chosen image goes to
                    // the activity's onActivityResult, not this fragment's.
                    requireActivity().startActivityForResult(photoIntent, 100)
                }
                is Either.Left -> showError(it.a)
            }
        }
    }

    /**
     * Keeps the three concrete hazards and none of the above mutually exclusive, then toggles the
     * tapped one. Example: downed wire is selected and tapped again. noneOfTheAboveSelected gets
     * false, downedWireSelected flips to false, and the tip binding hides the tip.
     */
    private fun onHazardClicked(item: OutageReportViewModel.HazardItem) {
        val viewModel = viewModel

        // pick the selection subject of the clicked hazard
        val relatedHazardSubject = when (item.hazard) {
            // Choosing any concrete hazard clears none of the above and leaves the other concrete
            // hazards as they are.
            HazardType.DOWNED_WIRE -> {
                viewModel.noneOfTheAboveSelected.onNext(false)
                viewModel.downedWireSelected
            }
            HazardType.FALLEN_TREE -> {
                viewModel.noneOfTheAboveSelected.onNext(false)
                viewModel.ftSelected
            }
            HazardType.LOUD_NOISE -> {
                viewModel.noneOfTheAboveSelected.onNext(false)
                viewModel.lnSelected
            }
            // None of the above first clears all three concrete hazards. If it was false, it
            // becomes the only selection.
            HazardType.NONE -> {
                viewModel.ftSelected.onNext(false)
                viewModel.downedWireSelected.onNext(false)
                viewModel.lnSelected.onNext(false)
                viewModel.noneOfTheAboveSelected
            }
        }
        // toggle selection status; a subject without a value stays unselected
        relatedHazardSubject.onNext(!(relatedHazardSubject.value ?: true))
    }

}
