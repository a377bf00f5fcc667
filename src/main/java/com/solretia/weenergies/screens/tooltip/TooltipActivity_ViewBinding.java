/*
 * Binds a TooltipActivity's tooltip view, image title text and image to views in the source
 * hierarchy, and clears those three fields on unbind before deferring to the base binding. Like
 * the other bindings, unbind throws if it is called after target has been cleared.
 */
package com.solretia.weenergies.screens.tooltip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.solretia.weenergies.view.TooltipView;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class TooltipActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TooltipActivity target;

  public TooltipActivity_ViewBinding(TooltipActivity target, View source) {
    super(target, source);

    // Recorded so unbind can clear exactly the activity that was bound.
    this.target = target;

    target.tooltipView = c.b(c.c(source, R.id.tooltip_view, "field 'tooltipView'"), R.id.tooltip_view, "field 'tooltipView'", TooltipView.class);
    target.imageTextView = c.b(c.c(source, R.id.image_title, "field 'imageTextView'"), R.id.image_title, "field 'imageTextView'", TextView.class);
    target.imageImageView = c.b(c.c(source, R.id.image, "field 'imageImageView'"), R.id.image, "field 'imageImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TooltipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooltipView = null;
    target.imageTextView = null;
    target.imageImageView = null;

    // Runs after this class's fields are nulled, so base cleanup sees no leftover references from
    // this subclass.
    super.unbind();
  }
}
