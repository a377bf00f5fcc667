/*
 * Binds a LegalActivity to its layout: the version row is both the activity's versionText field
 * and a click target, while the privacy policy and terms rows are click targets only. Every click
 * builds a new action object around the activity and passes it to performClickAction. unbind
 * clears the field and the three listeners, and it throws if called a second time.
 */
package com.solretia.weenergies.screens.settings.user.legal;

import android.view.View;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

import app.main.ui.screens.settings.user.legal.PrivacyPolicyClickAction;
import app.main.ui.screens.settings.user.legal.TermsAndConditionsClickAction;
import app.main.ui.screens.settings.user.legal.VersionClickAction;

import q.b.b;
import q.b.c;

public final class LegalActivity_ViewBinding extends BaseActivity_ViewBinding {
  public LegalActivity target;

  public View versionView;

  public View privacyPolicyView;

  public View termsAndConditionsView;

  public LegalActivity_ViewBinding(final LegalActivity target, View source) {
    super(target, source);

    this.target = target;

    // One c.c result serves as the TextView field, the stored versionView and the view that gets
    // the listener.
    View view = c.c(source, R.id.version, "field 'versionText' and method 'onVersionClick'");
    target.versionText = c.b(view, R.id.version, "field 'versionText'", TextView.class);
    versionView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.performClickAction(new VersionClickAction(target));
      }
    });
    view = c.c(source, R.id.privacy_policy, "method 'onPrivacyPolicyClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.performClickAction(new PrivacyPolicyClickAction(target));
      }
    });
    view = c.c(source, R.id.terms_and_conditions, "method 'onTermsAndConditionsClick'");
    termsAndConditionsView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.performClickAction(new TermsAndConditionsClickAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    LegalActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulling this.target first marks the binding as cleared before any field or listener is
    // touched.
    this.target = null;
    target.versionText = null;

    // Each listener is removed before its view reference is dropped, because after that the
    // binding has no handle left to remove it with.
    versionView.setOnClickListener(null);
    versionView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    termsAndConditionsView.setOnClickListener(null);
    termsAndConditionsView = null;
    super.unbind();
  }
}
