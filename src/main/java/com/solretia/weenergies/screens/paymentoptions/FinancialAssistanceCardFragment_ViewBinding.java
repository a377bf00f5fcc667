/*
 * Binds the financial assistance card's body text into its fragment after the base binding runs,
 * and clears it before the base unbind. This card has no button, so no listener is set or removed.
 */
package com.solretia.weenergies.screens.paymentoptions;

import android.view.View;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class FinancialAssistanceCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  public FinancialAssistanceCardFragment target;

  public FinancialAssistanceCardFragment_ViewBinding(FinancialAssistanceCardFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.financialAssistanceBody = c.b(c.c(source, R.id.body, "field 'financialAssistanceBody'"), R.id.body, "field 'financialAssistanceBody'", TextView.class);
  }

  @Override
  public void unbind() {
    FinancialAssistanceCardFragment target = this.target;
    // A second unbind call throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.financialAssistanceBody = null;

    super.unbind();
  }
}
