/*
 * Connects a FirstLoginFragment to its layout. The constructor fills the background image and
 * welcome title fields and sets a listener on the next button, which builds a ResetStepAction and
 * invokes it at once. Call unbind once, after the constructor: it clears both fields and the
 * listener, then calls the base unbind.
 */
package com.solretia.weenergies.screens.onboarding.addaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.onboarding.account.ResetStepAction;

import q.b.b;
import q.b.c;

public final class FirstLoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  public FirstLoginFragment target21;

  /**
   * The next button has no fragment field, so this reference is what lets unbind remove its
   * listener.
   */
  public View nextButtonView;

  public FirstLoginFragment_ViewBinding(final FirstLoginFragment target, View source) {
    super(target, source);

    this.target21 = target;

    target.backgroundContainer = c.b(c.c(source, R.id.background_container, "field 'backgroundContainer'"), R.id.background_container, "field 'backgroundContainer'", ImageView.class);
    target.welcomeTitle = c.b(c.c(source, R.id.welcome_title, "field 'welcomeTitle'"), R.id.welcome_title, "field 'welcomeTitle'", TextView.class);
    View view = c.c(source, R.id.first_login_next_button, "method 'selectAccountType'");
    this.nextButtonView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        // The action is invoked directly here and is not passed to the fragment's runAction as it
        // is in the other fragments of this package.
        new ResetStepAction(target).invoke();
      }
    });
  }

  @Override
  public void unbind() {
    FirstLoginFragment target = this.target21;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target21 = null;

    target.backgroundContainer = null;
    target.welcomeTitle = null;

    this.nextButtonView.setOnClickListener(null);
    this.nextButtonView = null;

    super.unbind();
  }
}
