/*
 * Binds the decline-pay-arrangement dialog: title and message text views plus two action buttons,
 * all stored on DeclinePayArrangementDialogFragment. The negative action runs DeclineConfirmAction
 * and the positive action runs DeclineDismissAction, both through the fragment's runDialogAction
 * rather than runAction. It extends the layout-dialog base binding, whose constructor runs first
 * and whose unbind runs last.
 */
package com.solretia.weenergies.screens.zennevia;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseLayoutDialogFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.zennevia.DeclineConfirmAction;
import app.zennevia.DeclineDismissAction;

/**
 * View binding for {@link DeclinePayArrangementDialogFragment}
 */
public final class DeclinePayArrangementDialogFragment_ViewBinding extends BaseLayoutDialogFragment_ViewBinding {
  public DeclinePayArrangementDialogFragment target;

  public View negativeButtonView;

  public View positiveButtonView;

  public DeclinePayArrangementDialogFragment_ViewBinding(
      final DeclinePayArrangementDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.alertTitle = Utils.castView(
         Utils.findRequiredView(source, R.id.alert_title, "field 'alertTitle'"),
        R.id.alert_title, "field 'alertTitle'", TextView.class);
    target.alertMessage = Utils.castView(
         Utils.findRequiredView(source, R.id.alert_message, "field 'alertMessage'"),
        R.id.alert_message, "field 'alertMessage'", TextView.class);
    // Utils.castView throws if the inflated view is not of the given class. The negative button is
    // typed as a TextView and the positive as a Button, so changing either widget type in the
    // layout needs the class argument here changed to match.
    view = Utils.findRequiredView(source, R.id.negative_action, "field 'negativeButton' and method 'onContinueClicked'");
    target.negativeButton = Utils.castView(
        view, R.id.negative_action, "field 'negativeButton'", TextView.class);
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The negative button confirms and the positive one dismisses, so swapping the two ids in
        // the layout would swap these outcomes.
        target.runDialogAction(new DeclineConfirmAction(target));
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_action, "field 'positiveButton' and method 'onCloseClicked'");
    target.positiveButton = Utils.castView(
        view, R.id.positive_action, "field 'positiveButton'", Button.class);
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.runDialogAction(new DeclineDismissAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    DeclinePayArrangementDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of trying to clear listeners that
    // are already gone.
    this.target = null;

    target.alertTitle = null;
    target.alertMessage = null;
    target.negativeButton = null;
    target.positiveButton = null;

    // Listeners are removed after the fragment fields are nulled but before the base unbind, so
    // the base class is the last to release its views.
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;

    super.unbind();
  }
}
