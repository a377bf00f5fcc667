/*
 * Connects one plan card's views to its ServiceChoicePlanViewHolder and turns taps on the select
 * button into calls on the holder's listener. The constructor finds each required view in the
 * card, casts it to its widget type and stores it on the holder, and it also keeps the button in
 * selectButtonView. unbind may run only once: it nulls the holder's view fields, removes the
 * button's listener, and throws if target is already null.
 */
package com.solretia.weenergies.screens.servicechoice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.servicechoice.UIServiceChoicePlan;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

/**
 * Binds one plan card of the plan list; its button hands the plan the card shows to the holder's
 * listener.
 */
public final class ServiceChoicePlanViewHolder_ViewBinding implements Unbinder {
  public ServiceChoicePlanViewHolder target;

  public View selectButtonView;

  public ServiceChoicePlanViewHolder_ViewBinding(final ServiceChoicePlanViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when the card's layout lacks the id and puts the quoted text in its
    // message, so a layout change fails at bind time rather than on first use.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.enrollmentLabel = Utils.castView(Utils.findRequiredView(source, R.id.enrollmentLabel, "field 'enrollmentLabel'"), R.id.enrollmentLabel, "field 'enrollmentLabel'", ImageView.class);
    target.description = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'", TextView.class);
    target.monthlyFee = Utils.castView(Utils.findRequiredView(source, R.id.monthlyFee, "field 'monthlyFee'"), R.id.monthlyFee, "field 'monthlyFee'", TextView.class);
    target.serviceOfferingRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.serviceOfferingRecyclerView, "field 'serviceOfferingRecyclerView'"), R.id.serviceOfferingRecyclerView, "field 'serviceOfferingRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.selectButton, "field 'selectButton' and method 'onSelectClick'");
    target.selectButton = Utils.castView(view, R.id.selectButton, "field 'selectButton'", Button.class);
    selectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Read at click time, so a recycled card reports the plan it shows now.
        UIServiceChoicePlan plan = target.getSelectedPlan();
        // A card with no plan yet ignores the tap rather than handing null to the listener.
        if (plan != null) {
          target.listener.invoke(plan);
        }
      }
    });
  }

  @Override
  public void unbind() {
    ServiceChoicePlanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.enrollmentLabel = null;
    target.description = null;
    target.monthlyFee = null;
    target.serviceOfferingRecyclerView = null;
    target.selectButton = null;
    // The anonymous listener holds the holder, so removing it also drops the button's link to the
    // holder.
    selectButtonView.setOnClickListener(null);
    selectButtonView = null;
  }
}
