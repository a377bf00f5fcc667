package app.notifications.preferences

import app.ui.model.UiContactInfoActionList
import com.solretia.weenergies.screens.settings.user.notifications.BaseNotificationTypeFragment
import io.reactivex.functions.Function

/**
 * Pairs the first value, as an Int, with the current contacts state.
 */
class PairWithContacts(
    fragment: BaseNotificationTypeFragment,
    val contactsState: UiContactInfoActionList
) : Function<Pair<Number, Any?>, Pair<Int, UiContactInfoActionList>> {
    /**
     * toInt truncates non-integer numbers, e.g. 12.9 becomes 12; the pair's second element is
     * dropped.
     */
    override fun apply(pair: Pair<Number, Any?>) = pair.first.toInt() to contactsState
}
