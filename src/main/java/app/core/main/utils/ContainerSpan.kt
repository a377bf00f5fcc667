package app.core.main.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.View

/**
 * Keeps room in the text for [container] (a view laid over the text view, in the same parent) and
 * moves the container onto the spanned characters each time the text is drawn.
 */
class ContainerSpan(private val container: View) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (container.width == 0) {
            container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }
        return container.measuredWidth
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        container.translationX = x
        container.translationY = top.toFloat()
    }
}
