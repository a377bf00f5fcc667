/*
 * Binds the four channel toggles of a notification-type fragment (push, text message, email and
 * voice) to SquareCardToggle fields, with no listeners. The class is not final, and the day-count
 * and dollar-limit notification bindings extend it. They run this constructor first and call this
 * unbind last.
 */
package com.solretia.weenergies.screens.settings.user.notifications;

import android.view.View;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.SquareCardToggle;
import com.wecenergygroup.wps.R;

import q.b.c;

public class BaseNotificationTypeFragment_ViewBinding extends BaseFragment_ViewBinding {
  public BaseNotificationTypeFragment target;

  public BaseNotificationTypeFragment_ViewBinding(BaseNotificationTypeFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Only fields are bound here, so reacting to toggle changes is left to the fragment itself.
    target.pushNotificationToggle = c.b(c.c(source, R.id.push_notifications_card, "field 'pushNotificationToggle'"), R.id.push_notifications_card, "field 'pushNotificationToggle'", SquareCardToggle.class);
    target.smsNotificationToggle = c.b(c.c(source, R.id.text_message_card, "field 'smsNotificationToggle'"), R.id.text_message_card, "field 'smsNotificationToggle'", SquareCardToggle.class);
    target.emailNotificationToggle = c.b(c.c(source, R.id.email_card, "field 'emailNotificationToggle'"), R.id.email_card, "field 'emailNotificationToggle'", SquareCardToggle.class);
    target.voiceNotificationToggle = c.b(c.c(source, R.id.voice_card, "field 'voiceNotificationToggle'"), R.id.voice_card, "field 'voiceNotificationToggle'", SquareCardToggle.class);
  }

  @Override
  public void unbind() {
    BaseNotificationTypeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Subclass bindings keep their own target field, so this check guards only this level; each
    // class in the chain throws on its own if unbind is called again.
    this.target = null;
    target.pushNotificationToggle = null;
    target.smsNotificationToggle = null;
    target.emailNotificationToggle = null;
    target.voiceNotificationToggle = null;
    super.unbind();
  }
}
