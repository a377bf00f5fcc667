/*
 * Butter Knife binding that looks up the tooltip's title, body and icon views by id in source,
 * casts them and assigns them to TooltipView; unbind nulls them.
 */
package com.solretia.weenergies.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public final class TooltipView_ViewBinding implements Unbinder {
    public TooltipView target;

    public TooltipView_ViewBinding(TooltipView target, View source) {
        this.target = target;
        target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.tooltip_title, "field 'titleView'"), R.id.tooltip_title, "field 'titleView'", TextView.class);
        target.bodyView = Utils.castView(Utils.findRequiredView(source, R.id.tooltip_body, "field 'bodyView'"), R.id.tooltip_body, "field 'bodyView'", TextView.class);
        // The icon must be an ImageView, and any other view type makes castView throw.
        target.iconView = Utils.castView(Utils.findRequiredView(source, R.id.tooltip_i_icon, "field 'iconView'"), R.id.tooltip_i_icon, "field 'iconView'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TooltipView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind throws instead of running again.
        this.target = null;
        target.titleView = null;
        target.bodyView = null;
        target.iconView = null;
    }
}
