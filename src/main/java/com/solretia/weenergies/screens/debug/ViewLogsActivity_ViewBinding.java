/*
 * Binds the debug log screen's file selector and log list and gives the share button a click
 * handler. On each click the handler takes the first value of the view model's selected-log
 * observable and maps it through LogFileNameMapper. It then hands the result to a
 * UriSubjectConsumer built on the view model. The subscription is kept in the view model's
 * subscriptions, and unbind detaches the listener and nulls the bound fields.
 */
package com.solretia.weenergies.screens.debug;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

import app.logs.ui.LogFileNameMapper;
import app.logs.ui.LogsViewModel;
import app.logs.ui.UriSubjectConsumer;
import app.analytics.CollectionUtils;

import q.b.b;
import q.b.c;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.Observable;

public final class ViewLogsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ViewLogsActivity target10;

  /**
   * The share button has no field on the activity, so this reference is the only way unbind can
   * reach it to remove the listener.
   */
  public View logShareView;

  public ViewLogsActivity_ViewBinding(final ViewLogsActivity target, View source) {
    super(target, source);

    this.target10 = target;

    target.logFileSelector = c.b(c.c(source, R.id.log_file_selector, "field 'logFileSelector'"), R.id.log_file_selector, "field 'logFileSelector'", RadioGroup.class);
    target.logList = c.b(c.c(source, R.id.log_text, "field 'logList'"), R.id.log_text, "field 'logList'", RecyclerView.class);
    View view;
    view = c.c(source, R.id.log_share, "method 'onShareClick'");
    logShareView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        LogsViewModel viewModel = target.getViewModel();
        CompositeDisposable subscriptions = viewModel.subscriptions;
        Observable<Integer> selectedLogObservable = viewModel.selectedLogObservable;
        // Taking element 0 yields a Maybe, so each click handles at most one selection. If the
        // observable completes without emitting, nothing is mapped or consumed.
        io.reactivex.disposables.Disposable subscription = new ObservableElementAtMaybe(selectedLogObservable, 0L).map(new LogFileNameMapper(viewModel))
            .subscribe(new UriSubjectConsumer(viewModel), r.a.e0.b.a.e_4, r.a.e0.b.a.c);
        CollectionUtils.addDisposable(subscriptions, subscription);
      }
    });
  }

  @Override
  public void unbind() {
    ViewLogsActivity target = this.target10;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target10 = null;

    target.logFileSelector = null;
    target.logList = null;

    logShareView.setOnClickListener(null);
    logShareView = null;

    super.unbind();
  }
}
