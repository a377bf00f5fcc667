package app.base

import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein

class KodeinFallbackProvider(private val screen: BindableScreen, private val getKodein: () -> Kodein?) : () -> Kodein {
    override fun invoke(): Kodein {
        return getKodein() ?: run {
            // No Kodein from the screen's owner: use the closest one of the root view's context
            val kodein by closestKodein(ViewContextProvider(screen.rootViewProvider))
            // Reading the delegate resolves it here, so the root view must already exist.
            kodein
        }
    }
}
