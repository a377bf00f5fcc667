/*
 * Wires the add-contact-method fragment to its layout: an input card, a notice text, an inline
 * error with its error line, and a toolbar save button. The constructor runs the base binding
 * first, stores each looked-up view on the fragment, and attaches a click listener to save. unbind
 * clears those fields, detaches the listener and then releases the base bindings.
 */
package com.solretia.weenergies.screens.settings.user.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.WecInputLayout;
import com.wecenergygroup.wps.R;

import app.profile.contactmethod.SubmitContactMethodAction;

public class AddContactMethodFragment_ViewBinding extends BaseFragment_ViewBinding {
  public AddContactMethodFragment target;

  /**
   * Kept only so unbind can detach the click listener; the fragment holds no field for this view.
   */
  public View saveButton;

  public AddContactMethodFragment_ViewBinding(AddContactMethodFragment target, View source) {
    super(target, source);

    this.target = target;

    target.addContactMethodCard = Utils.castView(
        Utils.findRequiredView(source, R.id.add_contact_method_card, "field 'addContactMethodCard'"),
        R.id.add_contact_method_card, "field 'addContactMethodCard'", WecInputLayout.class);
    target.noticeText = Utils.castView(
        Utils.findRequiredView(source, R.id.notice_text, "field 'noticeText'"),
        R.id.notice_text, "field 'noticeText'", TextView.class);
    target.invalidContactInfoError = Utils.castView(Utils.findRequiredView(source, R.id.invalid_contact_info_inline_error,
            "field 'invalidContactInfoError'"), R.id.invalid_contact_info_inline_error,
        "field 'invalidContactInfoError'", TextView.class);
    // Stored as a plain View with no cast, so a view of any type under this id is accepted.
    target.invalidContactInfoErrorLine = Utils.findRequiredView(source, R.id.error_line, "field 'invalidContactInfoErrorLine'");
    saveButton = Utils.findRequiredView(source, R.id.toolbar_save, "method 'onSaveClick'");
    // The listener holds the constructor's target parameter, not this.target, so it keeps reaching
    // the fragment until it is detached in unbind. The debouncing base class drops rapid repeat
    // taps.
    saveButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.post(new SubmitContactMethodAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    AddContactMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addContactMethodCard = null;
    target.noticeText = null;
    target.invalidContactInfoError = null;
    target.invalidContactInfoErrorLine = null;

    // Detaching here stops later taps from posting actions to a fragment whose views have been
    // released.
    saveButton.setOnClickListener(null);
    saveButton = null;

    super.unbind();
  }
}
