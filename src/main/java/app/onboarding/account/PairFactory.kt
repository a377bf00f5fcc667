/*
 * Joins a nickname list and an index into a Pair, the shape that ProgressObserver destructures.
 */
package app.onboarding.account

private object PairFactory : (List<AccountNicknameListItem>, Int) ->
    Pair<List<AccountNicknameListItem>, Int> {
    override fun invoke(nicknames: List<AccountNicknameListItem>, index: Int) :
        Pair<List<AccountNicknameListItem>, Int> {
        return Pair(nicknames, index)
    }
}
