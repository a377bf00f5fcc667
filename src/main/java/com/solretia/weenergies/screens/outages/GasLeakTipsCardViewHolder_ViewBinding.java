/*
 * Wires a gas-leak tips card holder to its label, icon, sizing text, HTML body and learn-more
 * text, and clears those same five fields in unbind. Only the body is bound as an HtmlTextView;
 * each other widget is bound as a plain TextView or ImageView.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solretia.weenergies.view.HtmlTextView;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class GasLeakTipsCardViewHolder_ViewBinding implements Unbinder {
  public com.solretia.weenergies.screens.outages.GasLeakTipsCardViewHolder holder;

  public GasLeakTipsCardViewHolder_ViewBinding(com.solretia.weenergies.screens.outages.GasLeakTipsCardViewHolder holder, View source) {
    this.holder = holder;

    holder.label = c.b(c.c(source, R.id.carousel_item_label, "field 'label'"), R.id.carousel_item_label, "field 'label'", TextView.class);
    holder.icon = c.b(c.c(source, R.id.carousel_item_icon, "field 'icon'"), R.id.carousel_item_icon, "field 'icon'", ImageView.class);
    holder.sizingTextView = c.b(c.c(source, R.id.carousel_item_sizing_text, "field 'sizingTextView'"), R.id.carousel_item_sizing_text, "field 'sizingTextView'", TextView.class);
    // The body's expected class is HtmlTextView, so the widget behind carousel_item_body must
    // match that class rather than a plain TextView.
    holder.body = c.b(c.c(source, R.id.carousel_item_body, "field 'body'"), R.id.carousel_item_body, "field 'body'", HtmlTextView.class);
    holder.learnMoreText = c.b(c.c(source, R.id.learn_more_textview, "field 'learnMoreText'"), R.id.learn_more_textview, "field 'learnMoreText'", TextView.class);
  }

  @Override
  public void unbind() {
    com.solretia.weenergies.screens.outages.GasLeakTipsCardViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling holder before the fields makes any later unbind hit the check above.
    this.holder = null;

    holder.label = null;
    holder.icon = null;
    holder.sizingTextView = null;
    holder.body = null;
    holder.learnMoreText = null;
  }
}
