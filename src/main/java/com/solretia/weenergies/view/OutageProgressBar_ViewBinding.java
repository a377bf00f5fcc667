/*
 * Binds a three-step outage progress bar: for each step it sets an icon ImageView, a plain View
 * and a TextView on the target, nine fields in all, and unbind nulls the same nine. Ids and fields
 * follow a one, two, three naming scheme, so adding a step needs a new id, a new field, a binding
 * line and an unbind line.
 */
package com.solretia.weenergies.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class OutageProgressBar_ViewBinding implements Unbinder {
  public OutageProgressBar target;

  public OutageProgressBar_ViewBinding(OutageProgressBar target, View source) {
    this.target = target;

    target.progressOneIcon = c.b(c.c(source, R.id.progress_one_icon, "field 'progressOneIcon'"), R.id.progress_one_icon, "field 'progressOneIcon'", ImageView.class);
    target.progressTwoIcon = c.b(c.c(source, R.id.progress_two_icon, "field 'progressTwoIcon'"), R.id.progress_two_icon, "field 'progressTwoIcon'", ImageView.class);
    target.progressThreeIcon = c.b(c.c(source, R.id.progress_three_icon, "field 'progressThreeIcon'"), R.id.progress_three_icon, "field 'progressThreeIcon'", ImageView.class);
    // The three progress views are kept as plain View, with only c.c applied.
    target.progressOne = c.c(source, R.id.progress_one, "field 'progressOne'");
    target.progressTwo = c.c(source, R.id.progress_two, "field 'progressTwo'");
    target.progressThree = c.c(source, R.id.progress_three, "field 'progressThree'");
    target.progressOneText = c.b(c.c(source, R.id.progress_one_text, "field 'progressOneText'"), R.id.progress_one_text, "field 'progressOneText'", TextView.class);
    target.progressTwoText = c.b(c.c(source, R.id.progress_two_text, "field 'progressTwoText'"), R.id.progress_two_text, "field 'progressTwoText'", TextView.class);
    target.progressThreeText = c.b(c.c(source, R.id.progress_three_text, "field 'progressThreeText'"), R.id.progress_three_text, "field 'progressThreeText'", TextView.class);
  }

  @Override
  public void unbind() {
    OutageProgressBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this assignment, any later unbind call finds null and throws before it touches a
    // field.
    this.target = null;

    target.progressOneIcon = null;
    target.progressTwoIcon = null;
    target.progressThreeIcon = null;
    target.progressOne = null;
    target.progressTwo = null;
    target.progressThree = null;
    target.progressOneText = null;
    target.progressTwoText = null;
    target.progressThreeText = null;
  }
}
