package app.outage.report

import com.solretia.weenergies.screens.outages.GasLeakTipsFragment
import io.reactivex.functions.Consumer
import arrow.core.Either as Result

/**
 * Opens the given link when the emitted value is true.
 * @param fragment The fragment that hosts the view model
 * @param url The web page to be loaded
 */
internal class ExternalLinkConsumer<T>(private val fragment: GasLeakTipsFragment, private val url: String) :
    Consumer<Boolean> {
    /**
     * A false emission is ignored. Each true emission sends the same url on openLink again.
     */
    override fun accept(t: Boolean) {
        if (t) fragment.refreshViewModel.run { events.openLink.onNext(Result.Right(url)) }
    }
}
