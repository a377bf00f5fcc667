/*
 * Connects the service-choice activity's pager, tabs, status image, description and its enrolled
 * and not-enrolled groups to the activity's fields, after the base binding has done its own work.
 * Two buttons get click handlers, and each one wraps the activity in an action object and passes
 * it to the activity's runAction. The appointment button runs a CallSupportAction and the schedule
 * button runs a RetryPlansAction. unbind clears this class's fields and listeners before it
 * delegates to the base, and it throws if called twice.
 */
package com.solretia.weenergies.screens.servicechoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

import app.servicechoice.CallSupportAction;
import app.servicechoice.RetryPlansAction;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ServiceChoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ServiceChoiceActivity target;

  /**
   * Appointment button, kept only so unbind can remove its listener.
   */
  public View view;

  /**
   * Schedule button, kept for the same reason.
   */
  public View view2;

  public ServiceChoiceActivity_ViewBinding(final ServiceChoiceActivity target, View source) {
    // The base constructor runs first, so its bindings are in place before the lookups below.
    super(target, source);

    this.target = target;

    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.plans_view_pager, "field 'viewPager'"), R.id.plans_view_pager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.plans_tab_layout, "field 'tabLayout'"), R.id.plans_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.statusLabel = Utils.castView(Utils.findRequiredView(source, R.id.status_label, "field 'statusLabel'"), R.id.status_label, "field 'statusLabel'", ImageView.class);
    target.description = Utils.castView(Utils.findRequiredView(source, R.id.body, "field 'description'"), R.id.body, "field 'description'", TextView.class);
    target.enrolledGroup = Utils.castView(Utils.findRequiredView(source, R.id.enrolled_group, "field 'enrolledGroup'"), R.id.enrolled_group, "field 'enrolledGroup'", Group.class);
    target.notEnrolledGroup = Utils.castView(Utils.findRequiredView(source, R.id.not_enrolled_group, "field 'notEnrolledGroup'"), R.id.not_enrolled_group, "field 'notEnrolledGroup'", Group.class);
    // The quoted method name only appears in the error raised when the view is missing. The click
    // itself runs a CallSupportAction.
    view = Utils.findRequiredView(source, R.id.request_an_appointment_button, "method 'onRequestAnAppointmentClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.runAction(new CallSupportAction(target));
      }
    });
    view2 = Utils.findRequiredView(source, R.id.call_schedule_button, "method 'onScheduleOnlineClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.runAction(new RetryPlansAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local so it can be nulled at once. A repeated unbind then finds
    // null and throws.
    ServiceChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.statusLabel = null;
    target.description = null;
    target.enrolledGroup = null;
    target.notEnrolledGroup = null;

    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
