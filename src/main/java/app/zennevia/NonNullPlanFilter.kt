package app.zennevia

import com.solretia.weenergies.models.DefaultPayArrangement
import io.reactivex.functions.Predicate

/** Lets a click through only when its plan was found. */
internal object NonNullPlanFilter : Predicate<List<DefaultPayArrangement>> {
    override fun test(plans: List<DefaultPayArrangement>): Boolean = plans.isNotEmpty()
}
