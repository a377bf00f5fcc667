/*
 * A Toolbar that shows its title in its own centred, single-line TextView, ellipsized at the end.
 * The view is created and added on the first setTitle call and reused afterwards. The resource
 * overload routes through the CharSequence overload via the title property.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.CollectionUtils
import app.common.ResourceText
import com.wecenergygroup.wps.R

class WecToolbar @JvmOverloads constructor(
  context: Context, attrs: AttributeSet
) : Toolbar(context, attrs) {

  private var titleView: TextView? = null

  init {
    setNavigationContentDescription(
      CollectionUtils.resolveText(this, ResourceText(R.string.accessibility_navigate_up))
    )
  }

  override fun setTitle(resId: Int) {
    title = context.getText(resId)
  }

  /**
   * This override never calls super, so neither overload sets Toolbar's built-in title.
   */
  override fun setTitle(title: CharSequence?) {
    // The centered title view is created lazily on the first call.
    val textView = titleView ?: TextView(context).apply {
      setSingleLine()
      ellipsize = TextUtils.TruncateAt.END
      gravity = Gravity.CENTER
      o.j.b.e_2.R(this, R.style.TextAppearance_AppCompat_Widget_ActionBar_Title)
      layoutParams = Toolbar.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
      ).apply {
        this.gravity = Gravity.CENTER
      }
      titleView = this
      addView(this)
    }

    textView.text = title
    // On Android P and later the view is flagged as a heading. Older versions get a content
    // description instead, which is rebuilt from the title on every call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      textView.isAccessibilityHeading = true
    } else {
      textView.contentDescription = textView.context.getString(
        R.string.accessibility_page_heading, title
      )
    }
  }
}
