/*
 * Binds the web screen onto a WebActivity. The WebView is required and stored, while the toolbar
 * close button is optional; when present, a click queues a WebActivityCloser on the activity. Base
 * bindings wrap this class's own in both the constructor and unbind.
 */
package com.solretia.weenergies.screens.web;

import android.view.View;
import android.webkit.WebView;

import app.webview.WebActivityCloser;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solretia.weenergies.base.BaseActivity_ViewBinding;
import com.wecenergygroup.wps.R;

public final class WebActivity_ViewBinding extends BaseActivity_ViewBinding {
  public WebActivity target;

  public View closeButtonView;

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webview = Utils.castView(Utils.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview,
        "field 'webview'", WebView.class);
    View view;
    // The close button is optional in this layout.
    view = source.findViewById(R.id.toolbar_close_button);
    // findViewById returns null rather than throwing when the id is absent, so the listener and
    // closeButtonView are set only if the button exists.
    if (view != null) {
      closeButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.queueAction(new WebActivityCloser(target));
        }
      });
    }
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    // closeButtonView stays null when the layout had no close button, so this check keeps unbind
    // from dereferencing null.
    if (closeButtonView != null) {
      closeButtonView.setOnClickListener(null);
      closeButtonView = null;
    }

    super.unbind();
  }
}
