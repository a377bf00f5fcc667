/*
 * Binds PaymentRepository to a GoogleWalletRepository built from a dependency the container
 * resolves. Also registers a tagged Google Pay PaymentMethod whose label comes from the
 * Application's string resources.
 */
package app.di

import android.app.Application
import app.account.domain.PaymentRepository
import account.repository.GoogleWalletRepository
import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.models.PaymentMethod
import com.wecenergygroup.wps.R
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

internal class GooglePayModule(
    private val appContext: Application
) : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) = with(builder) {
        bind<PaymentRepository>() with singleton {
            GoogleWalletRepository(instance())
        }

        // This entry has the fixed id "-35000" and CardType.GOOGLE_PAY. A lookup must name the
        // TAG_GOOGLE_PAY_PAYMENT_METHOD tag to get it.
        bind<PaymentMethod>("TAG_GOOGLE_PAY_PAYMENT_METHOD") with singleton {
            PaymentMethod(
                "-35000",
                appContext.getString(R.string.google_pay),
                cardType = CardType.GOOGLE_PAY
            )
        }
    }
}
