/*
 * Binds the app tour screen of AppTourFragment on top of the fragment's toolbar binding: a
 * RecyclerView of tour content, a DotsView, a TabLayout and four clickable views. Three of the
 * clickable views are also stored on the fragment as typed fields, and their clicks pass a new
 * action built from the fragment to performAction. The close view instead pushes
 * CloseScreenAction.INSTANCE into the view model's navigation actions. unbind may run once; it
 * nulls the fragment's fields, detaches every listener and leaves the toolbar to the base class.
 */
package com.solretia.weenergies.screens.apptour;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.CloseScreenAction;
import app.base.Navigator;
import app.common.LatestValueProcessor;
import app.dashboard.mapping.DismissClick;
import app.dashboard.mapping.IndexSubscription;
import app.dashboard.mapping.CurrentIndexObserver;

import com.google.android.material.tabs.TabLayout;
import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.DotsView;
import com.wecenergygroup.wps.R;

import java.util.Objects;

import arrow.core.Either;

import q.b.b;
import q.b.c;

import kotlin.Unit;

public final class AppTourFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Separate from the base class's target, so this level's double-unbind check does not depend
     * on the base state.
     */
    public AppTourFragment target3;

    public View nextArrowView;

    public View backArrowView;

    public View doneView;

    public View closeAppTourView;

    public AppTourFragment_ViewBinding(AppTourFragment target, View source) {
        super(target, source);

        this.target3 = target;

        target.appTourContent = c.b(c.c(source, R.id.app_tour_content, "field 'appTourContent'"),
                R.id.app_tour_content, "field 'appTourContent'", RecyclerView.class);
        target.appTourDots = c.b(c.c(source, R.id.dots_tour, "field 'appTourDots'"),
                R.id.dots_tour, "field 'appTourDots'", DotsView.class);
        target.navigationBar = c.b(c.c(source, R.id.navigation_bar_app_tour, "field 'navigationBar'"),
                R.id.navigation_bar_app_tour, "field 'navigationBar'", TabLayout.class);
        View view;
        // One lookup feeds both the rightArrow field on the fragment and nextArrowView, which is
        // kept here so unbind can detach its listener.
        view = c.c(source, R.id.app_tour_arrow_next, "field 'rightArrow' and method 'onNextClick'");
        target.rightArrow = c.b(view, R.id.app_tour_arrow_next, "field 'rightArrow'", ImageView.class);
        this.nextArrowView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                AppTourFragment fragment = target;
                Objects.requireNonNull(fragment);
                // Each click builds a fresh IndexSubscription around the fragment and hands it to
                // performAction. The back and done views follow the same pattern with
                // CurrentIndexObserver and DismissClick.
                fragment.performAction(new IndexSubscription(fragment));
            }
        });
        view = c.c(source, R.id.app_tour_arrow_back, "field 'leftArrow' and method 'onBackClick'");
        target.leftArrow = c.b(view, R.id.app_tour_arrow_back, "field 'leftArrow'", ImageView.class);
        this.backArrowView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                AppTourFragment fragment = target;
                Objects.requireNonNull(fragment);
                fragment.performAction(new CurrentIndexObserver(fragment));
            }
        });
        view = c.c(source, R.id.app_tour_done, "field 'doneButton' and method 'onDoneClick'");
        target.doneButton = c.b(view, R.id.app_tour_done, "field 'doneButton'", TextView.class);
        this.doneView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                AppTourFragment fragment = target;
                Objects.requireNonNull(fragment);
                fragment.performAction(new DismissClick(fragment));
            }
        });
        view = c.c(source, R.id.close_app_tour, "method 'closeAppTour'");
        this.closeAppTourView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                // Unlike the other three, this click goes to the view model. getViewModel() is
                // read on every click, and the close action is emitted through navigation.actions
                // with onNext.
                LatestValueProcessor<Either<Navigator, Unit>> actions = target.getViewModel().navigation.actions;
                Either<Navigator, Unit> closeAction = CloseScreenAction.INSTANCE;
                actions.onNext(CloseScreenAction.INSTANCE);
            }
        });
    }

    @Override public void unbind() {
        AppTourFragment target = this.target3;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;

        target.appTourContent = null;
        target.appTourDots = null;
        target.navigationBar = null;
        target.rightArrow = null;
        target.leftArrow = null;
        target.doneButton = null;

        // Listeners are detached before the view references are dropped. Once the fields are null,
        // the listeners, which hold the fragment, could no longer be removed.
        this.nextArrowView.setOnClickListener(null);
        this.nextArrowView = null;
        this.backArrowView.setOnClickListener(null);
        this.backArrowView = null;
        this.doneView.setOnClickListener(null);
        this.doneView = null;
        this.closeAppTourView.setOnClickListener(null);
        this.closeAppTourView = null;
        super.unbind();
    }
}
