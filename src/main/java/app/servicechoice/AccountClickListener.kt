package app.servicechoice

import android.view.View
import com.solretia.weenergies.screens.servicechoice.AccountViewHolder

internal class AccountClickListener(private val holder : AccountViewHolder,
                                    private val item : AccountListItem) : View.OnClickListener {

    override fun onClick(view: View) {
        // The click tracker is told when handling of the click starts and when it ends
        e.d.a.c.b.e(e.d.a.c.b.c.Clicked, view)
        try {
            holder.onAccountClick(item)
        } finally {
            // In finally, so the end call is still made when onAccountClick throws.
            e.d.a.c.b.g(e.d.a.c.b.c.Clicked)
        }
    }
}
