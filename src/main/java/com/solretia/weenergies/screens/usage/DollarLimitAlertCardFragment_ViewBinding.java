/*
 * Binds a DollarLimitAlertCardFragment's card views, including the limit message, the maximum
 * label, the progress bar with its used and max amounts, and the call-to-action row. It attaches
 * two handlers: one navigates to the usage tab, and the other runs a DismissAlertAction on the
 * fragment. unbind clears every field, detaches both handlers, and then calls the base unbind. A
 * repeated unbind throws, because target is nulled on the first call.
 */
package com.solretia.weenergies.screens.usage;

import android.view.View;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.DollarLimitBarView;
import com.wecenergygroup.wps.R;

import app.dashboard.BottomNavTab;
import app.ui.legend.DismissAlertAction;

import q.b.b;
import q.b.c;

public final class DollarLimitAlertCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  public DollarLimitAlertCardFragment target;

  /**
   * Raw reference to the usage call-to-action, kept for detaching its handler on unbind.
   */
  public View viewUsageCtaView;

  /**
   * Only reference to the primary call-to-action, since the fragment has no field for that view.
   */
  public View primaryCtaView;

  public DollarLimitAlertCardFragment_ViewBinding(final DollarLimitAlertCardFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // The loading and card views stay untyped, while the remaining views are requested with
    // explicit classes.
    target.loadingView = c.c(source, R.id.card_loading, "field 'loadingView'");
    target.cardView = c.c(source, R.id.card_group, "field 'cardView'");
    target.messageView = c.b(c.c(source, R.id.card_message, "field 'messageView'"), R.id.card_message, "field 'messageView'", TextView.class);
    target.maxView = c.b(c.c(source, R.id.card_max_limit, "field 'maxView'"), R.id.card_max_limit, "field 'maxView'", TextView.class);
    target.progressView = c.b(c.c(source, R.id.card_progress, "field 'progressView'"), R.id.card_progress, "field 'progressView'", DollarLimitBarView.class);
    target.usedAmountView = c.b(c.c(source, R.id.card_progress_used, "field 'usedAmountView'"), R.id.card_progress_used, "field 'usedAmountView'", TextView.class);
    target.maxAmountView = c.b(c.c(source, R.id.card_progress_max, "field 'maxAmountView'"), R.id.card_progress_max, "field 'maxAmountView'", TextView.class);
    target.ctaSeparator = c.c(source, R.id.cta_separator, "field 'ctaSeparator'");
    View view = c.c(source, R.id.view_usage_cta, "field 'viewUsageCta' and method 'onViewUsageClick'");
    target.viewUsageCta = c.b(view, R.id.view_usage_cta, "field 'viewUsageCta'", TextView.class);
    viewUsageCtaView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // Unlike the bill comparison card, this handler goes through the view model's navigator
        // and not through the dashboard view model.
        target.getViewModel().getNavigator().navigateTo(BottomNavTab.UsageTab.INSTANCE);
      }
    });
    // Reuses the local view variable; card_primary_cta is bound only for its click handler.
    view = c.c(source, R.id.card_primary_cta, "method 'onEditDollarAmountClicked'");
    primaryCtaView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // A new DismissAlertAction is built and invoked on every click, so no action state carries
        // over between clicks.
        new DismissAlertAction(target).invoke();
      }
    });
  }

  @Override
  public void unbind() {
    DollarLimitAlertCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.cardView = null;
    target.messageView = null;
    target.maxView = null;
    target.progressView = null;
    target.usedAmountView = null;
    target.maxAmountView = null;
    target.ctaSeparator = null;
    target.viewUsageCta = null;

    // Both handlers must be detached, because each one captures the fragment.
    viewUsageCtaView.setOnClickListener(null);
    viewUsageCtaView = null;
    primaryCtaView.setOnClickListener(null);
    primaryCtaView = null;

    super.unbind();
  }
}
