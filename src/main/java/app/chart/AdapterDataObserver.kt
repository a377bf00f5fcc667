/*
 * Keeps an AdapterView's children in step with its adapter: a change rebuilds all item views, and
 * an invalidation only clears them.
 */
package app.chart

import android.database.DataSetObserver
import com.solretia.weenergies.view.AdapterView

class AdapterDataObserver(
    private val adapterView: AdapterView
) : DataSetObserver() {

    override fun onChanged() {
        adapterView.removeAllViews()
        adapterView.addItemViews()
    }

    override fun onInvalidated() {
        adapterView.removeAllViews()
    }
}
