/*
 * Connects the account preferences fragment's views to its fields and turns taps into view model
 * input. A tap on the nickname emits a unit result on the select-account requests. The primary
 * account switch passes its checked state to switchPrimary. Each of the four enrollment cards
 * emits a unit result on the command processor that opener picks for its index. The clickable
 * views are also kept in fields of this class so unbind can remove their listeners. unbind nulls
 * every bound field of the fragment and target8, and a second call throws because target8 is then
 * null.
 */
package com.solretia.weenergies.screens.settings.account;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

import app.base.UiModelResults;
import butterknife.internal.DebouncingOnClickListener;
import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.SquareCardView;
import com.wecenergygroup.wps.R;

import io.reactivex.processors.FlowableProcessor;
import q.b.c;

/**
 * Binds the account preferences part's views (ButterKnife looks this class up by the fragment's
 * name); the base binding is built first and cleared last.
 */
public final class AccountPreferencesFragment_ViewBinding extends BaseFragment_ViewBinding {
  public AccountPreferencesFragment target8;

  public View lorleToCardView;
  public View budgetBillingCardView;
  public View autopayCardView;
  public View serviceChoiceCardView;
  public View nicknameViewView;
  public View primaryAccountSwitchView;

  public AccountPreferencesFragment_ViewBinding(AccountPreferencesFragment target, View source) {
    super(target, source);

    // This is stored after the base binding is built. The listeners below reach the view model
    // through the constructor's target parameter, not through this field, so they keep working
    // after unbind clears it.
    this.target8 = target;

    // A tap on the nickname opens the nickname part.
    nicknameViewView = c.c(source, R.id.nicknameView, "field 'nicknameView' and method 'onNicknameClicked'");
    target.nicknameView = c.b(nicknameViewView, R.id.nicknameView, "field 'nicknameView'", TextView.class);
    nicknameViewView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.getViewModel().getRefreshRequests().getSelectAccountRequests().onNext(UiModelResults.unitResult);
      }
    });
    target.addressView = c.b(c.c(source, R.id.addressView, "field 'addressView'"), R.id.addressView, "field 'addressView'", TextView.class);
    // Turning the switch asks the view model, which asks the user before the account becomes the primary one.
    primaryAccountSwitchView = c.c(source, R.id.primaryAccountSwitch, "field 'primaryAccountSwitch' and method 'onPrimaryAccountSwitched'");
    target.primaryAccountSwitch = c.b(primaryAccountSwitchView, R.id.primaryAccountSwitch, "field 'primaryAccountSwitch'", SwitchCompat.class);
    primaryAccountSwitchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // isChecked is read inside the click, after the switch has toggled itself, so the view
        // model gets the state the user just chose rather than the one shown before the tap.
        target.getViewModel().switchPrimary(target.primaryAccountSwitch.isChecked());
      }
    });
    target.primaryAccountGroup = c.b(c.c(source, R.id.primaryAccountGroup, "field 'primaryAccountGroup'"), R.id.primaryAccountGroup, "field 'primaryAccountGroup'", Group.class);
    // A tap on an enrollment card asks the view model to open its enrollment screen.
    lorleToCardView = c.c(source, R.id.lorleToCard, "field 'lorleToCard' and method 'onLorleToClicked'");
    target.lorleToCard = c.b(lorleToCardView, R.id.lorleToCard, "field 'lorleToCard'", SquareCardView.class);
    // The index passed here decides which command processor the card feeds. The four cards use 0
    // to 3 in the order opener tests them.
    lorleToCardView.setOnClickListener(opener(target, 0));
    budgetBillingCardView = c.c(source, R.id.budgetBillingCard, "field 'budgetBillingCard' and method 'onBudgetBillingClicked'");
    target.budgetBillingCard = c.b(budgetBillingCardView, R.id.budgetBillingCard, "field 'budgetBillingCard'", SquareCardView.class);
    budgetBillingCardView.setOnClickListener(opener(target, 1));
    autopayCardView = c.c(source, R.id.autopayCard, "field 'autopayCard' and method 'onAutopayClicked'");
    target.autopayCard = c.b(autopayCardView, R.id.autopayCard, "field 'autopayCard'", SquareCardView.class);
    autopayCardView.setOnClickListener(opener(target, 2));
    serviceChoiceCardView = c.c(source, R.id.serviceChoiceCard, "field 'serviceChoiceCard' and method 'onServiceChoiceClicked'");
    target.serviceChoiceCard = c.b(serviceChoiceCardView, R.id.serviceChoiceCard, "field 'serviceChoiceCard'", SquareCardView.class);
    serviceChoiceCardView.setOnClickListener(opener(target, 3));
  }

  @Override
  public void unbind() {
    AccountPreferencesFragment target = this.target8;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target8 = null;

    target.nicknameView = null;
    target.addressView = null;
    target.primaryAccountSwitch = null;
    target.primaryAccountGroup = null;
    target.lorleToCard = null;
    target.budgetBillingCard = null;
    target.autopayCard = null;
    target.serviceChoiceCard = null;

    // All six views were set in the constructor, so no element is null here. A view that gets a
    // listener in the constructor must also be added to this array, or its listener outlives the
    // binding.
    for (View card : new View[] {lorleToCardView, budgetBillingCardView, autopayCardView, serviceChoiceCardView, nicknameViewView, primaryAccountSwitchView}) {
      card.setOnClickListener(null);
    }
    lorleToCardView = null;
    budgetBillingCardView = null;
    autopayCardView = null;
    serviceChoiceCardView = null;
    nicknameViewView = null;
    primaryAccountSwitchView = null;

    super.unbind();
  }

  /** The card's events: paper-free (0), budget billing (1), autopay (2), Service Choice (3). */
  private static DebouncingOnClickListener opener(final AccountPreferencesFragment target, final int card) {
    // Each card gets a new listener, with its index fixed when the listener is made.
    return new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        AccountPreferencesViewModel.Subjects commands = target.getViewModel().getCommands();
        // Worked example: the autopay card was made with 2, so the chain skips 0 and 1 and returns
        // getAutopayEvents. Any index other than 0, 1 or 2 lands on the Service Choice events.
        FlowableProcessor<arrow.core.Either<app.base.ErrorType, kotlin.Unit>> events =
            card == 0 ? commands.getLorleToEvents()
            : card == 1 ? commands.getBudgetBillingEvents()
            : card == 2 ? commands.getAutopayEvents()
            : commands.getEnrollServiceChoiceEvents();
        events.onNext(UiModelResults.unitResult);
      }
    };
  }
}
