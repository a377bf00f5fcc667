/*
 * Wires a pay-arrangement info carousel fragment's header views, carousel list and two buttons to
 * the views in its layout, and detaches them again. The constructor looks up each required view in
 * the source hierarchy, casts it into the fragment's field and installs debounced click listeners,
 * and unbind reverses this. The primary button reads three eligibility streams from the fragment's
 * refresh view model once and keeps the subscription in that model's disposable set. The toolbar
 * button finishes the hosting activity. Construction must come before unbind, and unbind may run
 * only once.
 */
package com.solretia.weenergies.screens.zennevia;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.zennevia.EligibilityStateConsumer;
import app.zennevia.PaymentArrangementViewModel;
import app.analytics.CollectionUtils;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class PayArrangementInfoCarouselFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public PayArrangementInfoCarouselFragment target;

  /**
   * Kept so that unbind can remove the click listener installed on this view.
   */
  public View viewPrimaryButton;

  public View viewToolbarButton;

  public PayArrangementInfoCarouselFragment_ViewBinding(
      final PayArrangementInfoCarouselFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.header_title, "field 'title'"), R.id.header_title, "field 'title'", TextView.class);
    target.headerImage = Utils.castView(Utils.findRequiredView(source, R.id.header_image, "field 'headerImage'"), R.id.header_image, "field 'headerImage'", ImageView.class);
    target.label = Utils.castView(Utils.findRequiredView(source, R.id.header_enrollment_label, "field 'label'"), R.id.header_enrollment_label, "field 'label'", ImageView.class);
    target.infoCarousel = Utils.castView(Utils.findRequiredView(source, R.id.info_carousel, "field 'infoCarousel'"), R.id.info_carousel, "field 'infoCarousel'", RecyclerView.class);
    // Looked up once and used for both the field and the listener, so a missing view fails here
    // with a message that names both uses.
    view = Utils.findRequiredView(source, R.id.info_carousel_primary_button, "field 'primaryButton' and method 'onPrimaryButtonClick'");
    target.primaryButton = Utils.castView(view, R.id.info_carousel_primary_button, "field 'primaryButton'", Button.class);
    viewPrimaryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        PaymentArrangementViewModel viewModel = target.getRefreshViewModel();
        CompositeDisposable disposables = viewModel.disposable;
        // combineLatest emits only after each of the three streams has produced a value, and
        // firstOrError then takes that one combined state and ends the subscription.
        Disposable subscription = Flowable.combineLatest(viewModel.isEligible, viewModel.isRestricted, viewModel.hasIneligibilityReasons, CollectionUtils.combiner(arrow.core.Either.Companion, new EligibilityStateConsumer(viewModel))).firstOrError().subscribe();
        // Storing the subscription in the view model's CompositeDisposable ties its lifetime to
        // that model rather than to this binding.
        CollectionUtils.addDisposable(disposables, subscription);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_button, "method 'onCloseClick'");
    viewToolbarButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.requireActivity().finish();
      }
    });
  }

  @Override
  public void unbind() {
    PayArrangementInfoCarouselFragment target = this.target;
    // A second unbind fails here instead of reaching the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.headerImage = null;
    target.label = null;
    target.infoCarousel = null;
    target.primaryButton = null;

    viewPrimaryButton.setOnClickListener(null);
    viewPrimaryButton = null;
    viewToolbarButton.setOnClickListener(null);
    viewToolbarButton = null;

    super.unbind();
  }
}
