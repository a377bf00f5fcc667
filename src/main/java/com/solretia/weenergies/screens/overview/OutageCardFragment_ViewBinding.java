/*
 * Binds an OutageCardFragment's text views, progress bar, divider and two buttons, and routes
 * button clicks into the fragment. For each button one view object feeds both a typed fragment
 * field and the reference this binding keeps for unbind. The secondary click goes through the
 * fragment's view model to the dashboard instead of through runAction. unbind nulls every fragment
 * field this class sets, clears both listeners, then releases the base binding.
 */
package com.solretia.weenergies.screens.overview;

import android.view.View;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.HtmlTextView;
import com.solretia.weenergies.view.OutageProgressBar;
import com.wecenergygroup.wps.R;

import app.dashboard.BottomNavTab;
import app.overview.cards.OutageCardLoadAction;

import q.b.b;
import q.b.c;

public final class OutageCardFragment_ViewBinding
  extends BaseFragment_ViewBinding {
  public OutageCardFragment target;
  public View secondaryCtaView;
  public View primaryCtaView;

  public OutageCardFragment_ViewBinding(final OutageCardFragment OutageCardFragment, View source) {
    super(OutageCardFragment, source);
    this.target = OutageCardFragment;
    OutageCardFragment.lastUpdateTime = c.b(c.c(source, R.id.card_subtitle, "field 'lastUpdateTime'"), R.id.card_subtitle, "field 'lastUpdateTime'", TextView.class);
    OutageCardFragment.estimatedTime = c.b(c.c(source, R.id.card_message, "field 'estimatedTime'"), R.id.card_message, "field 'estimatedTime'", HtmlTextView.class);
    OutageCardFragment.notificationQuestion = c.b(c.c(source, R.id.card_question, "field 'notificationQuestion'"), R.id.card_question, "field 'notificationQuestion'", TextView.class);
    // One lookup serves both the secondaryButton field and the listener, so the field and the
    // clicked view are the same object.
    View view = c.c(source, R.id.secondary_cta, "field 'secondaryButton' and method 'onSecondaryButtonClicked'");
    OutageCardFragment.secondaryButton = c.b(view, R.id.secondary_cta, "field 'secondaryButton'", TextView.class);
    this.secondaryCtaView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // The secondary button (view outage) switches the dashboard to the Outages tab.
        OutageCardFragment.getViewModel().getDashboardViewModel().selectTab(BottomNavTab.SecondaryNavTab.OutagesTab.INSTANCE);
      }
    });
    // The primary button follows the same pattern, and its clicks run OutageCardLoadAction
    // through runAction.
    view = c.c(source, R.id.primary_cta, "field 'primaryButton' and method 'onPrimaryButtonClicked'");
    OutageCardFragment.primaryButton = c.b(view, R.id.primary_cta, "field 'primaryButton'", TextView.class);
    this.primaryCtaView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        OutageCardFragment.runAction(new OutageCardLoadAction(OutageCardFragment));
      }
    });
    // buttonDivider is assigned the c.c result directly, while progressBar also goes through c.b
    // with OutageProgressBar.class; both are bound after the listeners and cleared with the other
    // fields in unbind.
    OutageCardFragment.buttonDivider = c.c(source, R.id.field_divider, "field 'buttonDivider'");
    OutageCardFragment.progressBar = c.b(c.c(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", OutageProgressBar.class);
  }

  @Override
  public void unbind() {
    OutageCardFragment fragment = this.target;
    // Any second unbind lands here, because the first one set target to null.
    if (fragment == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    fragment.lastUpdateTime = null;
    fragment.estimatedTime = null;
    fragment.notificationQuestion = null;
    fragment.secondaryButton = null;
    fragment.primaryButton = null;
    fragment.buttonDivider = null;
    fragment.progressBar = null;
    // Both CTA views are set in the constructor; each listener is removed before its reference is
    // dropped so the view no longer holds the fragment.
    this.secondaryCtaView.setOnClickListener(null);
    this.secondaryCtaView = null;
    this.primaryCtaView.setOnClickListener(null);
    this.primaryCtaView = null;
    super.unbind();
  }

}
