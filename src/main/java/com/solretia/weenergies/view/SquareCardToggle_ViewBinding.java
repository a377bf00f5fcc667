/*
 * Butter Knife binding that finds four required child views of source by id, casts each to its
 * declared type and stores it in a SquareCardToggle field; unbind clears them again.
 */
package com.solretia.weenergies.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

public final class SquareCardToggle_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    public SquareCardToggle target;

    public SquareCardToggle_ViewBinding(SquareCardToggle target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing and castView throws if the view has another
        // type; the quoted text only names the field in that error.
        target.cardTitleView = Utils.castView(Utils.findRequiredView(source, R.id.card_title, "field 'cardTitleView'"), R.id.card_title, "field 'cardTitleView'", TextView.class);
        target.cardMessageView = Utils.castView(Utils.findRequiredView(source, R.id.card_message, "field 'cardMessageView'"), R.id.card_message, "field 'cardMessageView'", TextView.class);
        target.cardToggle = Utils.castView(Utils.findRequiredView(source, R.id.card_toggle, "field 'cardToggle'"), R.id.card_toggle, "field 'cardToggle'", SwitchCompat.class);
        target.toggleList = Utils.castView(Utils.findRequiredView(source, R.id.card_toggle_list, "field 'toggleList'"), R.id.card_toggle_list, "field 'toggleList'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SquareCardToggle target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any second unbind hit the check above.
        this.target = null;
        target.cardTitleView = null;
        target.cardMessageView = null;
        target.cardToggle = null;
        target.toggleList = null;
    }
}
