/*
 * Binds the four views of an information carousel item into its view holder: a label, an icon, a
 * sizing text view and an HTML body. It clears them on unbind. It implements Unbinder directly and
 * sets no listeners, so binding and unbinding touch only these four fields.
 */
package com.solretia.weenergies.screens.paymentoptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solretia.weenergies.view.HtmlTextView;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class InfoCarouselViewHolder_ViewBinding implements Unbinder {
  public InfoCarouselViewHolder target;

  public InfoCarouselViewHolder_ViewBinding(InfoCarouselViewHolder target, View source) {
    this.target = target;

    target.label = c.b(c.c(source, R.id.carousel_item_label, "field 'label'"), R.id.carousel_item_label, "field 'label'", TextView.class);
    target.icon = c.b(c.c(source, R.id.carousel_item_icon, "field 'icon'"), R.id.carousel_item_icon, "field 'icon'", ImageView.class);
    target.sizingTextView = c.b(c.c(source, R.id.carousel_item_sizing_text, "field 'sizingTextView'"), R.id.carousel_item_sizing_text, "field 'sizingTextView'", TextView.class);
    target.body = c.b(c.c(source, R.id.carousel_item_body, "field 'body'"), R.id.carousel_item_body, "field 'body'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    InfoCarouselViewHolder target = this.target;
    // A null target means unbind already ran, and the repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.icon = null;
    target.sizingTextView = null;
    target.body = null;
  }
}
