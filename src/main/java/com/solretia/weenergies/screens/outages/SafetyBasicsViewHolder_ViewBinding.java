/*
 * Fills the title and body TextViews of a SafetyBasicsViewHolder from its item view by resource id
 * and nulls them in unbind, implementing butterknife's Unbinder with no superclass.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wecenergygroup.wps.R;

import q.b.c;

public final class SafetyBasicsViewHolder_ViewBinding implements Unbinder {
    public SafetyBasicsViewHolder target;

    public SafetyBasicsViewHolder_ViewBinding(SafetyBasicsViewHolder holder, View source) {
        this.target = holder;
        holder.title = c.b(c.c(source, R.id.safety_basics_title, "field 'title'"), R.id.safety_basics_title, "field 'title'", TextView.class);
        holder.body = c.b(c.c(source, R.id.safety_basics_body, "field 'body'"), R.id.safety_basics_body, "field 'body'", TextView.class);
    }

    @Override
    public void unbind() {
        SafetyBasicsViewHolder holder = this.target;
        // Guards against a repeated unbind: after the first call target is null and this throws
        // IllegalStateException.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.title = null;
        holder.body = null;
    }
}
