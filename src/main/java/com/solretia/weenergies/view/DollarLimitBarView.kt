/*
 * Draws a horizontal spending bar for a current amount measured against a threshold, with a price
 * bubble and a pointer above it. updateConsumption is the only way data comes in: it stores both
 * values, derives a UsageLevel and a fill percentage, formats the label and invalidates. onDraw
 * then reads those fields to size the bubble from the label and lay out the track, an optional
 * exceed fill, the progress fill, the thumb and a pointer joining bubble and bar. onDraw also
 * records the track bounds in trackRect, and onMeasure uses them as the view's exact height. All
 * paints, paths, rects and points are fields reused on every draw.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.CollectionUtils
import app.chart.UsageLevel
import app.common.ResourceText
import com.wecenergygroup.wps.R
import kotlin.math.abs
import kotlin.math.floor

class DollarLimitBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    View(context, attrs) {

    /**
     * Share of the track that the dark progress fill covers, from 0 to 100. Only updateConsumption
     * sets it, and when the threshold is exceeded it holds the threshold's share of the amount.
     */
    private var fillPercent: Float = 0F
    private var currentConsumption: Float = 0F
    private val textPaint = Paint()
    private val fontMetrics = Paint.FontMetrics()
    private val bubbleRect = RectF()
    private val textBounds = Rect()
    private val horizontalTextPadding: Float =
        resources.getDimension(R.dimen.dollar_limit_bar_bubble_horizontal_text_padding)
    private val verticalTextPadding: Float =
        resources.getDimension(R.dimen.dollar_limit_bar_bubble_vertical_text_padding)
    private val pointerPaint = Paint()
    private val pointerPath = Path()
    private val pointerStart = PointF()
    private val pointerMid = PointF()
    private val pointerEnd = PointF()
    private val triangleSize: Float = resources.getDimension(R.dimen.dollar_limit_bar_center_triangle_size)
    private val backgroundPaint = Paint()
    private val trackRect = RectF()
    private val strokePaint = Paint()
    private val strokeRect = RectF()
    private val normalTopMargin: Float = resources.getDimension(R.dimen.dollar_limit_bar_normal_top_margin)
    val barHeight: Float = resources.getDimension(R.dimen.dollar_limit_bar_height)
    private val exceedPaint = Paint()
    private val exceedRect = RectF()
    private val barPaint = Paint()
    private val barRect = RectF()
    private val thumbPaint = Paint()
    private val thumbRect = RectF()
    /**
     * One Path reused by every buildRoundedPath call; each call resets it, so a returned path is
     * valid only until the next call.
     */
    private val barPath = Path()
    /**
     * Corner radius: half of the dollar_limit_bar_radius dimension, which buildRoundedPath may
     * shrink further to fit the shape.
     */
    private val progressRadiusCorner: Float by CollectionUtils.lazyValue {
        resources.getDimension(R.dimen.dollar_limit_bar_radius) / 2
    }

    private var label = ""
    private var threshold: Float = 100f
    private var status: UsageLevel = UsageLevel.SAFE

    private val padding = resources.getDimension(R.dimen.dollar_limit_bar_padding)
    /**
     * left and top are read once, at construction, so this origin of the bubble and of the bar's
     * left edge does not follow later layout changes.
     */
    private val startX = left + padding
    private val startY = top + padding

    /**
     * Runs after every field initializer above it, so the view starts at amount 0 against 100:
     * SAFE, fill 0 and a label built from 0. Fields it writes must stay declared above this block,
     * or their initializers would overwrite its results.
     */
    init {
        updateConsumption(currentConsumption, 100F)
    }

    /**
     * Builds a closed rectangle whose corners are each a quadratic curve or a square step. It
     * starts on the right edge just below the top-right corner and goes up, left, down and right
     * using relative moves. A negative radius becomes 0 and is then capped at half the width or
     * half the height. For width 100, height 20 and radius 15: 15 is not above 50 but is above 10,
     * so the corners use 10. The width test comes first, and when it applies the height is not
     * checked.
     */
    fun buildRoundedPath(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusXY: Float,
        roundTopLeft: Boolean = true,
        roundTopRight: Boolean = true,
        roundBottomLeft: Boolean = true,
        roundBottomRight: Boolean = true
    ) : Path {
        val radius = radiusXY.takeIf { it >= 0 } ?: 0f
        val width: Float = right - left
        val height: Float = bottom - top
        val shapeRadius = when {
            radius > width / 2 -> width / 2
            radius > height / 2 -> height / 2
            else -> radius
        }

        // Lengths of the straight runs between corners; the four edges plus the corner offsets
        // bring the pen back to the start before close().
        val widthMinusRadius = width - 2 * shapeRadius
        val heightMinusRadius = height - 2 * shapeRadius

        return barPath.apply {
            reset()

            moveTo(right, top + shapeRadius) // Right, shapeRadius

            // Top right corner
            if (roundTopRight) rQuadTo(0f, -shapeRadius, -shapeRadius, -shapeRadius)
            else {
                // A square corner covers the same displacement as the curve in two straight steps,
                // so the next edge starts at the same point either way.
                rLineTo(0f, -shapeRadius)
                rLineTo(-shapeRadius, 0f)
            }

            // Top
            rLineTo(-widthMinusRadius, 0f)

            // Top left corner
            if (roundTopLeft) rQuadTo(-shapeRadius, 0f, -shapeRadius, shapeRadius)
            else {
                rLineTo(-shapeRadius, 0f)
                rLineTo(0f, shapeRadius)
            }

            // Left
            rLineTo(0f, heightMinusRadius)

            // Bottom left corner
            if (roundBottomLeft) rQuadTo(0f, shapeRadius, shapeRadius, shapeRadius)
            else {
                rLineTo(0f, shapeRadius)
                rLineTo(shapeRadius, 0f)
            }

            // Bottom
            rLineTo(widthMinusRadius, 0f)

            // Bottom right corner
            if (roundBottomRight) rQuadTo(shapeRadius, 0f, shapeRadius, -shapeRadius)
            else {
                rLineTo(shapeRadius, 0f)
                rLineTo(0f, -shapeRadius)
            }

            // Right
            rLineTo(0f, -heightMinusRadius)
            close()
        }
    }

    /**
     * Percent at or above 90.01 is WARNING, and an amount above the threshold is EXCEED; in that
     * case the fill becomes the threshold's share of the amount. Against threshold 100: 95 gives
     * WARNING and fill 95; 150 gives EXCEED and fill 100*100/150 ≈ 66.7; exactly 100 gives WARNING
     * and fill 100. With threshold 0 and a positive amount, status is EXCEED and fill is 0.
     */
    fun updateConsumption(currentConsumption: Float, threshold: Float) {
        this.currentConsumption = currentConsumption
        this.threshold = threshold
        val safetyBarrier = 90.01F
        val percentage = (currentConsumption * 100.0F) / threshold
        val warningStatus = percentage >= safetyBarrier
        status = when {
            currentConsumption > threshold -> UsageLevel.EXCEED
            warningStatus -> UsageLevel.WARNING
            else -> UsageLevel.SAFE
        }
        fillPercent = when (status) {
            UsageLevel.EXCEED -> ((100.0F * threshold) / currentConsumption)
            else -> percentage
        }
        val minimumVisibleValue = fillPercent > 0 && fillPercent < 3
        // A fill strictly between 98 and 100 snaps down to 98, and one strictly between 0 and 3
        // snaps up to 3. So 99 draws as 98 and 1 as 3, while 0 and exactly 100 are kept.
        fillPercent = when {
            fillPercent > 98f && fillPercent < 100f -> 98F
            minimumVisibleValue -> 3F
            else -> fillPercent
        }
        // The amount is truncated by toInt before formatting, so 149.99 is shown from 149.
        label = CollectionUtils.resolveText(
            this,
            ResourceText(R.string.usd_format_no_cents, currentConsumption.toInt())
        )
        // Invalidation schedules onDraw, which reads every field set above.
        invalidate()
    }

    /**
     * Bubble and pointer colour by status; EXCEED uses the same colour resource as the exceed fill
     * of the track.
     */
    fun getPercentColor() = when (status) {
        UsageLevel.SAFE -> R.color.dollar_limit_bar_bubble_safe
        UsageLevel.WARNING -> R.color.dollar_limit_bar_bubble_warning
        UsageLevel.EXCEED -> R.color.dollar_limit_bar_exceed
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Exact float equality. Only then are the progress fill's right corners rounded, giving a
        // full bar rounded at both ends.
        val isThresholdExactly = currentConsumption == threshold

        // The text colour is reset to the status colour on every draw because drawing the label
        // further down switches this paint to white.
        textPaint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = ContextCompat.getColor(context, getPercentColor())
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = resources.getDimension(R.dimen.dollar_limit_bar_bubble_text_size)
        }

        textPaint.getFontMetrics(fontMetrics)
        textPaint.getTextBounds(label, 0, label.length, textBounds)

        // The bubble is sized from the label's measured bounds: horizontal padding on both sides,
        // plus 1.5 times the vertical padding.
        val left = startX
        val top = startY
        val right = left + textBounds.width() + horizontalTextPadding * 2
        val bottom = top + textBounds.height() + (verticalTextPadding * 1.5).toFloat()

        bubbleRect.set(left, top, right, bottom)

        // The bar sits below the bubble, leaving room for the pointer triangle and the margin, and
        // keeps the startX inset on both sides.
        val barTop = bubbleRect.bottom + triangleSize + normalTopMargin
        val barRight = width - startX.toFloat()
        val barBottom = barTop + barHeight

        backgroundPaint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.almost_white)
        }

        strokePaint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.dollar_limit_bar_background_stroke)
            strokeWidth = resources.getDimension(R.dimen.dollar_limit_bar_background_stroke_width)
            strokeCap = Paint.Cap.ROUND
        }

        // Background
        val trackPath = buildRoundedPath(startX, barTop, barRight, barBottom, progressRadiusCorner)
        // trackRect keeps the track bounds for the exceed and progress fills and for onMeasure. It
        // is read here, before the next buildRoundedPath call resets the shared path.
        trackPath.computeBounds(trackRect, false)
        canvas.drawPath(trackPath, backgroundPaint)

        // Border, inset inside the background
        val strokePath = buildRoundedPath(
            left = startX + 2f,
            top = barTop + 1f,
            right = barRight - 2,
            bottom = barBottom - 2f,
            radiusXY = progressRadiusCorner
        )
        // The outline is inset from the track by 2 px at the left, right and bottom and by 1 px at
        // the top.
        strokePath.computeBounds(strokeRect, false)
        canvas.drawPath(strokePath, strokePaint)

        // Exceed threshold
        if (status == UsageLevel.EXCEED) {
            exceedPaint.apply {
                style = Paint.Style.FILL
                isAntiAlias = true
                color = ContextCompat.getColor(context, R.color.dollar_limit_bar_exceed)
            }
            // When exceeded, the whole track is filled with the exceed colour. The progress fill
            // drawn next covers its left part, so only the overage stays visible in that colour.
            val exceedPath = buildRoundedPath(
                left = trackRect.left,
                top = trackRect.top,
                right = trackRect.right,
                bottom = trackRect.bottom,
                radiusXY = progressRadiusCorner)
            exceedPath.computeBounds(exceedRect, false)
            canvas.drawPath(exceedPath, exceedPaint)
        }

        // Progress
        barPaint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.dark_blue_gray)
        }
        // Progress end in pixels: with the track from 10 to 310 and fill 50, the end is 300 * 50 /
        // 100 + 10 = 160.
        val progressFill = (trackRect.right - trackRect.left) * fillPercent / 100 + trackRect.left
        val progressPath = buildRoundedPath(
            left = trackRect.left,
            top = trackRect.top,
            right = progressFill,
            bottom = trackRect.bottom,
            radiusXY = progressRadiusCorner,
            roundTopLeft = true,
            roundTopRight = isThresholdExactly,
            roundBottomLeft = true,
            roundBottomRight = isThresholdExactly
        )
        // barRect holds the drawn progress bounds; its right edge anchors the bubble, the pointer
        // and the thumb.
        progressPath.computeBounds(barRect, false)
        canvas.drawPath(progressPath, barPaint)

        // Calculate Bubble position
        var leftBubbleX = barRect.right - abs(bubbleRect.width()) / 2
        var rightBubbleX = barRect.right + abs(bubbleRect.width()) / 2

        // Corrections when end of the bar is reached
        if (leftBubbleX <= trackRect.left) {
            // Pinned to the track's left edge. A 60 px bubble over a progress end at 20, on a
            // track starting at 10, would have its left at -10, so it spans 10 to 70 instead.
            leftBubbleX = trackRect.left
            rightBubbleX = leftBubbleX + abs(bubbleRect.width())
        }
        // Pinned to the track's right edge when it would overflow, and always when exceeded. This
        // check runs second, so it wins if both apply.
        if (rightBubbleX >= trackRect.right || status == UsageLevel.EXCEED) {
            rightBubbleX = trackRect.right
            leftBubbleX = rightBubbleX - abs(bubbleRect.width())
        }

        // Only the horizontal edges move; top and bottom keep the sizes taken from the text.
        bubbleRect.left = leftBubbleX
        bubbleRect.right = rightBubbleX

        // Pointer
        pointerPaint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = ContextCompat.getColor(context, getPercentColor())
        }

        // Horizontal inset used to choose the pointer shape; it is never below 25 px.
        val rectHalfWidth = triangleSize.takeIf { it > 25 } ?: 25f

        val rectLeftStart = bubbleRect.left + rectHalfWidth
        val rectRightEnd = bubbleRect.right - rectHalfWidth
        val rectTop = bubbleRect.top
        val rectCenterY = bubbleRect.bottom
        val barRectRightX = barRect.right

        // The first matching case picks the shape. A progress end left of the bubble's inset left
        // edge by at most rectHalfWidth, when not exceeded, gets a side pointer from the bubble's
        // left edge. An end right of the inset right edge, or any exceeded bar, gets one from the
        // right edge. Any other end gets a triangle pointing straight down.
        val isAtStartWithLesserMargin = barRectRightX < rectLeftStart && rectLeftStart - barRectRightX <= rectHalfWidth && status != UsageLevel.EXCEED
        val isAtEndWithLesserMargin = barRectRightX > rectRightEnd || status == UsageLevel.EXCEED

        when {
            isAtStartWithLesserMargin -> {
                // The pointer runs from the middle of the bubble's left edge to a tip triangleSize
                // below the bubble, at the progress end. The middle vertex moves right by the
                // vertical span between those points and up by the progress end's distance from
                // the bubble's left edge.
                val yCenterLeft = (rectTop + rectCenterY) / 2F
                val pointerOffset = rectCenterY + triangleSize
                val xPointToCenter = pointerOffset - yCenterLeft
                val leftReferencePoint = bubbleRect.left
                val yCenterDistance = barRect.right - leftReferencePoint
                val midPointerMidX = leftReferencePoint + xPointToCenter
                val midPointerMidY = ((yCenterLeft + pointerOffset) / 2F) - yCenterDistance

                pointerStart.set(bubbleRect.left, yCenterLeft)
                pointerMid.set(midPointerMidX, midPointerMidY)
                pointerEnd.set(barRect.right, pointerOffset)
            }
            isAtEndWithLesserMargin -> {
                // Mirrors the left case from the bubble's right edge. When exceeded, the tip sits
                // directly below the bubble's right corner and the middle vertex gets no vertical
                // shift.
                val yCenterRight = (rectTop + rectCenterY) / 2F
                val pointerOffset = rectCenterY + triangleSize
                val xPointToCenter = pointerOffset - yCenterRight
                val rightReferencePoint = bubbleRect.right
                val yCenterDistance = barRectRightX - rightReferencePoint
                val midPointerMidX = rightReferencePoint - xPointToCenter
                val midPointerMidY = ((yCenterRight + pointerOffset) / 2F) + if (currentConsumption > threshold && status == UsageLevel.EXCEED) 0f else yCenterDistance
                val midPointerEndX = if (currentConsumption > threshold && status == UsageLevel.EXCEED) bubbleRect.right else barRectRightX

                pointerStart.set(midPointerMidX, midPointerMidY)
                pointerMid.set(bubbleRect.right, yCenterRight)
                pointerEnd.set(midPointerEndX, pointerOffset)
            }
            else -> {
                // A downward triangle: its base lies on the bubble's bottom edge, floored to a
                // whole pixel, is 2 * triangleSize wide and is centred on the progress end. Its
                // tip is triangleSize below.
                val defaultBottomY = floor(bubbleRect.bottom)
                val defaultPointStartX = barRectRightX - triangleSize
                val defaultMidpointX = barRectRightX + triangleSize
                val defaultBottomRectY = floor(bubbleRect.bottom)
                val defaultEndY = bubbleRect.bottom + triangleSize
                pointerStart.set(defaultPointStartX, defaultBottomY)
                pointerMid.set(defaultMidpointX, defaultBottomRectY)
                pointerEnd.set(barRectRightX, defaultEndY)
            }
        }

        // The pointer is drawn before the bubble, so the bubble covers it where they overlap.
        pointerPath.reset()
        pointerPath.moveTo(pointerStart.x, pointerStart.y)
        pointerPath.lineTo(pointerStart.x, pointerStart.y)
        pointerPath.lineTo(pointerMid.x, pointerMid.y)
        pointerPath.lineTo(pointerEnd.x, pointerEnd.y)
        pointerPath.close()
        canvas.drawPath(pointerPath, pointerPaint)

        // Pointer text box
        canvas.drawRoundRect(bubbleRect, 50f, 50f, textPaint)
        // The bubble was just filled with this paint in the status colour; switching to white
        // affects only the label.
        textPaint.color = ContextCompat.getColor(context, android.R.color.white)
        // The baseline sits verticalTextPadding above the bubble's bottom, and the text starts
        // horizontalTextPadding in from its left.
        canvas.drawText(label, bubbleRect.left + horizontalTextPadding, bubbleRect.bottom - verticalTextPadding, textPaint)

        // No thumb at zero fill or at a full bar, where fill is exactly 100.
        if (fillPercent > 0 && fillPercent != 100F) {
            thumbPaint.apply {
                style = Paint.Style.FILL
                isAntiAlias = true
                color = when {
                    status == UsageLevel.EXCEED -> ContextCompat.getColor(context, android.R.color.white)
                    else -> ContextCompat.getColor(context, R.color.dollar_limit_bar_background_stroke)
                }
            }

            val thumbWidth = when {
                status == UsageLevel.EXCEED -> resources.getDimension(R.dimen.dollar_limit_bar_thumb_exceed_width)
                else -> resources.getDimension(R.dimen.dollar_limit_bar_thumb_safe_width)
            }

            // Thumb at the end of the progress
            val left = barRect.right - thumbWidth
            // The thumb's right edge sits on the progress end and spans the bar's height. It is
            // white when exceeded and uses the stroke colour otherwise.
            thumbRect.set(left, barRect.top, left + thumbWidth, barRect.bottom)
            canvas.drawRect(thumbRect, thumbPaint)
        }
        // Each draw ends with a layout request, so onMeasure runs again with trackRect now set.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to exactly the track's bottom edge once a draw has set it. Before that
        // trackRect is empty, so 200 px is used. The width spec passes through unchanged.
        val height = if (trackRect.bottom > 0) trackRect.bottom.toInt() else 200

        val updatedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, updatedHeightMeasureSpec)
    }

}
