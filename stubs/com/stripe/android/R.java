// Stand-in for the R class of Stripe's library (stripe-android 8.7.0: its served build needs the
// old Support Library). In an app build a library's R holds the app's own resource ids, so each
// field here is the app's id of the same name: title, icon, image, message and the ActionBar title
// style come from AppCompat, card_number_label from Stripe's layouts (declared in the app's res).
package com.stripe.android;

public final class R {
  public static final class id {
    public static final int card_number_label = com.wecenergygroup.wps.R.id.card_number_label;
    public static final int icon = com.wecenergygroup.wps.R.id.icon;
    public static final int image = com.wecenergygroup.wps.R.id.image;
    public static final int message = com.wecenergygroup.wps.R.id.message;
    public static final int title = com.wecenergygroup.wps.R.id.title;
  }

  public static final class style {
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title =
        com.wecenergygroup.wps.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title;
  }
}
