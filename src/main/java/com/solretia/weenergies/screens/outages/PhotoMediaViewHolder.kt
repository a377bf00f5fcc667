/*
 * Shows one photo attachment as a list card: bind loads the image file at the item's path into the
 * card with a center crop and rounded corners, sets the corner icon to the remove drawable and
 * hides the camera icon. Taps on the card and on the corner icon are passed to runAction as small
 * action objects, which call the bound item's primary or secondary action with the listener given
 * at construction. Listeners are attached once in init, while item is set only by bind, so an
 * action run before the first bind fails on the unset item.
 */
package com.solretia.weenergies.screens.outages

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import butterknife.BindView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.ui.model.ButtonActions
import app.ui.model.ItemActionListener
import app.ui.model.PhotoMedia
import app.outage.report.MediaViewHolder
import com.wecenergygroup.wps.R
import e.d.a.c.b
import java.io.File

class PhotoMediaViewHolder(parent: ViewGroup, action: ItemActionListener) :
        MediaViewHolder<PhotoMedia>(parent, R.layout.list_item_media, action) {

    @BindView(R.id.media_card)
    lateinit var mediaCard: ImageView

    @BindView(R.id.media_corner_icon)
    lateinit var cornerIcon: ImageView

    @BindView(R.id.media_camera_icon)
    lateinit var cameraIcon: ImageView

    /**
     * Typed as ButtonActions but assigned the PhotoMedia from bind, so the click actions reach
     * that item's primary and secondary actions.
     */
    lateinit var item: ButtonActions

    init {
        // The bound views must already be set when init runs, since reading an unset lateinit
        // throws.
        mediaCard.setOnClickListener(MediaCardClickListener(this, action))
        cornerIcon.setOnClickListener(CornerIconClickListener(this, action))
    }

    class MediaCardClickListener(
            private val holder: PhotoMediaViewHolder,
            private val action: ItemActionListener) : View.OnClickListener {

        class MediaCardClickAction(private val listener: MediaCardClickListener) : () -> Unit {
            override fun invoke() {
                listener.holder.item.primaryAction(listener.action)
            }
        }

        override fun onClick(view: View) {
            // The finally block makes sure b.g is called even when runAction throws.
            b.e(b.c.Clicked, view)
            try {
                holder.runAction(MediaCardClickAction(this))
            } finally {
                b.g(b.c.Clicked)
            }
        }
    }

    class CornerIconClickListener(
            private val holder: PhotoMediaViewHolder,
            private val action: ItemActionListener) : View.OnClickListener {

        class CornerIconClickAction(private val listener: CornerIconClickListener) : () -> Unit {
            override fun invoke() {
                // The corner icon shows the remove drawable, and a tap on it runs the item's
                // secondary action.
                listener.holder.item.secondaryAction(listener.action)
            }
        }

        override fun onClick(view: View) {
            b.e(b.c.Clicked, view)
            try {
                holder.runAction(CornerIconClickAction(this))
            } finally {
                b.g(b.c.Clicked)
            }
        }
    }

    override fun bind(item: PhotoMedia) {
        this.item = item

        cornerIcon.setImageResource(R.drawable.circle_remove)
        cameraIcon.visibility = View.GONE

        val filePath = item.filePath
        // Converts 8 dp to pixels, truncating: at density 2.625 this is 21.0, giving 21 px, and at
        // density 1.5 it is 12 px.
        val cornerRadius = (mediaCard.resources.displayMetrics.density * 8).toInt()

        Glide.with(itemView.context)
                .asDrawable()
                .load(File(filePath))
                .transform(CenterCrop(), RoundedCorners(cornerRadius))
                .into(mediaCard)
    }
}
