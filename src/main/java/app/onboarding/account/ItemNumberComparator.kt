package app.onboarding.account

import app.analytics.digitsOnly

// Orders list items by the numeric value of their account number.
class ItemNumberComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        // Casts both items; an account number with no digits sorts before any numbered one.
        return compareValues((p0 as AccountNicknameListItem).accountNumber.digitsOnly().toBigIntegerOrNull(), (p1 as AccountNicknameListItem).accountNumber.digitsOnly().toBigIntegerOrNull())
    }
}
