/*
 * Extends the activity binding. After the base class fills the toolbar, it fills two text fields
 * on ScheduleAppointmentActivity and wires three buttons, so that each click passes a new action
 * object built from the activity to runAction. The button views are kept in fields so that unbind
 * can detach their listeners. It then clears the text fields and finally lets the base class clear
 * the toolbar.
 */
package com.solretia.weenergies.screens.appointments;

import android.view.View;
import android.widget.TextView;

import app.schedule.actions.CancelClick;
import app.schedule.actions.OpenSchedulingUrl;
import app.schedule.actions.TechSupportClick;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

import java.util.Objects;

import q.b.b;
import q.b.c;

public final class ScheduleAppointmentActivity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Kept apart from the base class's own target field, so each level checks and clears its own
   * reference in unbind.
   */
  public ScheduleAppointmentActivity target2;

  public View closeButton;

  public View scheduleOnlineButton;

  public View callButton;

  public ScheduleAppointmentActivity_ViewBinding(ScheduleAppointmentActivity target, View source) {
    super(target, source);

    this.target2 = target;

    target.appointmentTitle = c.b(c.c(source, R.id.appointment_title, "field 'appointmentTitle'"),
        R.id.appointment_title, "field 'appointmentTitle'", TextView.class);
    target.overviewMessage = c.b(c.c(source, R.id.schedule_appointment_overview_message, "field 'overviewMessage'"),
        R.id.schedule_appointment_overview_message, "field 'overviewMessage'", TextView.class);
    View view;
    view = c.c(source, R.id.close_button, "method 'onCloseClick'");
    this.closeButton = view;
    // The listener captures the constructor parameter rather than target2, so nulling target2
    // alone would not stop it firing. This is why unbind removes each listener explicitly.
    view.setOnClickListener(new b() {
      @Override public void a(View clickedView) {
        ScheduleAppointmentActivity activity = target;
        Objects.requireNonNull(activity);
        activity.runAction(new CancelClick(activity));
      }
    });
    view = c.c(source, R.id.schedule_online_button, "method 'onScheduleOnlineClick'");
    this.scheduleOnlineButton = view;
    view.setOnClickListener(new b() {
      @Override public void a(View clickedView) {
        ScheduleAppointmentActivity activity = target;
        Objects.requireNonNull(activity);
        activity.runAction(new OpenSchedulingUrl(activity));
      }
    });
    view = c.c(source, R.id.schedule_call_button, "method 'onCallToScheduleClick'");
    this.callButton = view;
    view.setOnClickListener(new b() {
      @Override public void a(View clickedView) {
        ScheduleAppointmentActivity activity = target;
        Objects.requireNonNull(activity);
        activity.runAction(new TechSupportClick(activity));
      }
    });
  }

  @Override public void unbind() {
    ScheduleAppointmentActivity target = this.target2;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target.appointmentTitle = null;
    target.overviewMessage = null;

    this.closeButton.setOnClickListener(null);
    this.closeButton = null;
    this.scheduleOnlineButton.setOnClickListener(null);
    this.scheduleOnlineButton = null;
    this.callButton.setOnClickListener(null);
    this.callButton = null;
    // Called last, after this class's views are released. The base unbind then clears the toolbar,
    // and it throws if its own target was already cleared.
    super.unbind();
  }
}
