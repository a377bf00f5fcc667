package app.zennevia

import app.account.domain.DataError
import arrow.core.Either
import com.solretia.weenergies.models.DefaultPayArrangement
import io.reactivex.functions.Function

/** The offered plans with this id: one, or none when the list no longer has it (or failed). */
internal class PlanByIdMapper(private val id: Int) :
    Function<Either<DataError, List<DefaultPayArrangement>>, List<DefaultPayArrangement>> {
    override fun apply(plans: Either<DataError, List<DefaultPayArrangement>>): List<DefaultPayArrangement> =
        when (plans) {
            is Either.Right -> plans.b.filter { it.id == id }
            is Either.Left -> emptyList()
        }
}
