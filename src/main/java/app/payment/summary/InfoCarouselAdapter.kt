/*
 * Adapter for the info carousel cards. Each submit resolves every card body to a string and keeps
 * the longest one, which is passed to every view holder it creates.
 */
package app.payment.summary

import android.content.Context
import android.view.ViewGroup
import app.common.BaseListAdapter
import app.common.getString
import com.solretia.weenergies.screens.paymentoptions.InfoCarouselViewHolder

class InfoCarouselAdapter(private val context: Context) : BaseListAdapter<InfoCarouselCard, Int, InfoCarouselViewHolder>(CardIndexProperty) {

    private var longestText = ""

    override fun submitList(list: List<InfoCarouselCard>?) {
        // A null or empty list yields an empty string. Ties keep the first longest body; for
        // bodies "ab", "abc" and "xyz" the result is "abc".
        longestText = list
            ?.map { carouselCard ->
                context.getString(carouselCard.body)
            }
            ?.maxByOrNull { text ->
                text.length
            }
            ?: ""
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: InfoCarouselViewHolder, position: Int) = holder.bind(getItem(position))

    /**
     * A holder keeps the longestText it was built with, so holders created before a later submit
     * do not see its longer text.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InfoCarouselViewHolder(parent, longestText)
}
