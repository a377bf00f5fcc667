/*
 * Connects a PromptScreenViewDecorator to nine views of its screen: the constructor fills nine
 * view fields of the decorator from source, and unbind sets each of them back to null. unbind
 * works once per binding; a second call finds target already null and throws
 * IllegalStateException.
 */
package com.solretia.weenergies.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class PromptScreenViewDecorator_ViewBinding implements Unbinder {
  public PromptScreenViewDecorator target;

  public PromptScreenViewDecorator_ViewBinding(PromptScreenViewDecorator target, View source) {
    this.target = target;

    // Each field gets the result of c.c for its id, which is passed to c.b together with the same
    // id, a label naming the field, and the class wanted, here Toolbar.
    target.toolbar = c.b(c.c(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.illustration = c.b(c.c(source, R.id.illustration, "field 'illustration'"), R.id.illustration, "field 'illustration'", ImageView.class);
    target.largeHeader = c.b(c.c(source, R.id.large_header, "field 'largeHeader'"), R.id.large_header, "field 'largeHeader'", TextView.class);
    target.smallHeader = c.b(c.c(source, R.id.small_header, "field 'smallHeader'"), R.id.small_header, "field 'smallHeader'", TextView.class);
    target.header = c.b(c.c(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", TextView.class);
    target.body = c.b(c.c(source, R.id.body, "field 'body'"), R.id.body, "field 'body'", TextView.class);
    target.footer = c.b(c.c(source, R.id.footer, "field 'footer'"), R.id.footer, "field 'footer'", TextView.class);
    // Both buttons are held as TextView, and their ids, secondary_cta and primary_cta, are the
    // same ones ContextualCard_ViewBinding binds.
    target.secondaryButton = c.b(c.c(source, R.id.secondary_cta, "field 'secondaryButton'"), R.id.secondary_cta, "field 'secondaryButton'", TextView.class);
    target.primaryButton = c.b(c.c(source, R.id.primary_cta, "field 'primaryButton'"), R.id.primary_cta, "field 'primaryButton'", TextView.class);
  }

  @Override
  public void unbind() {
    PromptScreenViewDecorator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy, because this.target is already null at this
    // point.
    target.toolbar = null;
    target.illustration = null;
    target.largeHeader = null;
    target.smallHeader = null;
    target.header = null;
    target.body = null;
    target.footer = null;
    target.secondaryButton = null;
    target.primaryButton = null;
  }
}
