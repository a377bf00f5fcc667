/*
 * Fills the index image, label and description fields of an AppTourViewHolder from its item view
 * when constructed, and nulls those three fields in unbind. It sets no click listeners, so unbind
 * only clears fields.
 */
package com.solretia.weenergies.screens.apptour;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class AppTourViewHolder_ViewBinding implements Unbinder {

    public AppTourViewHolder target;

    public AppTourViewHolder_ViewBinding(AppTourViewHolder target, View source) {
        this.target = target;

        target.indexView = c.b(c.c(source, R.id.image_status, "field 'indexView'"),
                R.id.image_status, "field 'indexView'", ImageView.class);
        target.labelView = c.b(c.c(source, R.id.status_app_tour, "field 'labelView'"),
                R.id.status_app_tour, "field 'labelView'", TextView.class);
        target.descriptionView = c.b(c.c(source, R.id.message_app_tour, "field 'descriptionView'"),
                R.id.message_app_tour, "field 'descriptionView'", TextView.class);
    }

    @Override
    public void unbind() {
        AppTourViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind fails the null check above instead of repeating the
        // work.
        this.target = null;

        target.indexView = null;
        target.labelView = null;
        target.descriptionView = null;
    }
}
