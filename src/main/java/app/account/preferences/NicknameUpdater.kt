/*
 * Saves a nickname for an account and yields a result whose value is that nickname. invoke calls
 * the repository's setNickname with the key's accountKey and isPrimary and the mapper's nickname,
 * applies the owner's scheduler through RxHelpers, then hands NicknameUpdateContext to n and a
 * lambda to j. Repository, scheduler and nickname all come from the mapper.
 */
package app.account.preferences

import app.account.domain.DataError
import app.util.rx.RxHelpers
import com.solretia.weenergies.models.AccountKey
import p.b.a
import r.a.d0.j
import r.a.e0.e.f.t_2
import r.a.u_2
import p.b.d
import r.a.Rx.d
import r.a.Rx.j
import r.a.Rx.n

internal class NicknameUpdater(mapper: NicknameUpdateMapper) : (AccountKey) -> u_2<a<DataError, String>> {
    private val mapper = mapper
    override fun invoke(p1: AccountKey): u_2<a<DataError, String>> {
        return RxHelpers
            .applyScheduler(mapper.owner.repository.setNickname(p1.accountKey, mapper.nickname, p1.isPrimary), mapper.owner.scheduler)
            .n(NicknameUpdateContext())
            // Runs the follow-up on the data store, then emits the mapped result.
            .j(j<a<DataError, String>, u_2<a<DataError, String>>> { result ->
                e.f.a.c.a.p(mapper.owner.repository).d(t_2(result))
            })
    }

    // Replaces the value of the update result with the new nickname.
    inner class NicknameUpdateContext : j<a<DataError, Unit>, a<DataError, String>> {
        /**
         * Reads mapper.nickname on each access rather than storing a copy.
         */
        val nickname: String
            get() = mapper.nickname

        override fun apply(p1: a<DataError, Unit>): a<DataError, String> {
            return p1.d(IdSelector(this))
        }
    }
}
