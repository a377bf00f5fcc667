/*
 * Turns a plan, an account and an optional customer into the account id paired with an enrollment
 * body. It writes to the two shared references from ContactSubmitAction: the contact method that
 * was not chosen is blanked before both values are copied into the body. Add-ons come from the
 * view model's addOnsSubject. Missing optional fields fall back to empty strings.
 */
package app.servicechoice

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Customer
import com.solretia.weenergies.models.ServiceChoiceEnrollAddOnItem
import com.solretia.weenergies.models.ServiceChoiceEnrollBody
import com.solretia.weenergies.models.ServiceChoiceEnrollBodyContent
import com.solretia.weenergies.models.ServiceChoicePlan
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.analytics.digitsOnly
import arrow.core.Either
import p.b.i
import p.b.value

class EnrollmentBodyFactory(
        private val viewModel: PlanEnrollmentViewModel,
        private val email: Ref.ObjectRef<String>,
        private val phoneNumber: Ref.ObjectRef<String>
    ) : (ServiceChoicePlan, Account, Customer?) -> Pair<String, ServiceChoiceEnrollBody> {
        override operator fun invoke(plan: ServiceChoicePlan, account: Account, customer: Customer?): Pair<String, ServiceChoiceEnrollBody> {
            // Only the chosen contact method is sent; the other one is cleared.
            val contactMethod = if (viewModel.contactTypeSubject.value == ContactMethod.PHONE_NUMBER) {
                email.element = ""
                "Phone Number"
            } else {
                phoneNumber.element = ""
                "Email"
            }
            val customerRequested = "CUSTOMER INDICATED A PREFERENCE TO BE CONTACTED BY ${contactMethod.toUpperCase(Locale.getDefault())}"
            val result = viewModel.addOnsSubject.value
            // A null or Left add-ons value yields an empty list. Each Right item without a price
            // is sent at 0.0.
            val addOns = if (result != null) when(result) {
                is Either.Left -> listOf<ServiceChoiceEnrollAddOnItem>()
                is Either.Right -> {
                    result.i.map {
                        ServiceChoiceEnrollAddOnItem( it.description, it.price ?: 0.0 )
                    }.toList()
                }
            } else {
                listOf()
            }

            val body = ServiceChoiceEnrollBody(
                    ServiceChoiceEnrollBodyContent(
                            customerRequested = customerRequested,
                            customerNumber = (customer?.customerId ?: ""),
                            serviceAddress = Regex("[^A-Za-z0-9 ]").replace(account.displayAddress, ""),
                            serviceCity = (account.cityName ?: ""),
                            serviceState = (account.state ?: ""),
                            serviceZip = (account.zipCode ?: ""),
                            mainPhoneNumber = account.number.digitsOnly(),
                            listPreference = contactMethod,
                            listEmail = email.element,
                            listPhone = phoneNumber.element,
                            planName = plan.name,
                            addOns =  addOns
                    )
            )
            // The id is returned with the body so the next step in the chain receives both.
            return account.id to body
        }
    }
