/*
 * True when at least one display message is present; an empty list gives false.
 */
package app.zennevia

import com.solretia.weenergies.models.DisplayMessage

internal object NonEmptyReasonPredicate : (List<DisplayMessage>) -> Boolean {
    override fun invoke(reasons: List<DisplayMessage>): Boolean {
        return !reasons.isEmpty()
    }
}
