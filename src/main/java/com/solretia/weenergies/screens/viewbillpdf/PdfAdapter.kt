/*
 * Shows each PDF page as a zoomable image in a RecyclerView. Every view holder shares the
 * adapter's PdfRenderer and target width. Binding opens the page at the item's index, renders it
 * into a bitmap scaled to that width, displays it, then closes the page.
 */
package com.solretia.weenergies.screens.viewbillpdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.github.chrisbanes.photoview.PhotoView
import com.wecenergygroup.wps.R
import app.base.BaseViewHolder
import app.common.BaseListAdapter

// Items are page indices, passed through unchanged.
class PdfAdapter(private val pdfRenderer: PdfRenderer, private val targetWidth: Int) :
    BaseListAdapter<Int, Int, PdfAdapter.PdfViewHolder>({ position: Int -> position }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfViewHolder {
        return PdfViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.pdf_page_list_item, parent, false),
            pdfRenderer,
            targetWidth
        )
    }

    class PdfViewHolder(itemView: View, private val pdfRenderer: PdfRenderer, private val targetWidth: Int) :
        BaseViewHolder<Int>(itemView) {

        @BindView(R.id.page)
        lateinit var pdfImageView: PhotoView

        override fun bind(item: Int) {
            val page = pdfRenderer.openPage((item as Number).toInt())

            // Scale the page so its width matches the target width
            val scale = targetWidth.toDouble() / page.width

            // Example: a 612x792 page with targetWidth 1080 gives a scale of about 1.765 and a
            // 1080x1397 bitmap, since toInt truncates the height.
            val bitmap = Bitmap.createBitmap(
                (page.width * scale).toInt(),
                (page.height * scale).toInt(),
                Bitmap.Config.ARGB_8888
            )

            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

            pdfImageView.setImageBitmap(bitmap)

            // PdfRenderer allows only one open page at a time, so without this the next openPage
            // call would throw.
            page.close()
        }
    }
}
