package app.main.core.screens.outage

import app.account.domain.DataError
import app.outage.report.OutageReportViewModel
import app.ui.model.PhotoMedia
import arrow.core.Either
import com.solretia.weenergies.models.Account
import p.b.value

/** The outage report's view model as the report screen's helpers name it. */
typealias ReportOutageViewModel = OutageReportViewModel

/**
 * A picture picked for the outage report (ReportOutageActivity's picker result): it is copied to a
 * new image file named for the selected account and attached to the report. With no account
 * nothing is attached.
 */
class FileAttachmentHandler(private val viewModel: ReportOutageViewModel, private val path: String) :
    (Either<DataError, Account>) -> Unit {
    override fun invoke(result: Either<DataError, Account>) {
        if (result is Either.Right) {
            val account = result.b
            val copy = viewModel.fileIoManager.createImageFile(account.premiseId, account.id, account.contractSequenceNumber)
            viewModel.fileIoManager.copyFile(path, copy.absolutePath)
            viewModel.photoList.onNext((viewModel.photoList.value ?: emptyList()) + PhotoMedia(copy.absolutePath))
        }
    }
}
