package app.payment.summary

import com.solretia.weenergies.models.PaymentArrangementDetails

/** The payment arrangement card's body text for the arrangement's details (a loaded value). */
internal object ContextualCardService : (Any) -> Any {
    override fun invoke(details: Any): Any = ArrangementBodyTextMapper(details as PaymentArrangementDetails)
}
