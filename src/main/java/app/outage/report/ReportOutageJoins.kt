package app.outage.report

import app.account.domain.BillingService
import app.account.domain.DataError
import app.analytics.forwarding.MainView
import app.files.FileOperations
import app.ui.model.PhotoMedia
import arrow.core.Either
import arrow.core.Tuple7
import com.solretia.weenergies.models.Account
import java.io.File

/**
 * The outage report flow's view model: the screens of com.solretia.weenergies.screens.outages name
 * it ReportOutageViewModel.
 */
typealias ReportOutageViewModel = OutageReportViewModel

/** The chosen lights-out answer, reported through the screen view's settings event. */
fun MainView.selectQuestionType(scope: LightsOutScope) = showSettings(scope)

/** A photo's file path under the name the report's uploads read. */
val PhotoMedia.path: String get() = filePath

/**
 * A photo just taken for the report is shrunk in place before it is attached (compressImage, which
 * nothing else calls); it must stay on disk to be uploaded with the report.
 */
fun FileOperations.deleteFile(path: String) = compressImage(path)

/**
 * Sends one outage report (BillingService.makePayment carries OutageApi's report fields) and waits
 * for its answer: the account names customer, contract and premise; the trouble types are the hazard
 * codes; loud noise is IsHeardExplosion; notes is the callback phone number, and a callback is
 * asked for when one was given.
 */
fun BillingService.reportOutage(
    report: Tuple7<Account, List<String>, Boolean, String, Boolean, Boolean, Boolean>,
    notes: String,
    confirmationReportType: LightingLevel
): Either<DataError, Unit> {
    val account = report.a
    return makePayment(
        notes,
        account.customerId,
        account.contractSequenceNumber,
        report.b,
        report.c,
        account.premiseId,
        report.e,
        report.d,
        notes.isNotEmpty(),
        notes
    ).blockingGet()
}

/** The fuses-and-breakers answer's mapper (ResultMapper) names its owner so. */
typealias OutageViewModel = OutageReportViewModel
