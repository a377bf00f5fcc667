/*
 * Wires the edit-contact-method fragment: an edit card, a delete card that also handles clicks, an
 * inline error text with its line, and a toolbar save button. Each click listener turns a tap into
 * a new action object built with the fragment and passed to the fragment's post method. Delete
 * posts a confirm-dialog action and save posts a save action. unbind clears the fields, detaches
 * both listeners and then releases the base bindings.
 */
package com.solretia.weenergies.screens.settings.user.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.SquareCardView;
import com.wecenergygroup.wps.R;

import app.profile.contactmethod.DeleteConfirmDialogAction;
import app.profile.contactmethod.SaveContactMethodAction;

public class EditContactMethodFragment_ViewBinding extends BaseFragment_ViewBinding {
  public EditContactMethodFragment target;

  /**
   * These fields hold the clickable views only so unbind can remove their listeners.
   */
  public View deleteCardView;
  public View saveButton;

  public EditContactMethodFragment_ViewBinding(EditContactMethodFragment target, View source) {
    super(target, source);

    this.target = target;

    target.editCard = Utils.castView(
        Utils.findRequiredView(source, R.id.edit_profile_edit_contact_card, "field 'editCard'"),
        R.id.edit_profile_edit_contact_card, "field 'editCard'", SquareCardView.class);
    View view;
    // One lookup serves both the field and the click listener. The same view is cast for the field
    // and also kept uncast in deleteCardView.
    view = Utils.findRequiredView(source, R.id.edit_profile_delete_contact_card, "field 'deleteCard' and method 'onDeleteContactClick'");
    target.deleteCard = Utils.castView(view, R.id.edit_profile_delete_contact_card, "field 'deleteCard'", TextView.class);
    deleteCardView = view;
    // Captures the constructor's target, so taps reach the fragment until the listener is removed;
    // the debouncing base drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.post(new DeleteConfirmDialogAction(target));
      }
    });
    target.invalidContactInfoInlineError = Utils.castView(
        Utils.findRequiredView(source, R.id.invalid_contact_info_inline_error, "field 'invalidContactInfoInlineError'"),
        R.id.invalid_contact_info_inline_error, "field 'invalidContactInfoInlineError'", TextView.class);
    target.inlineErrorLine = Utils.findRequiredView(source, R.id.error_line, "field 'inlineErrorLine'");
    saveButton = Utils.findRequiredView(source, R.id.toolbar_save, "method 'onSaveClick'");
    saveButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.post(new SaveContactMethodAction(target));
      }
    });
  }

  @Override
  public void unbind() {
    EditContactMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCard = null;
    target.deleteCard = null;
    target.invalidContactInfoInlineError = null;
    target.inlineErrorLine = null;

    // Listeners are removed before the views are dropped, so no later tap posts an action to an
    // unbound fragment.
    deleteCardView.setOnClickListener(null);
    deleteCardView = null;
    saveButton.setOnClickListener(null);
    saveButton = null;

    super.unbind();
  }
}
