/*
 * Binds the landing screen's layout to LandingActivity. Six containers and texts are stored on the
 * activity. Five tappable views get debounced listeners, and each listener builds a new action
 * wrapping the activity and passes it to target.performAction. The five clickable views are kept
 * only in this binding's fields, not on the activity, so that unbind can remove their listeners.
 * The base bindings are created first and released last.
 */
package com.solretia.weenergies.screens.landing;

import android.view.View;
import android.widget.ImageView;

import app.login.LaunchSignInAction;
import app.login.LaunchSignUpAction;
import app.login.OpenPrivacyPolicyAction;
import app.login.OpenTermsAction;
import app.login.OpenTechnicalSupportAction;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

public final class LandingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as already
   * cleared, and a second unbind then throws.
   */
  public LandingActivity target;

  public View supportView;

  public View signinView;

  public View registerView;

  public View termsView;

  public View privacyView;

  public LandingActivity_ViewBinding(final LandingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // There is no castView here, so the result is stored as a plain View with no type check. Only
    // backgroundContainer below is checked, and it must be an ImageView.
    target.signInContainer = Utils.findRequiredView(source, R.id.sign_in_container, "field 'signInContainer'");
    target.backgroundContainer = Utils.castView(Utils.findRequiredView(source, R.id.background_container, "field 'backgroundContainer'"), R.id.background_container, "field 'backgroundContainer'", ImageView.class);
    target.splashContainer = Utils.findRequiredView(source, R.id.splash_container, "field 'splashContainer'");
    target.bottomSheet = Utils.findRequiredView(source, R.id.sign_in_bottom_sheet, "field 'bottomSheet'");
    target.helloText = Utils.findRequiredView(source, R.id.hello, "field 'helloText'");
    target.descriptionText = Utils.findRequiredView(source, R.id.description, "field 'descriptionText'");
    // The string passed here only feeds the exception message thrown when the id is missing from
    // the layout. It is not used to call anything.
    view = Utils.findRequiredView(source, R.id.support, "method 'showSupportCallDialog'");
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A fresh action object is built on every click. What it does is decided by performAction
        // and the action class, not here.
        target.performAction(new OpenTechnicalSupportAction(target));
      }
    });
    view = Utils.findRequiredView(source, R.id.signin, "method 'onSigninClick'");
    signinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The sign-in, register, terms and privacy listeners below follow the same pattern, each
        // with its own action class.
        target.performAction(new LaunchSignInAction(target));
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onRegisterClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performAction(new LaunchSignUpAction(target));
      }
    });
    view = Utils.findRequiredView(source, R.id.terms, "method 'termsAndConditionsClicked'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performAction(new OpenTermsAction(target));
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'privacyClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performAction(new OpenPrivacyPolicyAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    LandingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInContainer = null;
    target.backgroundContainer = null;
    target.splashContainer = null;
    target.bottomSheet = null;
    target.helloText = null;
    target.descriptionText = null;

    // Clearing the listeners removes the views' references to the anonymous listeners, and each of
    // those captures the activity.
    supportView.setOnClickListener(null);
    supportView = null;
    signinView.setOnClickListener(null);
    signinView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;

    // Called last so that the base class releases its own views after this class's are cleared.
    super.unbind();
  }
}
