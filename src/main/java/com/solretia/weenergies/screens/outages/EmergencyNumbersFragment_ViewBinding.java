/*
 * Binds five widgets of the emergency-numbers fragment layout to that fragment's fields, on top of
 * the base fragment binding. The constructor calls super first, so the base bindings exist before
 * these are set. unbind clears this class's fields and then calls super.unbind.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class EmergencyNumbersFragment_ViewBinding extends BaseFragment_ViewBinding {
  public EmergencyNumbersFragment fragment;

  public EmergencyNumbersFragment_ViewBinding(EmergencyNumbersFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    // Each line gives c.c the source view, a layout id and a field description. It then passes
    // that result, with the same id, the same description and the expected widget class, to c.b
    // before storing it.
    fragment.emergencyNumbersTitle = c.b(c.c(source, R.id.emergency_numbers_title, "field 'emergencyNumbersTitle'"), R.id.emergency_numbers_title, "field 'emergencyNumbersTitle'", TextView.class);
    fragment.gasOnlyIcon = c.b(c.c(source, R.id.gas_only_icon, "field 'gasOnlyIcon'"), R.id.gas_only_icon, "field 'gasOnlyIcon'", ImageView.class);
    fragment.callDownedWireBullet = c.b(c.c(source, R.id.call_downed_wire_bullet, "field 'callDownedWireBullet'"), R.id.call_downed_wire_bullet, "field 'callDownedWireBullet'", TextView.class);
    fragment.callDownedWire = c.b(c.c(source, R.id.call_downed_wire, "field 'callDownedWire'"), R.id.call_downed_wire, "field 'callDownedWire'", TextView.class);
    fragment.callGasEmergency = c.b(c.c(source, R.id.call_gas_emergency, "field 'callGasEmergency'"), R.id.call_gas_emergency, "field 'callGasEmergency'", TextView.class);
  }

  @Override
  public void unbind() {
    EmergencyNumbersFragment fragment = this.fragment;
    // This throws on a repeated unbind because fragment was set to null the first time.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.emergencyNumbersTitle = null;
    fragment.gasOnlyIcon = null;
    fragment.callDownedWireBullet = null;
    fragment.callDownedWire = null;
    fragment.callGasEmergency = null;

    super.unbind();
  }
}
