/*
 * Makes the decorator's loading spinner frame visible when run; does nothing if the frame is null.
 */
package app.common

import android.view.View
import com.solretia.weenergies.utils.LoadingSpinnerDecorator

class ShowViewRunnable(private val decorator: LoadingSpinnerDecorator) : Runnable {
    override fun run() {

    decorator.loadingSpinnerFrame?.visibility = View.VISIBLE
	}
}
