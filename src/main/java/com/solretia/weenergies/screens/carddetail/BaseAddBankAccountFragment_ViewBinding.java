/*
 * Base binding shared by the add-bank-account screens. It hooks the toolbar cancel control so that
 * a tap calls FooterTextBinder.withDefaults with the fragment and then navigates back. Subclass
 * constructors call this one first, and their unbind methods call it last.
 */
package com.solretia.weenergies.screens.carddetail;

import android.view.View;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.base.UiModelResults;
import app.common.FooterTextBinder;

import q.b.b;
import q.b.c;

public class BaseAddBankAccountFragment_ViewBinding extends BaseFragment_ViewBinding {
  public BaseAddBankAccountFragment target;

  public View cancelView;

  public BaseAddBankAccountFragment_ViewBinding(final BaseAddBankAccountFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = c.c(source, R.id.toolbar_cancel, "method 'onToolbarCancelClick'");
    cancelView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // This call comes before navigateBack, so it acts on the fragment before the screen is
        // left.
        FooterTextBinder.withDefaults(target, null, 1);
        target.navigateBack();
      }
    });
  }

  @Override
  public void unbind() {
    BaseAddBankAccountFragment target = this.target;
    // Subclasses null their own target field before calling super.unbind; this is a separate
    // field, so the check still passes on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
