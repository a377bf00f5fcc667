/*
 * A ConstraintLayout card that inflates the payment row layout into itself and shows one
 * PaymentItem2. Construction inflates the layout and then binds the child views and colours. Each
 * bind call sets every field again from the item: resolved texts, highlight or normal colours, the
 * value image, arrow visibility and enabled state. Nothing from an earlier item is left behind.
 */
package com.solretia.weenergies.screens.makepayment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife

import app.common.resolve
import app.makepayment.PaymentItem2
import com.wecenergygroup.wps.R

class PaymentItemCard(context : Context, attrs : AttributeSet?) : ConstraintLayout(context, attrs) {

    @BindView(R.id.label) lateinit var label : TextView
    @BindView(R.id.option) lateinit var option : TextView
    @BindView(R.id.image_value) lateinit var imageValue : ImageView
    @BindView(R.id.text_value) lateinit var textValue : TextView
    @BindView(R.id.arrow) lateinit var arrow : ImageView

    @JvmField @BindColor(R.color.text_color_highlight) var textColorHighlight = 0
    @JvmField @BindColor(R.color.text_color_normal) var textColorNormal = 0

    init {
        inflate(context, R.layout.list_item_make_payment, this)
        // This must come after inflate, because the bound ids only exist once the row layout is
        // inside this view.
        ButterKnife.bind(this, this)
    }

    fun bind(item : PaymentItem2) {
        label.text = resolve(context, item.labelText)
        option.text = resolve(context, item.optionText)
        textValue.text = resolve(context, item.valueText)

        // A true flag picks text_color_highlight and a false one picks text_color_normal, so a
        // reused card always drops an earlier highlight.
        option.setTextColor(if (item.optionHighlight) textColorHighlight else textColorNormal)
        textValue.setTextColor(if (item.valueHighlight) textColorHighlight else textColorNormal)
        imageValue.setImageResource(item.valueImageType.imageId)
        arrow.visibility = if (item.arrowVisible) View.VISIBLE else View.GONE

        isEnabled = item.enabled
    }
}
