/*
 * Draws a bar chart of electric and gas charges per date, with one RecyclerView item per date.
 * setChartState works out a rounded chart ceiling and builds one UsageChartBar per item, each
 * carrying that ceiling. It then hands the list to the adapter and draws grid lines and an
 * optional threshold marker against the same ceiling. Each view holder sizes its bars as fractions
 * of the ceiling, takes its widths from the chart mode and styles itself when selected. Views are
 * bound in onFinishInflate, so setChartState must run after inflation.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import app.base.BaseViewHolder
import app.chart.ChartLinesDrawable
import app.chart.ChartMode
import app.chart.NoOpCallback
import app.chart.UsageChartBar
import app.chart.UsageChartState
import app.common.BaseListAdapter
import app.common.DateFormatter2
import app.core.shared.util.extensions.setMargins
import com.wecenergygroup.wps.R
import y.c.a.e_2
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

class ChartView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

  @BindView(R.id.usage_chart_background)
  lateinit var background: ImageView
  @BindView(R.id.usage_chart_bars)
  lateinit var chartBars: RecyclerView
  @BindView(R.id.usage_chart_threshold_line)
  lateinit var thresholdLine: View
  @BindView(R.id.usage_chart_threshold_label)
  lateinit var thresholdLabel: TextView

  /**
   * Called with a bar's date when that bar is tapped; the default does nothing, so taps are
   * ignored until a caller sets it.
   */
  var itemClickListener: (e_2) -> Unit = NoOpCallback
  /**
   * Resolved once at construction and passed to every ChartLinesDrawable built in setChartState.
   */
  private val backgroundColor = ContextCompat.getColor(context, R.color.very_light_gray)

  init {
    // The usage_chart layout is attached to this view here, so the child views bound in
    // onFinishInflate exist by then.
    LayoutInflater.from(context).inflate(R.layout.usage_chart, this, true)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    ButterKnife.bind(this, this)
    chartBars.adapter = ChartAdapter()
  }

  /**
   * Every bar, grid line and the threshold position are scaled against the same chartMax. Changing
   * how it is computed moves all of them together.
   */
  fun setChartState(state: UsageChartState) = with(state) {
    // Next multiple of scale above the largest charge, raised if needed to fit the threshold.
    val chartMax =
        max(
            (floor(chargeMax / scale.toFloat()) + 1) * scale, ceil((threshold ?: 0f) / scale) * scale)
            .toInt()
    // showYear is set only in MONTHLY mode, on the last item and on any item whose next item falls
    // in a later year. That marks the last month of each year shown.
    val items =
        items.mapIndexed { index, item ->
          UsageChartBar(
              item.date,
              item.electricCharges,
              item.gasCharges,
              chartMax,
              mode.labelFormatter(item.date),
              mode == ChartMode.MONTHLY &&
                  (index == items.size - 1 || item.date.year > items[index + 1].date.year),
              selected == index,
              mode)
        }
    // Scrolls to the selected bar, or to the first bar when nothing is selected.
    chartBars.smoothScrollToPosition(selected ?: 0)
    (chartBars.adapter as ChartAdapter).submitList(items)

    val thickness = resources.getDimension(R.dimen.chart_default_line_width)
    // One grid line per scale step from zero up to chartMax inclusive, e.g. 0, 50, …, 300 gives
    // seven lines.
    val lineValues = (0..chartMax step scale).map(Int::toFloat)
    val chartLines =
        ChartLinesDrawable(lineValues, threshold, thickness, backgroundColor)
    background.setImageDrawable(chartLines)

    if (threshold != null) {
      thresholdLine.visibility = View.VISIBLE
      thresholdLabel.visibility = View.VISIBLE
      val layoutParams = thresholdLine.layoutParams as ConstraintLayout.LayoutParams
      // The bias is measured from the top, so a threshold of 260 on a chartMax of 300 gives about
      // 0.13, near the top. Because chartMax is at least the rounded-up threshold, the bias stays
      // between 0 and 1 for non-negative thresholds.
      layoutParams.verticalBias = (1 - (threshold / chartMax))
      thresholdLabel.text = resources.getString(R.string.usd_format, threshold)
    } else {
      thresholdLine.visibility = View.GONE
      thresholdLabel.visibility = View.GONE
    }

    // The selected index is looked up in the state's own items, not the UsageChartBar list built
    // above.
    val item = selected?.run { state.items[this] }
    val date = item?.date
    val total = item?.run { gasCharges + electricCharges }

    // The spoken summary has the threshold sentence first, then the selected bar's date and
    // combined gas plus electric total. Either part is left out when its value is null.
    val contentDescription = StringBuilder()
    if (threshold != null) {
      contentDescription.append(
          context.getString(
              R.string.usage_chart_content_description_threshold,
              threshold))
    }
    if (item != null) {
      contentDescription.append(
          context.getString(
              R.string.usage_chart_content_description_item,
              date,
              total))
    }
    this@ChartView.contentDescription = contentDescription.toString()
  }

  /**
   * Each bar's dateId is the key function passed to BaseListAdapter.
   */
  private inner class ChartAdapter : BaseListAdapter<UsageChartBar, e_2, UsageChartBarViewHolder>({ it.dateId }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageChartBarViewHolder {
      return UsageChartBarViewHolder(parent)
    }
  }

  inner class UsageChartBarViewHolder(parent: ViewGroup) :
      BaseViewHolder<UsageChartBar>(parent, R.layout.usage_chart_bar) {

    @BindView(R.id.usage_chart_bar_container)
    lateinit var barContainer: View
    @BindView(R.id.usage_gas_bar)
    lateinit var gasBar: View
    @BindView(R.id.usage_electricity_bar)
    lateinit var electricityBar: View
    @BindView(R.id.usage_bar_label)
    lateinit var barLabel: TextView
    @BindView(R.id.usage_year_boundary_line)
    lateinit var boundaryLine: View
    @BindView(R.id.usage_year_label)
    lateinit var yearLabel: TextView

    var date: e_2? = null

    override fun bind(item: UsageChartBar) {
      // Kept so a click can report this bar's date after binding.
      date = item.dateId

      val chartMode = item.chartMode

      val resources = itemView.resources
      val barWidth: Int
      val highlightWidth: Int
      val horizontalMargins: Int

      if (chartMode == ChartMode.MONTHLY) {
        barWidth = resources.getDimensionPixelSize(R.dimen.monthly_chart_bar_width)
        highlightWidth = resources.getDimensionPixelSize(R.dimen.monthly_chart_highlight_width)
        horizontalMargins = resources.getDimensionPixelSize(R.dimen.monthly_chart_outer_margin)
      } else {
        barWidth = resources.getDimensionPixelSize(R.dimen.yearly_chart_bar_width)
        highlightWidth = resources.getDimensionPixelSize(R.dimen.yearly_chart_highlight_width)
        horizontalMargins = resources.getDimensionPixelSize(R.dimen.yearly_chart_outer_margin)
      }

      // The bar container gets the bar width, and the whole item gets the wider highlight width
      // shown behind a selected bar.
      barContainer.layoutParams.width = barWidth
      itemView.layoutParams.width = highlightWidth
      // Half the outer margin goes on each side, so two neighbouring items together leave the full
      // margin between them, e.g. 8 px gives 4 px per side.
      val leftMargin = horizontalMargins / 2
      itemView.setMargins(start = leftMargin, end = leftMargin)

      // Both fractions use the same chartMax, so bars of different dates are comparable.
      // setBarFraction clamps out-of-range values.
      gasBar.setBarFraction(item.gasCharges / item.chartMax)
      electricityBar.setBarFraction(item.electricCharges / item.chartMax)

      // With no gas charge the electricity bar gets the tip drawable; otherwise it gets the plain
      // electric colour.
      val isLowerBar =
          if (item.gasCharges > 0) R.color.chart_electric_color else R.drawable.usage_chart_bar_tip
      electricityBar.setBackgroundResource(isLowerBar)

      barLabel.text = item.label
      yearLabel.text = if (item.showYear) item.dateId.year.toString() else ""
      boundaryLine.visibility = if (item.showYear) View.VISIBLE else View.GONE

      val contentDescription = StringBuilder(DateFormatter2.format(item.dateId) + ". ")
      // Charges below one cent, such as 0.004, are left out of the spoken description.
      if (item.electricCharges >= 0.01) {
        contentDescription.append(
            context.getString(
                R.string.usage_chart_bar_content_description_electric,
                item.electricCharges))
      }
      if (item.gasCharges >= 0.01) {
        contentDescription.append(
            context.getString(
                R.string.usage_chart_bar_content_description_gas,
                item.gasCharges))
      }

      itemView.contentDescription = contentDescription.toString()

      // Selection changes the item background, the label colour and the font (bold versus medium)
      // of both labels.
      val selected = item.isSelected
      val backgroundColor =
          if (selected) R.color.chart_bar_selected_color else R.color.chart_bar_unselected_color
      itemView.setBackgroundResource(backgroundColor)

      val labelColor =
          if (selected) R.color.chart_label_selected_color else R.color.chart_label_unselected_color
      barLabel.setTextColor(ContextCompat.getColor(itemView.context, labelColor))

      val fontResId =
          if (selected) R.font.roboto_bold else R.font.roboto_medium
      val font = ResourcesCompat.getFont(itemView.context, fontResId)
      yearLabel.typeface = font
      barLabel.typeface = font
    }

    @OnClick(R.id.usage_bar_container)
    fun onUsageBarClicked() {
      // Nothing is sent if the holder has never been bound.
      date?.let(itemClickListener)
    }

    /**
     * Sets the bar's height as a percentage of its constraint space, clamped to 0–1, so 1.2
     * becomes 1 and −0.1 becomes 0. The params are assigned back so the change is applied.
     */
    fun View.setBarFraction(value: Float) {
      val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
      layoutParams.matchConstraintPercentHeight =
          value.run {
            when {
              this < 0f -> 0f
              this > 1f -> 1f
              else -> this
            }
          }
      this.layoutParams = layoutParams
    }
  }
}
