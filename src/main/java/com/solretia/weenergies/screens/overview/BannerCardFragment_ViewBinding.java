/*
 * Binds a BannerCardFragment's image, text and icon views and makes the whole banner card
 * clickable. The constructor runs the base binding first, then assigns the three fields and
 * registers on the banner_card view a listener that passes a new BannerCardClickAction for this
 * fragment to runAction. unbind reverses this: fields are nulled, the listener is removed from the
 * stored card view, and the base binding is released last.
 */
package com.solretia.weenergies.screens.overview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import app.ui.screens.logic.overview.BannerCardClickAction;

import q.b.b;
import q.b.c;

public final class BannerCardFragment_ViewBinding
  extends BaseFragment_ViewBinding {
  public BannerCardFragment target;
  /**
   * Kept on the binding because this class assigns no fragment field for the banner card, yet
   * unbind must reach it to remove the listener.
   */
  public View bannerCardView;

  public BannerCardFragment_ViewBinding(final BannerCardFragment BannerCardFragment, View source) {
    super(BannerCardFragment, source);
    this.target = BannerCardFragment;
    BannerCardFragment.image = c.b(c.c(source, R.id.banner_image, "field 'image'"), R.id.banner_image, "field 'image'", ImageView.class);
    BannerCardFragment.bannerText = c.b(c.c(source, R.id.banner_text, "field 'bannerText'"), R.id.banner_text, "field 'bannerText'", TextView.class);
    BannerCardFragment.bannerIcon = c.b(c.c(source, R.id.banner_icon, "field 'bannerIcon'"), R.id.banner_icon, "field 'bannerIcon'", ImageView.class);
    View view = c.c(source, R.id.banner_card, "method 'onCardClick'");
    this.bannerCardView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        BannerCardFragment.runAction(new BannerCardClickAction(BannerCardFragment));
      }
    });
  }

  @Override
  public void unbind() {
    BannerCardFragment fragment = this.target;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    fragment.image = null;
    fragment.bannerText = null;
    fragment.bannerIcon = null;
    this.bannerCardView.setOnClickListener(null);
    this.bannerCardView = null;
    super.unbind();
  }

}
