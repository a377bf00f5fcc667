/*
 * Binds the single RecyclerView of a SafetyBasicsFragment on top of what BaseFragment_ViewBinding
 * binds, and releases it in unbind.
 */
package com.solretia.weenergies.screens.outages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solretia.weenergies.base.BaseFragment_ViewBinding;
import com.wecenergygroup.wps.R;

import q.b.c;

public final class SafetyBasicsFragment_ViewBinding extends BaseFragment_ViewBinding {
    public SafetyBasicsFragment target;

    public SafetyBasicsFragment_ViewBinding(SafetyBasicsFragment fragment, View source) {
        super(fragment, source);
        this.target = fragment;
        fragment.safetyBasicsRecycler = c.b(c.c(source, R.id.safety_basics_recycler, "field 'safetyBasicsRecycler'"), R.id.safety_basics_recycler, "field 'safetyBasicsRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SafetyBasicsFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind fail the null check above; the subclass
        // field is cleared before super.unbind so the base binding is released last.
        this.target = null;
        fragment.safetyBasicsRecycler = null;
        super.unbind();
    }
}
