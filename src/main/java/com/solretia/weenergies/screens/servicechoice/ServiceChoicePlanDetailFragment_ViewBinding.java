/*
 * Binds the plan-detail fragment's toolbar cancel, steps container, titles, enrollment image,
 * description, prices, offerings, add-on list, notices, add-on group and primary button after the
 * base fragment binding. Cancel calls the view model's emitGeneralError. The primary button passes
 * the view model's account-status-allowed stream and a new EnrollmentToggleHandler to d.f, then
 * adds the result to the view model's disposables. That result's lifetime therefore follows the
 * view model rather than this binding. unbind clears all fourteen fields and both listeners, then
 * runs the base unbind.
 */
package com.solretia.weenergies.screens.servicechoice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.analytics.CollectionUtils;
import app.servicechoice.EnrollmentToggleHandler;
import app.servicechoice.PlanEnrollmentViewModel;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import r.a.g0.d;

public final class ServiceChoicePlanDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ServiceChoicePlanDetailFragment target;

  /**
   * Cancel view, retained for listener removal. It is assigned through this.view because the
   * constructor's local of the same name hides it.
   */
  public View view;

  public View view2;

  public ServiceChoicePlanDetailFragment_ViewBinding(
      final ServiceChoicePlanDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // This local hides the field of the same name. A plain view below means the local, and only
    // this.view reaches the field.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_cancel, "field 'cancelButton' and method 'onCancelButtonClick'");
    target.cancelButton = view;
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getViewModel().emitGeneralError();
      }
    });
    // steps, like cancelButton, is bound as a plain View without a cast.
    target.steps = Utils.findRequiredView(source, R.id.service_choice_steps_container, "field 'steps'");
    target.pageTitle = Utils.castView(Utils.findRequiredView(source, R.id.service_choice_plan_detail_title, "field 'pageTitle'"), R.id.service_choice_plan_detail_title, "field 'pageTitle'", TextView.class);
    target.planTitle = Utils.castView(Utils.findRequiredView(source, R.id.plan_title, "field 'planTitle'"), R.id.plan_title, "field 'planTitle'", TextView.class);
    target.planEnrolledLabel = Utils.castView(Utils.findRequiredView(source, R.id.plan_detail_enrollment_label, "field 'planEnrolledLabel'"), R.id.plan_detail_enrollment_label, "field 'planEnrolledLabel'", ImageView.class);
    target.planDescription = Utils.castView(Utils.findRequiredView(source, R.id.plan_description, "field 'planDescription'"), R.id.plan_description, "field 'planDescription'", TextView.class);
    target.planBasePrice = Utils.castView(Utils.findRequiredView(source, R.id.plan_base_price, "field 'planBasePrice'"), R.id.plan_base_price, "field 'planBasePrice'", TextView.class);
    target.planTotalPrice = Utils.castView(Utils.findRequiredView(source, R.id.plan_total_monthly_fee, "field 'planTotalPrice'"), R.id.plan_total_monthly_fee, "field 'planTotalPrice'", TextView.class);
    target.planStandardOfferings = Utils.castView(Utils.findRequiredView(source, R.id.plan_standard_offerings, "field 'planStandardOfferings'"), R.id.plan_standard_offerings, "field 'planStandardOfferings'", TextView.class);
    target.addOnList = Utils.castView(Utils.findRequiredView(source, R.id.add_ons_list, "field 'addOnList'"), R.id.add_ons_list, "field 'addOnList'", RecyclerView.class);
    target.pricingNotice = Utils.castView(Utils.findRequiredView(source, R.id.pricing_notice, "field 'pricingNotice'"), R.id.pricing_notice, "field 'pricingNotice'", TextView.class);
    target.termsAndConditions = Utils.castView(Utils.findRequiredView(source, R.id.terms_and_conditions, "field 'termsAndConditions'"), R.id.terms_and_conditions, "field 'termsAndConditions'", TextView.class);
    target.addOnGroup = Utils.castView(Utils.findRequiredView(source, R.id.add_on_group, "field 'addOnGroup'"), R.id.add_on_group, "field 'addOnGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.primary_button, "field 'primaryButton' and method 'onPrimaryButtonClick'");
    target.primaryButton = Utils.castView(view, R.id.primary_button, "field 'primaryButton'", Button.class);
    // The primary button goes into view2. The field view still holds the cancel button from above,
    // and unbind relies on both.
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view model is fetched on each click, so the handler uses whatever getViewModel
        // returns at that moment.
        PlanEnrollmentViewModel viewModel = target.getViewModel();
        // null with mask 1 keeps the default for the first callback
        CollectionUtils.plusAssign(viewModel.getDisposables(), d.f(viewModel.observeAccountStatusAllowed(), null, new EnrollmentToggleHandler(viewModel), 1));
      }
    });
  }

  @Override
  public void unbind() {
    ServiceChoicePlanDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
    target.steps = null;
    target.pageTitle = null;
    target.planTitle = null;
    target.planEnrolledLabel = null;
    target.planDescription = null;
    target.planBasePrice = null;
    target.planTotalPrice = null;
    target.planStandardOfferings = null;
    target.addOnList = null;
    target.pricingNotice = null;
    target.termsAndConditions = null;
    target.addOnGroup = null;
    target.primaryButton = null;

    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;

    super.unbind();
  }
}
