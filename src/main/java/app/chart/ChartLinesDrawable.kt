package app.chart

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * Draw horizontal lines to aid in indicating the scale of a graph.
 * Each line is placed at its value relative to the largest value in [lines].
 */
internal class ChartLinesDrawable(
	private val lines: List<Float>,
	private val threshold: Float?,
	private val strokeWidth: Float,
	@ColorInt private val color: Int
) : Drawable() {
	/**
	 * With no lines, 1 is used as the scale so draw never divides by a missing maximum; the loop
	 * then draws nothing.
	 */
	private val maxValue: Float = lines.maxOrNull() ?: 1f

	private val paint = Paint().apply {
		isAntiAlias = true
		strokeWidth = this@ChartLinesDrawable.strokeWidth
		style = Paint.Style.STROKE
		color = this@ChartLinesDrawable.color
	}

	/**
	 * Implements [Drawable.setAlpha]; alpha is not supported and this always throws.
	 */
	override fun setAlpha(alpha: Int) {
		throw NotImplementedError("Alpha is not implemented!")
	}

	/**
	 * Implements [Drawable.setColorFilter]; color filters are not supported and this always throws.
	 */
	override fun setColorFilter(colorFilter: ColorFilter?) {
		throw NotImplementedError("ColorFilter is not implemented!")
	}

	/**
	 * Implements [Drawable.getOpacity] and return [PixelFormat.TRANSLUCENT]
	 */
	override fun getOpacity(): Int {
		return PixelFormat.TRANSLUCENT
	}

	/**
	 * Draw lines across the width of the drawable at given intervals from the bottom to the top.
	 * A line at the threshold is only drawn when it is also the largest value.
	 */
	override fun draw(canvas: Canvas) {
		// The translate below must not leak to whatever draws on this canvas next, so the state is
		// restored to this count.
		val save = canvas.save()
		// Half a stroke down keeps the top line (value = maxValue, y = 0) from being clipped at
		// the top edge.
		canvas.translate(0f, strokeWidth / 2)
		lines.forEach { line ->
			if(threshold != null && line == threshold && line != maxValue) {
				return@forEach // skip
			}

			val y = ((canvas.height - strokeWidth) * (1 - (line / maxValue)))
			canvas.drawLine(0f, y, canvas.width.toFloat(), y, paint)
		}
		canvas.restoreToCount(save)
	}
}
