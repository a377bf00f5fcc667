/*
 * Binds the overview screen of an OverviewFragment: amount-due and due-date texts, the account
 * status list, scroll and background containers, visibility groups, header, body, error and footer
 * texts, the bill details container, and two clickable views. The call-to-action button runs
 * OverviewCtaAction and the service choice card runs ServiceChoiceAction, each built around the
 * fragment and passed to runAction. A field bound from a view that also gets a listener shares one
 * lookup with it, so the typed field and the stored listener view are the same object. unbind
 * nulls all twenty fields this class assigns, detaches both listeners and releases the base
 * binding last.
 */
package com.solretia.weenergies.screens.overview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.AdapterView;
import com.solretia.weenergies.view.SquareCardView;
import com.wecenergygroup.wps.R;

import app.ui.screens.logic.overview.OverviewCtaAction;
import app.ui.screens.logic.overview.ServiceChoiceAction;

import q.b.b;
import q.b.c;

public final class OverviewFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Live binding target; unbind nulls it and a second unbind then throws IllegalStateException.
     */
    public OverviewFragment target;

    /**
     * View behind overviewCtaButton, held so unbind can detach its listener.
     */
    public View overviewCtaView;

    /**
     * View behind serviceChoiceCard, held for the same reason.
     */
    public View serviceChoiceView;

    public OverviewFragment_ViewBinding(final OverviewFragment overviewFragment, View source) {
        super(overviewFragment, source);
        this.target = overviewFragment;
        overviewFragment.totalAmountDueView = c.b(c.c(source, R.id.total_amount_due, "field 'totalAmountDueView'"), R.id.total_amount_due, "field 'totalAmountDueView'", TextView.class);
        overviewFragment.dueDateView = c.b(c.c(source, R.id.due_date, "field 'dueDateView'"), R.id.due_date, "field 'dueDateView'", TextView.class);
        overviewFragment.accountStatusList = c.b(c.c(source, R.id.account_status_list, "field 'accountStatusList'"), R.id.account_status_list, "field 'accountStatusList'", AdapterView.class);
        // A single lookup supplies both the overviewCtaButton field, bound with Button.class, and
        // the view that receives the click listener.
        View view = c.c(source, R.id.overview_cta_button, "field 'overviewCtaButton' and method 'onCtaClicked'");
        overviewFragment.overviewCtaButton = c.b(view, R.id.overview_cta_button, "field 'overviewCtaButton'", Button.class);
        this.overviewCtaView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                overviewFragment.runAction(new OverviewCtaAction(overviewFragment));
            }
        });
        overviewFragment.backgroundContainer = c.b(c.c(source, R.id.overview_background_container, "field 'backgroundContainer'"), R.id.overview_background_container, "field 'backgroundContainer'", ImageView.class);
        overviewFragment.nestedScrollView = c.b(c.c(source, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        overviewFragment.amountDueGroup = c.b(c.c(source, R.id.amount_due_group, "field 'amountDueGroup'"), R.id.amount_due_group, "field 'amountDueGroup'", Group.class);
        overviewFragment.disconnectedAccountGroup = c.b(c.c(source, R.id.disconnected_account_group, "field 'disconnectedAccountGroup'"), R.id.disconnected_account_group, "field 'disconnectedAccountGroup'", Group.class);
        // defaultGroup and emptyGroup take the c.c result directly, without the c.b step and class
        // argument that the Group fields above go through.
        overviewFragment.defaultGroup = c.c(source, R.id.overview_default_group, "field 'defaultGroup'");
        overviewFragment.emptyGroup = c.c(source, R.id.overview_empty_group, "field 'emptyGroup'");
        overviewFragment.illustrationView = c.b(c.c(source, R.id.illustration, "field 'illustrationView'"), R.id.illustration, "field 'illustrationView'", ImageView.class);
        overviewFragment.headerView = c.b(c.c(source, R.id.header, "field 'headerView'"), R.id.header, "field 'headerView'", TextView.class);
        overviewFragment.bodyView = c.b(c.c(source, R.id.body, "field 'bodyView'"), R.id.body, "field 'bodyView'", TextView.class);
        overviewFragment.overviewBillDetailsContainer = c.b(c.c(source, R.id.overview_bill_details, "field 'overviewBillDetailsContainer'"), R.id.overview_bill_details, "field 'overviewBillDetailsContainer'", ViewGroup.class);
        overviewFragment.errorTitle = c.b(c.c(source, R.id.error_title, "field 'errorTitle'"), R.id.error_title, "field 'errorTitle'", TextView.class);
        overviewFragment.errorMessage = c.b(c.c(source, R.id.error_message, "field 'errorMessage'"), R.id.error_message, "field 'errorMessage'", TextView.class);
        overviewFragment.largeHeader = c.b(c.c(source, R.id.large_header, "field 'largeHeader'"), R.id.large_header, "field 'largeHeader'", TextView.class);
        overviewFragment.footer = c.b(c.c(source, R.id.footer, "field 'footer'"), R.id.footer, "field 'footer'", TextView.class);
        overviewFragment.smallHeader = c.b(c.c(source, R.id.small_header, "field 'smallHeader'"), R.id.small_header, "field 'smallHeader'", TextView.class);
        // The local view is reused; overviewCtaView already holds the first clickable view, so
        // that listener can still be removed later.
        view = c.c(source, R.id.service_choice_drawer, "field 'serviceChoiceCard' and method 'onServiceChoiceClicked'");
        // serviceChoiceCard is bound with SquareCardView.class from service_choice_drawer, the
        // same view whose listener runs ServiceChoiceAction.
        overviewFragment.serviceChoiceCard = c.b(view, R.id.service_choice_drawer, "field 'serviceChoiceCard'", SquareCardView.class);
        this.serviceChoiceView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                overviewFragment.runAction(new ServiceChoiceAction(overviewFragment));
            }
        });
    }

    @Override
    public void unbind() {
        OverviewFragment overviewFragment = this.target;
        if (overviewFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released; any later unbind call throws at the
        // check above.
        this.target = null;
        overviewFragment.totalAmountDueView = null;
        overviewFragment.dueDateView = null;
        overviewFragment.accountStatusList = null;
        overviewFragment.overviewCtaButton = null;
        overviewFragment.backgroundContainer = null;
        overviewFragment.nestedScrollView = null;
        overviewFragment.amountDueGroup = null;
        overviewFragment.disconnectedAccountGroup = null;
        overviewFragment.defaultGroup = null;
        overviewFragment.emptyGroup = null;
        overviewFragment.illustrationView = null;
        overviewFragment.headerView = null;
        overviewFragment.bodyView = null;
        overviewFragment.overviewBillDetailsContainer = null;
        overviewFragment.errorTitle = null;
        overviewFragment.errorMessage = null;
        overviewFragment.largeHeader = null;
        overviewFragment.footer = null;
        overviewFragment.smallHeader = null;
        overviewFragment.serviceChoiceCard = null;
        // Listeners are removed after every fragment field is nulled; each one captures
        // overviewFragment, so a view left with its listener would keep the fragment reachable.
        this.overviewCtaView.setOnClickListener(null);
        this.overviewCtaView = null;
        this.serviceChoiceView.setOnClickListener(null);
        this.serviceChoiceView = null;
        // Runs last so this class's fields are released before BaseFragment_ViewBinding's unbind
        // runs.
        super.unbind();
    }
}
