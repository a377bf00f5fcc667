/*
 * Holds a BehaviorProcessor, which replays the latest contextual card value to each new
 * subscriber.
 */
package app.cardcache.impl

import app.account.domain.DataError
import com.solretia.weenergies.models.ContextualCardState
import io.reactivex.processors.BehaviorProcessor

class ContextualCardsHolder {
    val subject: BehaviorProcessor<p.b.a<DataError, ContextualCardState>> =
        BehaviorProcessor.create()
}
