/*
 * Draws a View in place of the spanned text, with the view's top at the line top and its measured
 * width as the span width. getSize centres the line metrics on the view's measured height. The
 * view must therefore be measured before layout asks for the size.
 */
package app.common

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.View

class ViewSpan(private val view: View) : ReplacementSpan() {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.save()
        canvas.translate(x, top.toFloat())
        view.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        val width = view.measuredWidth
        val height = view.measuredHeight

        fmi?.also {
            // Centres the view on the midpoint between ascent and descent. For example, ascent
            // -20, descent 5 and height 30 give (5-20-30)/2 = -22, so ascent becomes -22 and
            // descent 8.
            val center = (it.descent + it.ascent - height) / 2
            it.ascent = center
            it.descent = center + height
            it.bottom = it.descent
            it.top = it.ascent
        }

        return width
    }

}
