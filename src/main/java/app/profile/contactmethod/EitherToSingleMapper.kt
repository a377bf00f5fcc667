/*
 * Adapts a contact method result for flatMap. A Left is passed on unchanged in a Single, and a
 * Right list is converted by ContactMethodListMapper.
 */
package app.profile.contactmethod

import app.ui.model.ContactListItem
import arrow.core.Either
import com.solretia.weenergies.models.ContactMethod
import io.reactivex.Single
import io.reactivex.functions.Function

internal class EitherToSingleMapper<L> : Function<Either<L, List<ContactMethod>>, Single<Either<L, List<ContactListItem>>>> {
    override fun apply(either: Either<L, List<ContactMethod>>): Single<Either<L, List<ContactListItem>>> =
        either.fold(
            { Single.just(Either.Left(it)) },
            { Single.just(it).map(ContactMethodListMapper()) }
        )
}
