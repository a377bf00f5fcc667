package app.autopay.enrollment

import app.common.DateFormatter2
import app.common.ResourceText
import app.makepayment.PaymentDate
import app.makepayment.PaymentDateOption
import org.threeten.bp.LocalDate

/**
 * The dates beside the chooser's three options, in the order today, due date, other date: the
 * other date shows only once one is chosen.
 */
class LabelTripleBuilder(private val model: AutopayViewModel) :
    (LocalDate?, PaymentDate) -> Triple<ResourceText, ResourceText, ResourceText> {
    override fun invoke(dueDate: LocalDate?, selected: PaymentDate) = Triple(
        ResourceText.ofText(DateFormatter2.formatDate(model.today)),
        dueDate?.let { ResourceText.ofText(DateFormatter2.formatDate(it)) } ?: ResourceText.EMPTY,
        if (selected.type == PaymentDateOption.OTHER_DATE) ResourceText.ofText(DateFormatter2.formatDate(selected.date)) else ResourceText.EMPTY
    )
}
