/*
 * Shows a dialog asking the user for access, filling its title, message, two button labels and an
 * optional top image from fragment arguments under the keys title, message, positive, negative and
 * top_image. onViewCreated fills the bound views, and onStart resizes the dialog window each time
 * the fragment starts. clicks exposes titleSubject as a read-only Observable for callers to
 * subscribe to.
 */
package com.solretia.weenergies.view

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.wecenergygroup.wps.R
import app.base.ViewModelDialogFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PermissionsDialogFragment : ViewModelDialogFragment() {
  @BindView(R.id.alert_title) lateinit var alertTitle: TextView
  @BindView(R.id.alert_message) lateinit var alertMessage: TextView
  @BindView(R.id.negative_button) lateinit var negativeButton: TextView
  @BindView(R.id.positive_button) lateinit var positiveButton: Button
  @BindView(R.id.top_image) lateinit var topImage: ImageView

  val titleSubject = PublishSubject.create<Boolean>()
  /**
   * This is the same object as titleSubject, typed as Observable so that subscribers cannot emit;
   * a PublishSubject delivers only items pushed after subscription.
   */
  val clicks: Observable<Boolean> = titleSubject

  override fun releaseViews() {
  }

  override val layoutId: Int = R.layout.allow_access_dialog_fragment

  override fun onDestroyView() {
    super.onDestroyView()
  }

  // Sizes the dialog to the screen width minus a fixed 72dp margin
  override fun onStart() {
    super.onStart()
    val dialog = dialog
    if (dialog != null) {
      // For example, a screen 1080 px wide at density 3 gives 1080 - 216 = 864 px, while the
      // height wraps the content.
      val width = resources.displayMetrics.widthPixels - (72 * resources.displayMetrics.density).toInt()
      dialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // requireArguments throws IllegalStateException if the fragment was created without arguments.
    val args = requireArguments()
    // Missing string arguments become empty text.
    val title = args.getString("title") ?: ""
    val message = args.getString("message") ?: ""
    val positive = args.getString("positive") ?: ""
    val negative = args.getString("negative") ?: ""
    val resId = args.getInt("top_image")
    alertTitle.text = title
    alertMessage.text = message
    positiveButton.text = positive
    negativeButton.text = negative
    // getInt returns 0 when top_image is absent, and 0 hides the image instead of loading a
    // resource.
    if (resId != 0) {
      topImage.setImageResource(resId)
    } else {
      topImage.visibility = View.GONE
    }
  }
}
