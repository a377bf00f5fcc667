/*
 * Draws a card with an optional title, message and left icon; its layout resource, texts, styles
 * and border colors come from XML attributes. The constructor inflates the chosen layout and
 * captures the attribute values. onFinishInflate then pushes the message, the icon and the text
 * appearances onto the child views. Child views are looked up lazily and may be absent, so each
 * setter does nothing when its view is missing. Titles can carry a trailing image built by
 * buildTitleSpan, and onDraw adds one-density-pixel lines at the top and bottom.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import app.di.StyleableAttrs
import app.common.FormattedFieldBase
import app.common.ResourceText
import app.common.WeakImageSpan
import app.ui.extensions.attachFormatter
import app.common.resolveText
import com.wecenergygroup.wps.R

open class SquareCardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val borderWidth by lazy { resources.displayMetrics.density }

    private var titleText = ""
    private var messageText = ""
    /**
     * Each lookup runs once, on first access, and its result, including null, is kept from then
     * on.
     */
    private val cardTitleView: TextView? by lazy { findViewById<TextView>(R.id.card_title) }
    private val cardMessageView: TextView? by lazy { findViewById<TextView>(R.id.card_message) }
    private val cardLeftIconView: ImageView? by lazy { findViewById<ImageView>(R.id.card_left_icon) }

    private var titleStyleRes = 0
    private var messageStyleRes = 0
    private var leftIcon: Drawable? = null

    /**
     * A non-zero drawable id redraws the current title with that image attached.
     */
    var cardTitleLabel = 0
        set(value) {
            cardTitleView?.text = buildTitleSpan(cardTitle, value)
            field = value
        }

    var cardTitle: String
        get() = titleText
        set(value) {
            cardTitleView?.text = buildTitleSpan(value, cardTitleLabel)
            titleText = value
        }

    var cardMessage: CharSequence?
        get() = cardMessageView?.text
        set(value) {
            cardMessageView?.text = value
        }

    var cardLeftIcon: Drawable?
        get() = cardLeftIconView?.drawable
        set(value) {
            cardLeftIconView?.setImageDrawable(value)
        }

    private lateinit var topBorderColor: Paint
    private lateinit var bottomBorderColor: Paint

    init {
        val typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.panelAttrIds, 0, 0)
        // Without a layout id at index 7 nothing is inflated and every child lookup returns null.
        typedArray.getResourceId(7, 0).let {
            if (it != 0) {
                LayoutInflater.from(getContext()).inflate(it, this, true)
            }
        }

        setBackgroundResource(R.drawable.background_default_ripple)

        titleText = typedArray.getString(4) ?: ""
        // Runs after titleText is set, so the setter builds the span from the XML title rather
        // than an empty one.
        cardTitleLabel = typedArray.getResourceId(5, 0)
        titleStyleRes = typedArray.getResourceId(6, 0)
        messageText = typedArray.getString(2) ?: ""
        messageStyleRes = typedArray.getResourceId(3, 0)
        leftIcon = typedArray.getDrawable(1)

        topBorderColor = Paint().apply {
            color = typedArray.getColor(8, 0)
            strokeWidth = borderWidth
        }
        bottomBorderColor = Paint().apply {
            color = typedArray.getColor(0, 0)
            strokeWidth = borderWidth
        }

        typedArray.recycle()
        contentDescription = "$titleText. $messageText"
    }

    fun applyFormatter(formatter: FormattedFieldBase) {
        val messageView = cardMessageView

        if (messageView is EditText) {
            // Any other type of message view ignores the formatter.
            messageView.attachFormatter(formatter)
        }
    }

    fun setMaxLength(maxLength: Int) {
        cardMessageView?.let {
            // Filters accumulate, so calling this twice leaves both limits active and the smaller
            // one wins.
            it.filters = it.filters.plus(InputFilter.LengthFilter(maxLength))
        }
    }

    fun buildTitleSpan(titleText: CharSequence, labelResource: Int): Spanned {
        return if (labelResource == 0) {
            SpannedString.valueOf(titleText)
        } else {
            // The title is put into a format string, and the image span covers only its final
            // character: for a 12-character result the span runs from 11 to 12.
            val iconStringFormat = context.getString(R.string.square_card_labelled_title_format, titleText)
            val span = WeakImageSpan(context, labelResource)
            SpannableString.valueOf(iconStringFormat).apply {
                setSpan(span, iconStringFormat.length - 1, iconStringFormat.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val offset = borderWidth / 2.0f

        if (topBorderColor.color != 0) {
            canvas?.drawLine(0f, offset, width.toFloat(), offset, topBorderColor)
        }

        if (bottomBorderColor.color != 0) {
            canvas?.drawLine(0f, height - offset, width.toFloat(), height - offset, bottomBorderColor)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Sets only the view text; later changes through cardMessage do not update messageText,
        // which the content descriptions keep using.
        cardMessage = messageText
        cardLeftIcon = leftIcon

        if (titleStyleRes != 0 && cardTitleView != null) {
            TextViewCompat.setTextAppearance(cardTitleView!!, titleStyleRes)
        }

        if (messageStyleRes != 0 && cardMessageView != null) {
            TextViewCompat.setTextAppearance(cardMessageView!!, messageStyleRes)
        }
    }

    fun setInputType(inputType: Int) {
        cardMessageView?.inputType = inputType
    }

    fun setMessage(message: ResourceText) {
        cardMessageView?.text = resolveText(message)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)
        // Passing null keeps whichever description was set before.
        if (listener != null) {
            contentDescription = "$titleText Button. $messageText"
        }
    }
}
