/*
 * Binds a date-choice dialog's three option rows (today, due date and other date) to the
 * fragment's fields and click handlers. Each row has a label, a value and a radio button, and all
 * three views of a row call the same handler, so a tap on any part of a row selects it. Today
 * views call onTodayOptionClicked, min-date views call onDueDateOptionClicked and other-date views
 * call onOtherDateOptionClicked. The binding keeps every clickable view in a field of its own, so
 * unbind can remove the nine listeners after clearing the fragment's eleven view fields, and then
 * hands off to the base binding.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseLayoutDialogFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class PaymentDateChooserDialogFragment_ViewBinding extends BaseLayoutDialogFragment_ViewBinding {
  /**
   * Non-null from construction until the first unbind, and its null value marks the binding as
   * spent.
   */
  public PaymentDateChooserDialogFragment fragment;

  /**
   * Each of the nine view fields from here on holds one clickable view, so its listener can be
   * removed without going through the fragment.
   */
  public View todayLabelView;

  public View todayValueView;

  public View todayRadioView;

  public View minDateLabelView;

  public View minDateValueView;

  public View minDateRadioView;

  public View otherDateLabelView;

  public View otherDateValueView;

  public View otherDateRadioView;

  public PaymentDateChooserDialogFragment_ViewBinding(final PaymentDateChooserDialogFragment fragment,
      View source) {
    super(fragment, source);
    this.fragment = fragment;

    View view;
    // The description names both the field and the handler, so a missing id reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.today_date_label, "field 'todayLabel' and method 'onTodayOptionClicked'");
    fragment.todayLabel = Utils.castView(view, R.id.today_date_label, "field 'todayLabel'", TextView.class);
    todayLabelView = view;
    // ButterKnife's debouncing listener ignores a click that follows another debounced click
    // before the main thread runs its next posted task, so a rapid double tap calls
    // onTodayOptionClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTodayOptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.today_date_value, "field 'todayValue' and method 'onTodayOptionClicked'");
    fragment.todayValue = Utils.castView(view, R.id.today_date_value, "field 'todayValue'", TextView.class);
    todayValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTodayOptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.today_date_radio_button, "field 'todayRadio' and method 'onTodayOptionClicked'");
    fragment.todayRadio = Utils.castView(view, R.id.today_date_radio_button, "field 'todayRadio'", RadioButton.class);
    todayRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTodayOptionClicked();
      }
    });
    // The min-date row is the due-date option: its label, value and radio button all call
    // onDueDateOptionClicked.
    view = Utils.findRequiredView(source, R.id.min_date_label, "field 'minDateLabel' and method 'onDueDateOptionClicked'");
    fragment.minDateLabel = Utils.castView(view, R.id.min_date_label, "field 'minDateLabel'", TextView.class);
    minDateLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onDueDateOptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.min_date_value, "field 'minDateValue' and method 'onDueDateOptionClicked'");
    fragment.minDateValue = Utils.castView(view, R.id.min_date_value, "field 'minDateValue'", TextView.class);
    minDateValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onDueDateOptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.min_date_radio_button, "field 'minDateRadio' and method 'onDueDateOptionClicked'");
    fragment.minDateRadio = Utils.castView(view, R.id.min_date_radio_button, "field 'minDateRadio'", RadioButton.class);
    minDateRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onDueDateOptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_date_label, "field 'otherDateLabel' and method 'onOtherDateOptionClicked'");
    fragment.otherDateLabel = Utils.castView(view, R.id.other_date_label, "field 'otherDateLabel'", TextView.class);
    otherDateLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onOtherDateOptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_date_value, "field 'otherDateValue' and method 'onOtherDateOptionClicked'");
    fragment.otherDateValue = Utils.castView(view, R.id.other_date_value, "field 'otherDateValue'", TextView.class);
    otherDateValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onOtherDateOptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_date_radio_button, "field 'otherDateRadio' and method 'onOtherDateOptionClicked'");
    fragment.otherDateRadio = Utils.castView(view, R.id.other_date_radio_button, "field 'otherDateRadio'", RadioButton.class);
    otherDateRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onOtherDateOptionClicked();
      }
    });
    // The separator and the group are bound as plain views without a cast, and neither gets a
    // listener, so neither needs a field in this binding.
    fragment.minDateSeparator = Utils.findRequiredView(source, R.id.due_date_separator, "field 'minDateSeparator'");
    fragment.minDateGroup = Utils.findRequiredView(source, R.id.min_date_group, "field 'minDateGroup'");
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the null check and the clearing that follows act on the
    // same reference.
    PaymentDateChooserDialogFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // The fragment's view fields are cleared first, so it holds no view references once unbind
    // returns; the nine listeners are removed after that.
    fragment.todayLabel = null;
    fragment.todayValue = null;
    fragment.todayRadio = null;
    fragment.minDateLabel = null;
    fragment.minDateValue = null;
    fragment.minDateRadio = null;
    fragment.otherDateLabel = null;
    fragment.otherDateValue = null;
    fragment.otherDateRadio = null;
    fragment.minDateSeparator = null;
    fragment.minDateGroup = null;

    todayLabelView.setOnClickListener(null);
    todayLabelView = null;
    todayValueView.setOnClickListener(null);
    todayValueView = null;
    todayRadioView.setOnClickListener(null);
    todayRadioView = null;
    minDateLabelView.setOnClickListener(null);
    minDateLabelView = null;
    minDateValueView.setOnClickListener(null);
    minDateValueView = null;
    minDateRadioView.setOnClickListener(null);
    minDateRadioView = null;
    otherDateLabelView.setOnClickListener(null);
    otherDateLabelView = null;
    otherDateValueView.setOnClickListener(null);
    otherDateValueView = null;
    otherDateRadioView.setOnClickListener(null);
    otherDateRadioView = null;

    // The base binding's unbind runs last, after this class has released all its own references.
    super.unbind();
  }
}
