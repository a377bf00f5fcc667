/*
 * Binds the footer TextView of the autopay list to its view holder and nulls it on unbind. No
 * listeners are attached.
 */
package com.solretia.weenergies.screens.makepayment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public final class AutopayFooterViewHolder_ViewBinding implements Unbinder {
  public AutopayFooterViewHolder target;

  public AutopayFooterViewHolder_ViewBinding(AutopayFooterViewHolder target, View source) {
    this.target = target;

    // Despite the container-style id, castView requires this view to be a TextView and throws
    // otherwise.
    target.footerView = Utils.castView(Utils.findRequiredView(source, R.id.footer_container, "field 'footerView'"), R.id.footer_container, "field 'footerView'", TextView.class);
  }

  @Override
  public void unbind() {
    AutopayFooterViewHolder target = this.target;
    // Guards against a repeated unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerView = null;
  }
}
