/*
 * Binds AutopayInfoCarouselFragment: the title, header image, enrollment label, carousel
 * RecyclerView, dots view and two buttons become fragment fields, and three views get click
 * listeners. The primary button combines enrollment state, enrollment details and accounts, while
 * the secondary button combines autopay status and enrollment details. Each keeps only the first
 * combined result, built with EnrollClickHandler or UnenrollClickHandler, and stores the
 * subscription in the view model's disposables. The close button finishes the host activity.
 * unbind clears seven fields and three listeners once, then the base binding.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.solretia.weenergies.view.DotsView;
import com.wecenergygroup.wps.R;

import app.autopay.enrollment.AutopayViewModel;
import app.client.core.screens.autopay.enrollment.EnrollClickHandler;
import app.client.core.screens.autopay.enrollment.UnenrollClickHandler;
import app.analytics.CollectionUtils;

import q.b.b;
import q.b.c;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Flowable;

public final class AutopayInfoCarouselFragment_ViewBinding extends BaseFragment_ViewBinding {
    public AutopayInfoCarouselFragment boundFragment;
    public View primaryButtonView;
    public View unenrollButtonView;
    public View closeButtonView;

    public AutopayInfoCarouselFragment_ViewBinding(AutopayInfoCarouselFragment target, View view) {
        super(target, view);

        boundFragment = target;
        target.title = c.b(c.c(view, R.id.header_title, "field 'title'"), R.id.header_title,
                "field 'title'", TextView.class);
        target.headerImage =
                c.b(c.c(view, R.id.header_image, "field 'headerImage'"), R.id.header_image,
                        "field 'headerImage'", ImageView.class);
        target.label = c.b(c.c(view, R.id.header_enrollment_label, "field 'label'"),
                R.id.header_enrollment_label, "field 'label'", ImageView.class);
        target.infoCarousel =
                c.b(c.c(view, R.id.info_carousel, "field 'infoCarousel'"), R.id.info_carousel,
                        "field 'infoCarousel'", RecyclerView.class);
        target.infoCarouselDots = c.b(c.c(view, R.id.dots, "field 'infoCarouselDots'"),
                R.id.dots, "field 'infoCarouselDots'", DotsView.class);

        // This local shares its name with the field, so the field is written through this just
        // below.
        View primaryButtonView = c.c(view, R.id.info_carousel_primary_button,
                "field 'primaryButton' and method 'onPrimaryButtonClick'");
        target.primaryButton = c.b(primaryButtonView, R.id.info_carousel_primary_button,
                "field 'primaryButton'", Button.class);
        this.primaryButtonView = primaryButtonView;
        primaryButtonView.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                AutopayViewModel viewModel = target.getViewModel();
                CompositeDisposable disposables = viewModel.getDisposables();
                // combineLatest emits only after each of its three streams has emitted at least
                // once. For example, if isEnrolled and getEnrollmentDetails have values but
                // observeAccounts has none yet, the combiner built by CollectionUtils.combine3 is
                // not applied until accounts arrive. firstOrError then keeps only that first
                // combination, so later changes do not fire again for this tap.
                io.reactivex.disposables.Disposable subscription = Flowable.combineLatest(viewModel.isEnrolled(), viewModel.getEnrollmentDetails(),
                        viewModel.observeAccounts(),
                        CollectionUtils.combine3(arrow.core.Either.Companion, new EnrollClickHandler(viewModel))).firstOrError().subscribe();
                // The subscription goes to CollectionUtils.addTo with the view model's
                // disposables, so unbind on this binding does not dispose it.
                CollectionUtils.addTo(disposables, subscription);
            }
        });

        View unenrollButtonView = c.c(view, R.id.info_carousel_secondary_button,
                "field 'unenrollButton' and method 'onSecondaryButtonClick'");
        target.unenrollButton = c.b(unenrollButtonView, R.id.info_carousel_secondary_button,
                "field 'unenrollButton'", Button.class);
        // Stored so unbind can detach the secondary button's listener; the fragment field
        // unenrollButton holds the typed Button.
        this.unenrollButtonView = unenrollButtonView;
        unenrollButtonView.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                AutopayViewModel viewModel = target.getViewModel();
                CompositeDisposable disposables = viewModel.getDisposables();
                // This follows the same pattern with two streams: the combiner built by combine2
                // around UnenrollClickHandler is first applied once both autopay status and
                // enrollment details have emitted, and only that first result is kept.
                io.reactivex.disposables.Disposable subscription = Flowable.combineLatest(viewModel.getAutopayStatus(), viewModel.getEnrollmentDetails(),
                        CollectionUtils.combine2(arrow.core.Either.Companion, new UnenrollClickHandler(viewModel))).firstOrError().subscribe();
                CollectionUtils.addTo(disposables, subscription);
            }
        });

        closeButtonView = c.c(view, R.id.toolbar_button, "method 'onCloseClick'");
        closeButtonView.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity when the close button is tapped.
                target.requireActivity().finish();
            }
        });
    }

    @Override
    public void unbind() {
        AutopayInfoCarouselFragment fragment = boundFragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        boundFragment = null;

        fragment.title = null;
        fragment.headerImage = null;
        fragment.label = null;
        fragment.infoCarousel = null;
        fragment.infoCarouselDots = null;
        fragment.primaryButton = null;
        fragment.unenrollButton = null;

        // Each listener captures target, so it is removed before the view reference is dropped.
        primaryButtonView.setOnClickListener(null);
        primaryButtonView = null;
        unenrollButtonView.setOnClickListener(null);
        unenrollButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;

        super.unbind();
    }
}
