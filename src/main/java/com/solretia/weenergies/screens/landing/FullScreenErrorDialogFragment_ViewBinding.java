/*
 * Wires the full-screen error dialog's views to its fragment with Butter Knife. The constructor
 * looks up each required view in the source layout, stores it on the fragment and attaches
 * debounced click listeners, and unbind reverses all of that. All three click handlers fetch the
 * fragment's SessionViewModel when the click happens, not when binding happens, so they act on
 * whatever view model the fragment holds at that moment. The superclass binding is set up first in
 * the constructor and torn down last in unbind.
 */
package com.solretia.weenergies.screens.landing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.analytics.CollectionUtils;
import app.login.RetryObserver;
import app.login.SessionViewModel;
import app.login.SupportTextObserver;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseLayoutDialogFragment_ViewBinding;
import com.wecenergygroup.wps.R;

public final class FullScreenErrorDialogFragment_ViewBinding extends BaseLayoutDialogFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind. Unbind uses it as its already-cleared guard, so
   * calling unbind a second time throws IllegalStateException.
   */
  public FullScreenErrorDialogFragment target;

  public View toolbarUtilityButtonView;

  public View secondaryButtonView;

  public View primaryButtonView;

  public FullScreenErrorDialogFragment_ViewBinding(final FullScreenErrorDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and uses the description string
    // in its message. castView then throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.toolbar_utility_button, "field 'toolBarUtilityButton' and method 'toolbarUtilityButtonClicked'");
    target.toolBarUtilityButton = Utils.castView(view, R.id.toolbar_utility_button, "field 'toolBarUtilityButton'", Button.class);
    toolbarUtilityButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        SessionViewModel viewModel = target.getViewModel();
        // The listener is read from errorConfig on every click, so a config replaced after binding
        // is still used. The view model itself is passed as the argument.
        viewModel.errorConfig.getToolbarButtonClickListener().invoke(viewModel);
      }
    });
    target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
    target.bodyView = Utils.castView(Utils.findRequiredView(source, R.id.check_back_later, "field 'bodyView'"), R.id.check_back_later, "field 'bodyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.secondary_button, "field 'secondaryButon' and method 'callForSupport'");
    target.secondaryButon = Utils.castView(view, R.id.secondary_button, "field 'secondaryButon'", Button.class);
    secondaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each accepted click starts a new job with a fresh SupportTextObserver. The debouncing
        // listener drops rapid repeat clicks, so a double tap does not start two jobs.
        SessionViewModel viewModel = target.getViewModel();
        // Launch in the view model's scope and keep track of the started job
        CollectionUtils.add(viewModel.jobs, r.a.g0.d.f(viewModel.getScope(), null, new SupportTextObserver(viewModel), 1));
      }
    });
    view = Utils.findRequiredView(source, R.id.primary_button, "field 'primaryButton' and method 'retry'");
    target.primaryButton = Utils.castView(view, R.id.primary_button, "field 'primaryButton'", Button.class);
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same pattern as the secondary button, but with a RetryObserver. The job is likewise
        // added to viewModel.jobs.
        SessionViewModel viewModel = target.getViewModel();
        // Launch in the view model's scope and keep track of the started job
        CollectionUtils.add(viewModel.jobs, r.a.g0.d.f(viewModel.getScope(), null, new RetryObserver(viewModel), 1));
      }
    });
  }

  @Override
  public void unbind() {
    FullScreenErrorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarUtilityButton = null;
    target.titleView = null;
    target.bodyView = null;
    target.secondaryButon = null;
    target.primaryButton = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer keep it reachable.
    toolbarUtilityButtonView.setOnClickListener(null);
    toolbarUtilityButtonView = null;
    secondaryButtonView.setOnClickListener(null);
    secondaryButtonView = null;
    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;

    // The base bindings are released after this class's own, the reverse of the order used in the
    // constructor.
    super.unbind();
  }
}
