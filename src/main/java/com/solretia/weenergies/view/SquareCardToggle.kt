/*
 * Renders a bordered card with a title, message, on/off switch and a list beneath it, configured
 * from XML. The constructor reads attributes to pick the title and message strings, the border
 * paints and the accessibility text. onFinishInflate binds the children, fills in the text and
 * wires the switch. Whenever the checked state, adapter or item list changes, provideData is
 * called with all three current values. User toggles also go to an optional listener that
 * setChecked holds back for changes made in code.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.StyleableAttrs
import app.common.ResourceText
import app.ui.extensions.provideData
import app.common.resolveText
import butterknife.BindView
import butterknife.ButterKnife
import com.wecenergygroup.wps.R

class SquareCardToggle(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    @BindView(R.id.card_title) lateinit var cardTitleView: TextView
    @BindView(R.id.card_message) lateinit var cardMessageView: TextView
    @BindView(R.id.card_toggle) lateinit var cardToggle: SwitchCompat
    @BindView(R.id.card_toggle_list) lateinit var toggleList: RecyclerView

    /**
     * One density-independent pixel expressed in pixels, e.g. 3.0 at a density of 3, used as the
     * stroke width of both borders.
     */
    private val borderWidth by lazy { resources.displayMetrics.density }
    private lateinit var topBorderColor: Paint
    private lateinit var bottomBorderColor: Paint

    private var toggleListener: ((Boolean) -> Unit)? = null

    private var titleResId = 0
    private var messageResId = 0

    init {
        val typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.menuAttrIds, 0, 0)

        LayoutInflater.from(getContext()).inflate(R.layout.square_card_toggle, this, true)

        // The int at index 1 selects the pair of strings; the Int.MAX_VALUE default matches no
        // branch, leaving both ids at 0.
        when (typedArray.getInt(1, Int.MAX_VALUE)) {
            2 -> {
                titleResId = R.string.notifications_toggle_email_title
                messageResId = R.string.notifications_toggle_email_message
            }
            0 -> {
                titleResId = R.string.notifications_toggle_text_message_title
                messageResId = R.string.notifications_toggle_text_message_message
            }
            3 -> {
                titleResId = R.string.notifications_toggle_voice_notification_title
                messageResId = R.string.notifications_toggle_voice_notification_message
            }
            1 -> {
                titleResId = R.string.notifications_toggle_push_notification_title
                messageResId = R.string.notifications_toggle_push_notification_message
            }
        }

        // Having a background also lets this ViewGroup reach onDraw, where the borders are
        // painted.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white))
        topBorderColor = Paint().apply {
            color = typedArray.getColor(2, 0)
            strokeWidth = borderWidth
        }
        bottomBorderColor = Paint().apply {
            color = typedArray.getColor(0, 0)
            strokeWidth = borderWidth
        }

        typedArray.recycle()

        // Built from the resolved strings so accessibility services read the card as one focusable
        // unit.
        contentDescription = "${resolveText(ResourceText(titleResId))} toggle. ${resolveText(ResourceText(messageResId))}"
        isFocusable = true
    }

    var adapter: ListAdapter<*, *>?
        get() {
            return toggleList.adapter as ListAdapter<*, *>?
        }
        set(value) {
            toggleList.adapter = value
            // Passes the current switch state and items so a newly set adapter gets data straight
            // away.
            provideData(cardToggle.isChecked, value, toggleListItems)
        }

    var toggleListItems: List<Any> = listOf()
        set(value) {
            field = value

            provideData(cardToggle.isChecked, adapter, value)
        }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Half the stroke keeps each line inside the view: with a 2px stroke the top line is drawn
        // at y=1 and the bottom one at height-1.
        val offset = borderWidth / 2.0f

        // A color of 0, the default when the attribute is absent, is transparent, so that border
        // is skipped.
        if (topBorderColor.color != 0) {
            canvas?.drawLine(0.0f, offset, width.toFloat(), offset, topBorderColor)
        }

        if (bottomBorderColor.color != 0) {
            val bottomOffset = height - offset
            canvas?.drawLine(0.0f, bottomOffset, width.toFloat(), bottomOffset, bottomBorderColor)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this, this)

        cardTitleView.text = resources.getString(titleResId)
        cardMessageView.text = resources.getString(messageResId)

        cardToggle.setOnCheckedChangeListener { _, isChecked ->
            provideData(isChecked, adapter, toggleListItems)
            toggleListener?.invoke(isChecked)
        }

        toggleList.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Only toggleListener is detached; the switch's own change listener still runs provideData if
     * the state actually changes.
     */
    fun setChecked(value: Boolean) {
        val listener = toggleListener
        toggleListener = null
        cardToggle.isChecked = value
        toggleListener = listener
    }

    fun setItemDecoration(decoration: RecyclerView.ItemDecoration) {
        toggleList.addItemDecoration(decoration)
    }

    fun setToggleListener(listener: (Boolean) -> Unit) {
        toggleListener = listener
    }

    fun setToggleVisibility(isToggleVisible: Boolean) {
        // INVISIBLE keeps the switch's space in the layout, so the text does not shift.
        cardToggle.visibility = if (isToggleVisible) View.VISIBLE else View.INVISIBLE
    }
}
