/*
 * An ImageSpan that places its resource drawable vertically by the paint's font metrics. It keeps
 * a weakly cached drawable that draw and getSize share. getSize leaves the line metrics equal to
 * the font's, so the image never makes the line taller, and draw positions the image inside that
 * line.
 */
package app.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference
import kotlin.math.abs

class DrawableImageSpan(
    context: Context,
    resourceId: Int
) : ImageSpan(context, resourceId) {
    private var cachedDrawable: WeakReference<Drawable>? = null

    /**
     * Returns the cached drawable while it is still reachable. Otherwise it fetches drawable again
     * and caches it weakly, so the garbage collector may drop it between uses.
     */
    private val cachedDrawableOrFetch: Drawable
        get() = cachedDrawable?.get() ?: drawable.also {
            cachedDrawable = WeakReference(it)
        }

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
        // Saving and restoring keeps the translation from carrying over into later drawing on the
        // same canvas.
        canvas.save()
        val imageHeight = cachedDrawableOrFetch.intrinsicHeight
        val fontTop = abs(paint.fontMetricsInt.top)
        val fontHeight = fontTop - abs(paint.fontMetricsInt.ascent)
        // Centres the image in the font's top extent, then shifts down by top minus ascent, measured
        // from the line's top. With top 20, ascent 16 and image 12: (20-12)/2 + 4 = 8.
        val transY = top + (fontTop - imageHeight) / 2 + fontHeight
        canvas.translate(x, transY.toFloat())
        cachedDrawableOrFetch.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        val drawable = cachedDrawableOrFetch
        val rect = drawable.bounds

        fmi?.also {
            val matrics = paint.fontMetricsInt
            it.ascent = matrics.ascent
            it.descent = matrics.descent
            it.top = matrics.top
            it.bottom = matrics.bottom
        }

        // The width comes from the drawable's bounds, while draw positions by its intrinsic
        // height.
        return rect.right
    }
}
