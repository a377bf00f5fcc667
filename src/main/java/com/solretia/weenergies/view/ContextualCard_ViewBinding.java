/*
 * Binds a contextual card's icon ImageView, title TextView, HtmlTextView message and two
 * call-to-action TextViews from source, and clears all five on unbind.
 */
package com.solretia.weenergies.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class ContextualCard_ViewBinding implements Unbinder {
  public ContextualCard target;

  public ContextualCard_ViewBinding(ContextualCard target, View source) {
    this.target = target;

    target.icon = c.b(c.c(source, R.id.card_icon, "field 'icon'"), R.id.card_icon, "field 'icon'", ImageView.class);
    target.titleView = c.b(c.c(source, R.id.card_title, "field 'titleView'"), R.id.card_title, "field 'titleView'", TextView.class);
    // Any rename of messagView in ContextualCard must be repeated here, in the label string, and
    // in unbind.
    target.messagView = c.b(c.c(source, R.id.card_message, "field 'messagView'"), R.id.card_message, "field 'messagView'", HtmlTextView.class);
    // primary_cta and secondary_cta are the same ids that PromptScreenViewDecorator_ViewBinding
    // binds as TextView.
    target.primaryButton = c.b(c.c(source, R.id.primary_cta, "field 'primaryButton'"), R.id.primary_cta, "field 'primaryButton'", TextView.class);
    target.secondaryButton = c.b(c.c(source, R.id.secondary_cta, "field 'secondaryButton'"), R.id.secondary_cta, "field 'secondaryButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ContextualCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.titleView = null;
    target.messagView = null;
    target.primaryButton = null;
    // Clearing runs through the local copy, since this.target was nulled above.
    target.secondaryButton = null;
  }
}
