/*
 * Binds a StormModeSafetyInfoActivity's view pager, tab layout and footer message to views found
 * by resource id in the source hierarchy, and nulls them again on unbind. No click handlers are
 * attached, so unbind only clears the three fields before it delegates to the base binding. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.solretia.weenergies.screens.stormmode;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class StormModeSafetyInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  public StormModeSafetyInfoActivity target;

  public StormModeSafetyInfoActivity_ViewBinding(StormModeSafetyInfoActivity target, View source) {
    super(target, source);

    // Stored before the lookups so unbind always has the activity whose fields it must clear.
    this.target = target;

    target.viewPager = c.b(c.c(source, R.id.safety_info_view_pager, "field 'viewPager'"), R.id.safety_info_view_pager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = c.b(c.c(source, R.id.safety_info_tab_layout, "field 'tabLayout'"), R.id.safety_info_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.footerMessage = c.b(c.c(source, R.id.footer_message, "field 'footerMessage'"), R.id.footer_message, "field 'footerMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    StormModeSafetyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any later unbind hit the guard above.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.footerMessage = null;

    super.unbind();
  }
}
