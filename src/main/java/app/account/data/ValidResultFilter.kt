package app.account.data

import com.solretia.weenergies.models.AccountKey
import io.reactivex.functions.Predicate
import p.b.b
import p.b.a

// Lets failures through, and successes only when they hold a key.
internal object ValidResultFilter : Predicate<p.b.a<*, AccountKey?>> {
    override fun test(either: p.b.a<*, AccountKey?>): Boolean {
        // Short-circuits: NonNullKeyPredicate runs only when b() returns false.
        return either.b() || either.a(NonNullKeyPredicate)
    }
}
