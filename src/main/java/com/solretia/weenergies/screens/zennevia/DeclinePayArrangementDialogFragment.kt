/*
 * Shows a decline confirmation dialog for a pay arrangement: onStart sizes the window, and
 * onViewCreated fills the alert layout's title, message and two buttons with decline-specific
 * strings. The PayArrangementEnrollmentViewModel is injected by type but not read in this class.
 */
package com.solretia.weenergies.screens.zennevia

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import app.base.ViewModelDialogFragment
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class DeclinePayArrangementDialogFragment : ViewModelDialogFragment() {

  @BindView(R.id.alert_title) lateinit var alertTitle: TextView
  @BindView(R.id.alert_message) lateinit var alertMessage: TextView
  @BindView(R.id.negative_button) lateinit var negativeButton: TextView
  @BindView(R.id.positive_button) lateinit var positiveButton: Button

  override fun onStart() {
    super.onStart()
    dialog?.apply {
      val displayMetrics = resources.displayMetrics
      // 72dp is converted to pixels and removed from the screen width, e.g. density 2.0 gives 144
      // px, so a 1080 px wide screen yields a 936 px wide dialog.
      val horizontalMargin = (72 * displayMetrics.density).toInt()
      val dialogWidth = displayMetrics.widthPixels - horizontalMargin
      // Width is fixed here rather than in the layout because the dialog window otherwise keeps
      // its default size; height still wraps the content.
      window!!.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Sets only the text of the bound views; no click handlers are attached in this class.
    alertTitle.setText(R.string.decline_review_pay_arrangement_dialog_title)
    alertMessage.setText(R.string.decline_review_pay_arrangement_dialog_message)
    negativeButton.setText(R.string.dismiss)
    positiveButton.setText(R.string.decline_review_pay_arrangement_close_button)
  }

  override val layoutId: Int = R.layout.alert_dialog_fragment
  override val viewModel: PayArrangementEnrollmentViewModel by instance()
}
