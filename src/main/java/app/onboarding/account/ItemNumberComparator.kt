package app.onboarding.account

import app.analytics.digitsOnly

// Orders list items by the numeric value of their account number.
class ItemNumberComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        // Casts both items; toInt fails when digitsOnly leaves no digits or the number exceeds Int
        // range.
        return compareValues((p0 as AccountNicknameListItem).accountNumber.digitsOnly().toInt(), (p1 as AccountNicknameListItem).accountNumber.digitsOnly().toInt())
    }
}
