/*
 * Binds the paper-free enrollment screen of LorleToBillingInfoCarouselFragment: a label image,
 * header text, the info carousel RecyclerView with its DotsView, and two buttons. The primary
 * button reads the view model's state stream once and passes an EnrollmentResultHandler along with
 * it to d.f, and the result is added to the view model's CompositeDisposable. The toolbar button
 * runs a CarouselNotifier through the fragment's runAction. unbind clears the fragment's view
 * fields and both listeners, then calls the base class's unbind.
 */
package com.solretia.weenergies.screens.lorleto;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.DotsView;
import com.wecenergygroup.wps.R;

import app.lorleto.billing.BillingViewModel;
import app.lorleto.billing.CarouselNotifier;
import app.lorleto.billing.EnrollmentResultHandler;
import app.account.domain.DataError;
import app.analytics.CollectionUtils;

import io.reactivex.disposables.CompositeDisposable;
import r.a.g0.d;
import io.reactivex.Single;

/**
 * View binding for {@link LorleToBillingInfoCarouselFragment}
 */
public final class LorleToBillingInfoCarouselFragment_ViewBinding extends BaseFragment_ViewBinding {
  public LorleToBillingInfoCarouselFragment target;

  /**
   * Same view as target.primaryButton, kept separately so unbind can remove its listener after the
   * fragment field is nulled.
   */
  public View primaryButtonView;

  public View closeButtonView;

  public LorleToBillingInfoCarouselFragment_ViewBinding(
      final LorleToBillingInfoCarouselFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.label = Utils.castView(
         Utils.findRequiredView(source, R.id.paper_free_enrollment_label, "field 'label'"),
        R.id.paper_free_enrollment_label, "field 'label'", ImageView.class);
    target.headerMessage = Utils.castView(
         Utils.findRequiredView(source, R.id.paper_free_header_message, "field 'headerMessage'"),
        R.id.paper_free_header_message, "field 'headerMessage'", TextView.class);
    target.infoCarousel = Utils.castView(
         Utils.findRequiredView(source, R.id.paper_free_info_carousel, "field 'infoCarousel'"),
        R.id.paper_free_info_carousel, "field 'infoCarousel'", RecyclerView.class);
    target.infoCarouselDots = Utils.castView(
         Utils.findRequiredView(source, R.id.paper_free_dots, "field 'infoCarouselDots'"),
        R.id.paper_free_dots, "field 'infoCarouselDots'", DotsView.class);
    view = Utils.findRequiredView(source, R.id.paper_free_info_carousel_button, "field 'primaryButton' and method 'onPrimaryButtonClicked'");
    target.primaryButton = Utils.castView(
        view, R.id.paper_free_info_carousel_button, "field 'primaryButton'", Button.class);
    primaryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The view model is fetched at click time rather than in the constructor, so each tap uses
        // whatever getViewModel returns at that moment.
        BillingViewModel viewModel = target.getViewModel();
        CompositeDisposable disposables = viewModel.getDisposables();
        // first emitted paper-free state
        Single<arrow.core.Either<DataError, Boolean>> isLorleToOnce = viewModel.getStateStream().firstOrError();
        // firstOrError takes only the first state and then ends, so each tap handles a single
        // value. If the stream completes without emitting, the Single signals an error instead.
        // The result goes into the view model's disposables, and this binding's unbind never
        // touches it.
        CollectionUtils.addDisposable(disposables, d.f(isLorleToOnce, null, new EnrollmentResultHandler(viewModel), 1));
      }
    });
    // toolbar_button is not stored on the fragment, so only closeButtonView keeps a reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_button, "method 'onClose'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.runAction(new CarouselNotifier(target));
      }
    });
  }

  @Override
  public void unbind() {
    LorleToBillingInfoCarouselFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.headerMessage = null;
    target.infoCarousel = null;
    target.infoCarouselDots = null;
    target.primaryButton = null;

    primaryButtonView.setOnClickListener(null);
    primaryButtonView = null;
    // Both listeners are removed before super.unbind so that no click can reach a fragment whose
    // fields are already null.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    super.unbind();
  }
}
