/*
 * Binds the budget-billing info carousel screen: a header title and image, an enrollment label, a
 * RecyclerView carousel with its DotsView indicator, and two buttons. The primary button combines
 * three view-model streams into one card state and subscribes for a single result, tracking the
 * subscription in the view model's CompositeDisposable. The toolbar button finishes the hosting
 * activity. unbind clears six fragment fields and both listeners before the base binding's unbind.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.DotsView;
import com.wecenergygroup.wps.R;

import app.budget.billing.ui.BudgetBillingViewModel;
import app.budget.billing.ui.CardStateWrapper;
import app.analytics.CollectionUtils;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Flowable;

public final class BudgetBillingInfoCarouselFragment_ViewBinding extends BaseFragment_ViewBinding {
  public BudgetBillingInfoCarouselFragment fragment;

  public View primaryButtonView;

  public View toolbarButtonView;

  public BudgetBillingInfoCarouselFragment_ViewBinding(final BudgetBillingInfoCarouselFragment fragment,
      View source) {
    super(fragment, source);
    this.fragment = fragment;

    fragment.title = Utils.castView(Utils.findRequiredView(source, R.id.header_title, "field 'title'"), R.id.header_title, "field 'title'", TextView.class);
    fragment.headerImage = Utils.castView(Utils.findRequiredView(source, R.id.header_image, "field 'headerImage'"), R.id.header_image, "field 'headerImage'", ImageView.class);
    fragment.label = Utils.castView(Utils.findRequiredView(source, R.id.header_enrollment_label, "field 'label'"), R.id.header_enrollment_label, "field 'label'", ImageView.class);
    fragment.infoCarousel = Utils.castView(Utils.findRequiredView(source, R.id.info_carousel, "field 'infoCarousel'"), R.id.info_carousel, "field 'infoCarousel'", RecyclerView.class);
    fragment.infoCarouselDots = Utils.castView(Utils.findRequiredView(source, R.id.dots, "field 'infoCarouselDots'"), R.id.dots, "field 'infoCarouselDots'", DotsView.class);
    View view;
    // The button is both a fragment field and a click target, so it is stored here as well as in
    // primaryButton.
    view = Utils.findRequiredView(source, R.id.info_carousel_primary_button, "field 'primaryButton' and method 'onPrimaryButtonClick'");
    fragment.primaryButton = Utils.castView(view, R.id.info_carousel_primary_button, "field 'primaryButton'", Button.class);
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Combines the view model's accountEligible, canEnroll and getBudgetBillingStatus() streams
        // through a combiner built from CardStateWrapper, then subscribes.
        BudgetBillingViewModel viewModel = fragment.getViewModel();
        CompositeDisposable compositeDisposable = viewModel.getDisposables();
        // combineLatest emits only after each of the three Flowables has emitted at least once,
        // and firstOrError keeps just the first combined value, so each click produces at most one
        // card state; if the combined stream completes without a value, the Single signals an
        // error instead.
        io.reactivex.disposables.Disposable subscription = Flowable.combineLatest(viewModel.getAccountEligible(), viewModel.getCanEnroll(), viewModel.getBudgetBillingStatus(), CollectionUtils.toCombiner(arrow.core.Either.Companion, new CardStateWrapper(viewModel))).firstOrError().subscribe();
        // Adding the subscription to the view model's CompositeDisposable means that disposing
        // that set cancels a combination still waiting from an earlier click.
        CollectionUtils.addDisposable(compositeDisposable, subscription);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_button, "method 'onCloseClick'");
    toolbarButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // requireActivity throws IllegalStateException if the fragment is not attached; when it is
        // attached, the close button ends the whole hosting activity, not just this fragment.
        fragment.requireActivity().finish();
      }
    });
  }

  @Override
  public void unbind() {
    BudgetBillingInfoCarouselFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.title = null;
    fragment.headerImage = null;
    fragment.label = null;
    fragment.infoCarousel = null;
    fragment.infoCarouselDots = null;
    fragment.primaryButton = null;

    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
    toolbarButtonView.setOnClickListener(null);
    toolbarButtonView = null;

    super.unbind();
  }
}
