/*
 * Draws the span's drawable as an inline image centered on the text line, while line height
 * follows the paint's own font metrics. Each use goes through resolveDrawable. That method reuses
 * the weakly held drawable and fetches ImageSpan's drawable again only after it has been
 * collected.
 */
package app.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

/**
 * An [ImageSpan] that caches its drawable through a [WeakReference].
 */
class WeakImageSpan (context: Context, resourceId: Int)
    : ImageSpan(context, resourceId) {
    private var cachedDrawable: WeakReference<Drawable>? = null

    private fun resolveDrawable(): Drawable =
        (cachedDrawable?.get() ?: drawable.also {
            cachedDrawable = WeakReference(it)
        })

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.save()
        // Moves the image's bounds bottom to the line bottom, then shifts it by half the gap
        // between image height and text height. For example, bottom 50, bounds bottom 30, height
        // 30, descent 5 and ascent -15 give 20 + 5 = 25.
        val transY = (
                (bottom - resolveDrawable().bounds.bottom) +
                (resolveDrawable().intrinsicHeight -
                        paint.fontMetricsInt.descent +
                        paint.fontMetricsInt.ascent) / 2
                )

        canvas.translate(x, transY.toFloat())
        resolveDrawable().draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val d = resolveDrawable().bounds

        // Copying the paint's metrics keeps the image from enlarging the line. The width reported
        // is the bounds' right edge.
        if (fm != null) {
            fm.ascent = paint.fontMetricsInt.ascent
            fm.descent = paint.fontMetricsInt.descent

            fm.top = paint.fontMetricsInt.top
            fm.bottom = paint.fontMetricsInt.bottom
        }

        return d.right
    }
}
