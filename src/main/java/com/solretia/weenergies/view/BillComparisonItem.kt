/*
 * A row that inflates bill_comparison_item into itself and shows one ValidBillComparisonItem: the
 * month and year as plain text, and the amount and temperature passed through formatValue into two
 * BillComparisonItemValueView children. ButterKnife binds the views in onFinishInflate, so
 * setBillInformation works only after that point.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.formatValue
import app.ui.model.ValidBillComparisonItem
import butterknife.BindView
import butterknife.ButterKnife
import com.wecenergygroup.wps.R

class BillComparisonItem constructor(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {

    init {
        // Attaches the inflated layout directly to this ConstraintLayout, so the bound ids are
        // found among this view's children.
        LayoutInflater.from(getContext()).inflate(R.layout.bill_comparison_item, this, true)
    }

    @BindView(R.id.month) lateinit var billMonth: TextView
    @BindView(R.id.year) lateinit var billYear: TextView
    @BindView(R.id.bill_amount) lateinit var billAmount: BillComparisonItemValueView
    @BindView(R.id.bill_temperature) lateinit var billTemp: BillComparisonItemValueView
    @BindView(R.id.separator) lateinit var separator: View

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding waits until inflation finishes. Until then the lateinit fields are unset, and
        // reading them throws.
        ButterKnife.bind(this, this)
    }

    fun setBillInformation(billInformation: ValidBillComparisonItem) {
        billMonth.text = billInformation.month
        billYear.text = billInformation.year
        billAmount.text = formatValue(billInformation.amount)
        billTemp.text = formatValue(billInformation.temperature)
    }
}
