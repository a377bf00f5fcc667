package app.client.core.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.wecenergygroup.wps.R

/**
 * Puts the fragment made by fragmentFactory in the screen's fragment container in place of the
 * current one, sliding in from the right while the old one leaves to the left; Back returns to
 * the previous step. The factory is called only when the transaction is built.
 */
fun FragmentActivity.replaceFragmentSlideLeft(tag: String, fragmentFactory: () -> Fragment) {
    val manager = supportFragmentManager
    val transaction = manager.beginTransaction()
    if (manager.findFragmentById(R.id.fragment_container) != null) {
        transaction.setCustomAnimations(
            R.anim.client_slide_in_right,
            R.anim.client_slide_out_left,
            R.anim.client_slide_in_left,
            R.anim.client_slide_out_right
        )
        transaction.addToBackStack(tag)
    }
    transaction.replace(R.id.fragment_container, fragmentFactory(), tag)
    transaction.commit()
}
