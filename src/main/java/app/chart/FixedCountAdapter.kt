/*
 * Reports a fixed item count and inflates a new view from the same layout for each position, never
 * reusing convertView.
 */
package app.chart

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.solretia.weenergies.view.AdapterView

internal class FixedCountAdapter(
	private val count: Int,
	@LayoutRes val viewResId: Int
) : AdapterView.InflatingAdapter() {
	override fun getCount(): Int {
		return count
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
		// parent must not be null; a null parent throws here.
		return inflateItem(parent!!, viewResId)
	}
}
