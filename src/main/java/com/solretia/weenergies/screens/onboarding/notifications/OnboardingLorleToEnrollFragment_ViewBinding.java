/*
 * Binds the enroll screen: the terms TextView goes to the fragment's tvTerms field, and the two
 * buttons drive the fragment's LorleToEnrollViewModel directly instead of posting an action.
 * Enroll builds a reactive chain from the accounts data store, mapped through AccountFilterMapper
 * and flat-mapped through AccountEnrollMapper. It wraps that chain with the view model's loading
 * spinner, subscribes PermissionStateConsumer, and adds the subscription to the view model's
 * CompositeDisposable. Decline pushes the unit result into the state's load subject. unbind clears
 * tvTerms and both listeners, then throws if repeated.
 */
package com.solretia.weenergies.screens.onboarding.notifications;

import android.view.View;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.analytics.CollectionUtils;
import app.base.UiModelResults;
import app.onboarding.notifications.AccountEnrollMapper;
import app.onboarding.notifications.AccountFilterMapper;
import app.onboarding.notifications.LorleToEnrollViewModel;
import app.onboarding.notifications.PermissionStateConsumer;

import q.b.b;
import q.b.c;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingLorleToEnrollFragment_ViewBinding extends BaseFragment_ViewBinding {

    public OnboardingLorleToEnrollFragment target;
    public View enrollButton;
    public View declineButton;

    public OnboardingLorleToEnrollFragment_ViewBinding(final OnboardingLorleToEnrollFragment target, View source) {
        super(target, source);
        this.target = target;

        target.tvTerms = c.b(
            c.c(source, R.id.tv_terms, "field 'tvTerms'"), R.id.tv_terms, "field 'tvTerms'", TextView.class);

        this.enrollButton =
            c.c(source, R.id.button_enroll_positive, "method 'onUserClicksEnroll'");

        this.enrollButton.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                // The view model is fetched on each click, so the chain uses the refresh view
                // model and disposables current at that moment.
                LorleToEnrollViewModel refreshViewModel = target.getRefreshViewModel();

                CompositeDisposable disposables = refreshViewModel.getDisposables();

                Single filteredAccounts =
                    refreshViewModel.getAccountsDataStore().getAccounts()
                    .map(AccountFilterMapper.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(filteredAccounts, "accountsDataStore.getAcc\u2026          }\n            }");
                // SingleFlatMapObservable subscribes to the filtered Single and, on success,
                // subscribes to the Observable that AccountEnrollMapper returns for that value.
                SingleFlatMapObservable eligibleAccounts =
                    new SingleFlatMapObservable(
                        filteredAccounts, new AccountEnrollMapper(refreshViewModel));
                Intrinsics.checkNotNullExpressionValue(eligibleAccounts, "lorleToEligibleAccount\u2026          }\n            }");

                // Enroll the eligible accounts while the loading spinner is shown.
                disposables.add(
                    CollectionUtils.withLoadingIndicator(eligibleAccounts, refreshViewModel.getLoadingSpinnerViewModel()).subscribe(
                    new PermissionStateConsumer(refreshViewModel),
                        r.a.e0.b.a.e_4, r.a.e0.b.a.c, r.a.e0.b.a.d
                ));
            }
        });

        this.declineButton =
            c.c(source, R.id.button_enroll_negative, "method 'onUserDismissesEnroll'");

        this.declineButton.setOnClickListener(new b() {

            @Override
            public void a(View view) {
                // Decline emits UiModelResults.unitResult on the load subject rather than posting
                // an action, so whatever observes that subject handles the dismissal.
                target.getRefreshViewModel().getState().getLoadSubject().onNext(UiModelResults.unitResult);
            }
        });
    }

    @Override
    public void unbind() {
        // Throws IllegalStateException if the bindings were already cleared.
        OnboardingLorleToEnrollFragment target = this.target;
        if(target != null) {
            this.target = null;

            target.tvTerms = null;

            this.enrollButton.setOnClickListener(null);
            this.enrollButton = null;

            this.declineButton.setOnClickListener(null);
            this.declineButton = null;

            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
