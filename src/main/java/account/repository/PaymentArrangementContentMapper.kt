/*
 * Maps a nullable payment arrangement details response to PaymentArrangementContent and returns
 * null when the response or its paymentArrangementDetails is null. Most nullable fields fall back
 * to zero, false or an empty list, while a few are passed through as they are, including
 * recentInfo's status and installment list.
 */
package account.repository

import com.solretia.weenergies.models.DefaultPayArrangement
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementContent
import com.solretia.weenergies.models.PaymentArrangementDetailsResponse

internal object PaymentArrangementContentMapper : (PaymentArrangementDetailsResponse?) -> PaymentArrangementContent? {
            override fun invoke(response: PaymentArrangementDetailsResponse?): PaymentArrangementContent? {

                // run makes the details object the receiver, so the bare names below are its
                // fields.
                return response?.paymentArrangementDetails?.run {
                    // Takes the first installment that is not for a down payment. For installments
                    // [down payment 50.0, regular 25.0] it yields 25.0, and it yields 0.0 when the
                    // list is missing or holds only down-payment entries.
                    val nextInstallmentAmount =
                            recentInfo?.installmentList?.firstOrNull { !it.isForDownPayment }?.amount ?: 0.0
                    PaymentArrangementContent(
                            isEligible,
                            recentInfo?.isFixedPayArrangement ?: false,
                            winterProtectionPlanMessageEnabled,
                            coldWeatherRuleMessageEnabled,
                            isCustomTermsEnabled,
                            currentAmountDue?.toDouble() ?: 0.0,
                            minimumDownPaymentAmount,
                            downPaymentDueDate!!,
                            defaultOptions?.map {
                                DefaultPayArrangement(it.count, it.amount, it.count, it.isBestOffer)
                            } ?: emptyList(),
                            maximumInstallments,
                            ineligibilityReasons ?: emptyList(),
                            recentInfo?.status,
                            nextInstallmentAmount,
                            maximumInstallmentAmount,
                            recentInfo?.installmentList,
                            recentInfo?.pastDueBalance ?: 0.0,
                            recentInfo?.outstandingBalance ?: 0.0,
                            recentInfo?.remainingInstallmentCount ?: 0,
                            appealTerms?.mapNotNull {
                                // mapNotNull drops appeal terms whose paymentAgreementTerm is
                                // null, and a missing appealTerms gives an empty list.
                                it.paymentAgreementTerm
                            } ?: emptyList(),
                            defaultInstallmentAmount ?: 0.0,
                            defaultNoOfInstallments
                    )
                }
            }
        }
