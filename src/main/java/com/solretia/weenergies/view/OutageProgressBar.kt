/*
 * Shows a three-step outage progress indicator from the outage_progress layout, each step made of
 * a bar, a label and an icon whose activated or enabled states select their look. The constructor
 * inflates the layout and reads whether details are hidden; onFinishInflate then binds the views
 * and hides or shows all labels and icons together. showAwaitingAssignment and setProgressTwo both
 * touch bound views, so they may be called only after inflation finishes. Each one leaves step
 * three inactive and enables exactly one label.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.wecenergygroup.wps.R
import app.common.resolveText
import app.common.ResourceText

class OutageProgressBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

  @BindView(R.id.progress_one) lateinit var progressOne: View
  @BindView(R.id.progress_one_text) lateinit var progressOneText: TextView
  @BindView(R.id.progress_one_icon) lateinit var progressOneIcon: ImageView
  @BindView(R.id.progress_two) lateinit var progressTwo: View
  @BindView(R.id.progress_two_text) lateinit var progressTwoText: TextView
  @BindView(R.id.progress_two_icon) lateinit var progressTwoIcon: ImageView
  @BindView(R.id.progress_three) lateinit var progressThree: View
  @BindView(R.id.progress_three_text) lateinit var progressThreeText: TextView
  @BindView(R.id.progress_three_icon) lateinit var progressThreeIcon: ImageView
  /**
   * Read from the attributes in the constructor, before onFinishInflate uses it; false, the
   * default, shows the details.
   */
  private var hideDetails: Boolean = false

  fun showAwaitingAssignment() {
    // Only step one's bar is active here; step two's bar and icon are both switched off.
    progressOne.isActivated = true
    progressTwo.isActivated = false
    progressTwoIcon.isActivated = false
    progressThree.isActivated = false

    // Exactly one label is enabled at a time, which marks the current step.
    progressOneText.isEnabled = true
    progressTwoText.isEnabled = false
    progressThreeText.isEnabled = false

    progressTwoText.text = resources.getText(R.string.outage_awaiting_assignment)
    // The spoken description puts the same awaiting-assignment text into the
    // outage_status_in_progress format string.
    progressTwoText.contentDescription = resources.getString(R.string.outage_status_in_progress, resources.getText(R.string.outage_awaiting_assignment))
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    ButterKnife.bind(this, this)
    // All six icon and label views switch together; there is no per-step setting.
    if (hideDetails) {
      progressOneIcon.visibility = View.GONE
      progressTwoIcon.visibility = View.GONE
      progressThreeIcon.visibility = View.GONE
      progressOneText.visibility = View.GONE
      progressTwoText.visibility = View.GONE
      progressThreeText.visibility = View.GONE
    } else {
      progressOneIcon.visibility = View.VISIBLE
      progressTwoIcon.visibility = View.VISIBLE
      progressThreeIcon.visibility = View.VISIBLE
      progressOneText.visibility = View.VISIBLE
      progressTwoText.visibility = View.VISIBLE
      progressThreeText.visibility = View.VISIBLE
    }
  }

  init {
    // Passing DEFAULT_VALUE, which is 0, as the style resource means only the XML attributes and
    // theme supply values.
    val ta = context.obtainStyledAttributes(attrs, R.styleable.OutageProgressBar, 0, DEFAULT_VALUE)
    LayoutInflater.from(context).inflate(R.layout.outage_progress, this, true)
    hideDetails = ta.getBoolean(0, false)
    ta.recycle()
  }

  /**
   * Marks step two as current with a caller-chosen status; unlike showAwaitingAssignment, step
   * one's label is disabled while its bar stays active.
   */
  fun setProgressTwo(statusResId: ResourceText) {
    progressOne.isActivated = true
    progressTwo.isActivated = true
    progressTwoIcon.isActivated = true
    progressThree.isActivated = false

    progressOneText.isEnabled = false
    progressTwoText.isEnabled = true
    progressThreeText.isEnabled = false

    progressTwoText.text = resolveText(this, statusResId)
    // The description wraps the same resolved status text that the label shows in the in-progress
    // format.
    progressTwoText.contentDescription = resources.getString(R.string.outage_status_in_progress, resolveText(this, statusResId))
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
