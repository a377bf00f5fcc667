/*
 * Binds a PaymentItemCard to its child views: the constructor assigns the label, option, value
 * text, value image and arrow fields and resolves two colors through the source view's context,
 * and unbind nulls the view fields. No listeners are attached, so unbind only has to drop
 * references.
 */
package com.solretia.weenergies.screens.makepayment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import androidx.core.content.ContextCompat;

import q.b.c;

public final class PaymentItemCard_ViewBinding implements Unbinder {
  public PaymentItemCard target;

  public PaymentItemCard_ViewBinding(PaymentItemCard target, View source) {
    this.target = target;

    target.label = c.b(c.c(source, R.id.make_payment_item_label, "field 'label'"), R.id.make_payment_item_label, "field 'label'", TextView.class);
    target.option = c.b(c.c(source, R.id.make_payment_item_option, "field 'option'"), R.id.make_payment_item_option, "field 'option'", TextView.class);
    target.textValue = c.b(c.c(source, R.id.make_payment_item_value, "field 'textValue'"), R.id.make_payment_item_value, "field 'textValue'", TextView.class);
    target.imageValue = c.b(c.c(source, R.id.make_payment_item_image_value, "field 'imageValue'"), R.id.make_payment_item_image_value, "field 'imageValue'", ImageView.class);
    target.arrow = c.b(c.c(source, R.id.make_payment_item_arrow, "field 'arrow'"), R.id.make_payment_item_arrow, "field 'arrow'", ImageView.class);
    // Colors are read from the source view's context as int values; ContextCompat.getColor chooses
    // the right lookup for the running API level.
    Context context = source.getContext();
    target.textColorNormal = ContextCompat.getColor(context, R.color.dark_gray);
    target.textColorHighlight = ContextCompat.getColor(context, R.color.blue);
  }

  @Override
  public void unbind() {
    PaymentItemCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind leaves textColorNormal and textColorHighlight as they are, because they are plain
    // ints and hold no view references.
    this.target = null;

    target.label = null;
    target.option = null;
    target.textValue = null;
    target.imageValue = null;
    target.arrow = null;
  }
}
