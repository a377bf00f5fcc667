/*
 * Fills five view fields of an OutageSafetyCardViewHolder from source through c.c and c.b, and
 * sets them back to null in unbind. No listeners are set and there is no base binding, so the
 * holder is tracked only by the holder field.
 */
package com.solretia.weenergies.screens.stormmode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solretia.weenergies.view.HtmlTextView;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class OutageSafetyCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind, which is how a second unbind is detected and rejected with
   * IllegalStateException.
   */
  public OutageSafetyCardViewHolder holder;

  public OutageSafetyCardViewHolder_ViewBinding(OutageSafetyCardViewHolder target, View source) {
    this.holder = target;

    target.label = c.b(c.c(source, R.id.carousel_item_label, "field 'label'"), R.id.carousel_item_label, "field 'label'", TextView.class);
    target.icon = c.b(c.c(source, R.id.carousel_item_icon, "field 'icon'"), R.id.carousel_item_icon, "field 'icon'", ImageView.class);
    target.sizingTextView = c.b(c.c(source, R.id.carousel_item_sizing_text, "field 'sizingTextView'"), R.id.carousel_item_sizing_text, "field 'sizingTextView'", TextView.class);
    target.body = c.b(c.c(source, R.id.carousel_item_body, "field 'body'"), R.id.carousel_item_body, "field 'body'", HtmlTextView.class);
    target.learnMoreText = c.b(c.c(source, R.id.learn_more_textview, "field 'learnMoreText'"), R.id.learn_more_textview, "field 'learnMoreText'", TextView.class);
  }

  @Override
  public void unbind() {
    final OutageSafetyCardViewHolder target = this.holder;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Only the holder's fields are cleared, because this binding keeps no reference to source or
    // to any listener.
    target.label = null;
    target.icon = null;
    target.sizingTextView = null;
    target.body = null;
    target.learnMoreText = null;
  }
}
