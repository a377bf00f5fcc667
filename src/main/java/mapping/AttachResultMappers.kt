package mapping

import app.account.domain.DataError
import app.account.domain.dataModel
import arrow.core.Either
import com.solretia.weenergies.models.AttachedProfile
import io.reactivex.functions.Function
import z.f0.a.c

/** Turn the responses of the account attach calls into results. */
object AttachResultMappers {
    /** The answer of attaching a further account to the online profile. */
    val ATTACH_RESULT: Function<c<AttachedProfile>, Either<DataError, AttachedProfile>> =
        Function { it.dataModel() }

    /** The answer of creating the online profile with its first account. */
    val ATTACH_TO_PROFILE_RESULT: Function<c<AttachedProfile>, Either<DataError, AttachedProfile>> =
        Function { it.dataModel() }
}
