/*
 * A dialog fragment that shows the app tour layout, backed by a DashboardViewModel that Kodein
 * injects, and resizes its window each time it starts.
 */
package com.solretia.weenergies.view

import android.view.ViewGroup
import app.base.ViewModelDialogFragment
import app.dashboard.DashboardViewModel
import com.wecenergygroup.wps.R
import org.kodein.di.generic.instance

class AppTourDialogFragment : ViewModelDialogFragment() {

    override val layoutId = R.layout.app_tour_dialog_fragment

    override val viewModel: DashboardViewModel by kodein.instance()

    override fun onStart() {
        super.onStart()
        dialog?.run {
            val metrics = this@AppTourDialogFragment.resources.displayMetrics
            // The width is the screen width minus 32 dp in pixels. For example, 1080 px at density
            // 3.0 gives 1080 - 96 = 984 px, and the height wraps its content.
            val width = metrics.widthPixels - (32 * metrics.density).toInt()
            window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun releaseViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
