/*
 * Shares the PDF found under the activity's external cache directory with the name in pdfFileName.
 * If the file exists, it offers the file through a chooser as application/pdf with a FileProvider
 * content URI; otherwise it shows GeneralError.
 */
package app.billpdf

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.base.ErrorType
import com.solretia.weenergies.screens.viewbillpdf.ViewBillPdfActivity
import com.wecenergygroup.wps.R
import java.io.File

class SharePdfAction(val activity: ViewBillPdfActivity) : () -> Unit {
    override fun invoke() {
        val pdfFile = File(activity.externalCacheDir, activity.viewModel.pdfFileName)
        if (pdfFile.exists()) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws IllegalArgumentException.
            val fileUri: Uri = FileProvider.getUriForFile(
                activity,
                "${activity.applicationContext.packageName}.utils.provider",
                pdfFile
            )
            shareIntent.type = "application/pdf"
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            val shareDialogIntent = Intent.createChooser(
                shareIntent,
                activity.getString(R.string.share_pdf)
            )
            activity.startActivity(shareDialogIntent)
        } else {
            activity.showError(ErrorType.GeneralError)
        }
    }
}
