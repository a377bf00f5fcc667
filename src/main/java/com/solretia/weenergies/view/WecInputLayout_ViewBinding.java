/*
 * Butter Knife binding for WecInputLayout that looks up five required views by id, assigns them to
 * target's fields, and attaches a label click, an input focus listener, a text watcher and a
 * tooltip click. Text changes and tooltip clicks are forwarded to listeners read from target at
 * event time, while a label click moves focus to the input. The source views and the watcher are
 * kept in fields so unbind can detach the exact same listeners before dropping its references.
 */
package com.solretia.weenergies.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wecenergygroup.wps.R;

import app.analytics.CollectionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WecInputLayout_ViewBinding implements Unbinder {
    public WecInputLayout target;
    public View inputSource;
    public TextWatcher inputTextWatcher;
    public View tooltipSource;
    public View labelSource;

    public WecInputLayout_ViewBinding(final WecInputLayout target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.wec_input_layout_label, "field 'labelView' and method 'onTextViewClick'");
        target.labelView = Utils.castView(view, R.id.wec_input_layout_label, "field 'labelView'", TextView.class);
        this.labelSource = view;
        // target.inputView is read when the click happens, not now; it is assigned a few steps
        // below and nulled by unbind, after which this listener is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                CollectionUtils.focusAndShowKeyboard(target.inputView);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.wec_input_layout_edittext, "field 'inputView', method 'onInputFocusChange', and method 'onInputTextChanged'");
        target.inputView = Utils.castView(view2, R.id.wec_input_layout_edittext, "field 'inputView'", EditText.class);
        this.inputSource = view2;
        // Installed and cleared by unbind like the other listeners.
        view2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override // android.view.View.OnFocusChangeListener
            public void onFocusChange(View changed, boolean hasFocus) {
                // Focus changes need no handling.
            }
        });
        this.inputTextWatcher = new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Fetched on every change, so a listener set after binding still receives the
                // text; while the listener is null, the change is ignored.
                Function1 listener = target.getInputChangedListener();
                if (listener != null) {
                    listener.invoke(text);
                }
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view2).addTextChangedListener(this.inputTextWatcher);
        View view3 = Utils.findRequiredView(source, R.id.wec_input_layout_tooltip, "field 'tooltipView' and method 'onTooltipClick'");
        target.tooltipView = Utils.castView(view3, R.id.wec_input_layout_tooltip, "field 'tooltipView'", ImageButton.class);
        this.tooltipSource = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                // Same late lookup as the watcher: whichever tooltip listener is set at click time
                // runs, if there is one.
                Function0<Unit> listener = target.getTooltipClickListener();
                if (listener != null) {
                    listener.invoke();
                }
            }
        });
        // Kept as a plain View, so no cast check applies.
        target.underlineView = Utils.findRequiredView(source, R.id.wec_input_layout_underline, "field 'underlineView'");
        target.errorView = Utils.castView(Utils.findRequiredView(source, R.id.wec_input_layout_error, "field 'errorView'"), R.id.wec_input_layout_error, "field 'errorView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        WecInputLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so a second unbind throws at the check above.
        this.target = null;
        target.labelView = null;
        target.inputView = null;
        target.tooltipView = null;
        target.underlineView = null;
        target.errorView = null;
        // Removing the listeners matters because the anonymous classes capture target, which the
        // views would otherwise keep reachable.
        this.labelSource.setOnClickListener(null);
        this.labelSource = null;
        this.inputSource.setOnFocusChangeListener(null);
        ((TextView) this.inputSource).removeTextChangedListener(this.inputTextWatcher);
        this.inputTextWatcher = null;
        this.inputSource = null;
        this.tooltipSource.setOnClickListener(null);
        this.tooltipSource = null;
    }
}
