/*
 * A LinearLayout that adds one child view for each item of an android.widget.Adapter, instead of
 * recycling views the way a ListView does. Setting adapter removes every child, builds views for
 * the new adapter's items through addItemViews, and registers an AdapterDataObserver created
 * around this layout. In init, styled attributes set the orientation and an optional divider. In
 * the layout editor only, a preview count and item layout build a FixedCountAdapter, which
 * onFinishInflate installs through the same setter.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Adapter
import android.widget.BaseAdapter
import android.widget.LinearLayout
import app.chart.AdapterDataObserver
import app.chart.FixedCountAdapter
import app.chart.ListDividerDrawable
import com.wecenergygroup.wps.R

class AdapterView constructor(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {
    /**
     * One observer instance is moved between adapters by the setter, so the old adapter is
     * unregistered before the new one is observed.
     */
    private val dataSetObserver = AdapterDataObserver(this)
    private var previewAdapter: FixedCountAdapter? = null

    var adapter: Adapter? = null
        set(value) {
            // Assigning the same adapter again does nothing, and assigning null leaves no children
            // and no registered observer.
            if (field !== value) {
                field?.unregisterDataSetObserver(dataSetObserver)
                field = value

                removeAllViews()

                field?.run {
                    addItemViews()
                    registerDataSetObserver(dataSetObserver)
                }
            }
        }

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.AdapterView, 0, 0)) {
            orientation = getInt(0, LinearLayout.VERTICAL)

            getDrawable(1)?.let {
                // The default divider thickness depends on orientation: the drawable's intrinsic
                // height when vertical, its intrinsic width otherwise.
                val defaultDividerHeight = if (getOrientation() == LinearLayout.VERTICAL) it.getIntrinsicHeight()
                else it.getIntrinsicWidth()
                val dividerHeight = getDimensionPixelSize(2, defaultDividerHeight)
                dividerDrawable = when {
                    // The drawable is wrapped in ListDividerDrawable only when the attribute gives
                    // a non-negative thickness that differs from the intrinsic one; otherwise it
                    // is used unchanged.
                    dividerHeight != defaultDividerHeight && dividerHeight >= 0 ->
                        ListDividerDrawable(dividerHeight, it, it, 0, this@AdapterView)
                    else -> it
                }
                showDividers = SHOW_DIVIDER_MIDDLE
                dividerPadding = 0
            }
            if (isInEditMode) {
                val previewCount = getInt(3, 0)
                val previewItemLayout = getResourceId(4, 0)
                if (previewCount != 0 && previewItemLayout != 0) {
                    previewAdapter = FixedCountAdapter(previewCount, previewItemLayout)
                }
            }
            recycle()
        }
    }

    /**
     * Appends views without removing existing ones, because the setter clears the children first.
     * Each getView call receives a null convertView, so every item view is built fresh, and a null
     * result is skipped.
     */
    fun addItemViews() {
        adapter?.run {
            (0 until count).forEach {
                getView(it, null, this@AdapterView)?.let { addView(it) }
            }
        }
    }
    protected override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after inflation so that the preview adapter, which exists only in edit mode, goes
        // through the normal setter.
        previewAdapter?.let { adapter = it }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    abstract class InflatingAdapter: BaseAdapter() {
        fun inflateItem(parent: ViewGroup, layoutId: Int): View =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

        public override fun getItem(position: Int): Any = Any()
        public override fun getItemId(position: Int): Long = position.toLong()
    }

}
