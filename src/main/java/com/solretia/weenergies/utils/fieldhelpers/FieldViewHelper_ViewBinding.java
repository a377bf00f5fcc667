/*
 * Binds a FieldViewHelper's input row from source to four fields (an EditText, a type TextView, an
 * info ImageButton and a divider) and nulls the same four fields in unbind.
 */
package com.solretia.weenergies.utils.fieldhelpers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public class FieldViewHelper_ViewBinding implements Unbinder {
  public FieldViewHelper target;

  public FieldViewHelper_ViewBinding(FieldViewHelper target, View source) {
    this.target = target;

    target.fieldInputText = c.b(c.c(source, R.id.field_input, "field 'fieldInputText'"), R.id.field_input, "field 'fieldInputText'", EditText.class);
    target.fieldTypeText = c.b(c.c(source, R.id.field_type, "field 'fieldTypeText'"), R.id.field_type, "field 'fieldTypeText'", TextView.class);
    target.fieldInfoButton = c.b(c.c(source, R.id.field_information, "field 'fieldInfoButton'"), R.id.field_information, "field 'fieldInfoButton'", ImageButton.class);
    // The divider is kept as a plain View, so only c.c is applied to it, with no class passed to
    // c.b.
    target.fieldDividerView = c.c(source, R.id.field_divider, "field 'fieldDividerView'");
  }

  @Override
  public void unbind() {
    FieldViewHelper target = this.target;
    // A second unbind throws, as the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldInputText = null;
    target.fieldTypeText = null;
    target.fieldInfoButton = null;
    target.fieldDividerView = null;
  }
}
