/*
 * Describes the JSON body of a service-plan enrollment request. Gson writes each property under
 * its SerializedName key, and the chosen add-ons go out as a list under Addons. A second
 * constructor lets the form-filling step build the body from its own field names.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * WorkPhone, MobilePhone, PromoCode and QuestionComments have empty defaults, so callers may leave
 * them out. The secondary constructor passes only the other twelve values, by name, so those four
 * always keep their defaults when it is used.
 */
data class ServiceChoiceEnrollBodyContent(
    @SerializedName("Notes") val notes: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Address") val address: String,
    @SerializedName("City") val city: String,
    @SerializedName("State") val state: String,
    @SerializedName("ZIP") val zipCode: String,
    @SerializedName("AccountNumber") val accountNumber: String,
    @SerializedName("ContactBy") val contactBy: String,
    @SerializedName("Email") val email: String,
    @SerializedName("HomePhone") val homePhone: String,
    @SerializedName("WorkPhone") val workPhone: String = "",
    @SerializedName("MobilePhone") val mobilePhone: String = "",
    @SerializedName("ServiceChoicePlan") val serviceChoicePlan: String,
    @SerializedName("PromoCode") val promoCode: String = "",
    @SerializedName("QuestionComments") val questionComments: String = "",
    @SerializedName("Addons") val addOns: List<ServiceChoiceEnrollAddOnItem>
) {
    /** The service plan's contact step (EnrollmentBodyFactory) fills the form under these names. */
    constructor(
        customerRequested: String,
        customerNumber: String,
        serviceAddress: String,
        serviceCity: String,
        serviceState: String,
        serviceZip: String,
        mainPhoneNumber: String,
        listPreference: String,
        listEmail: String,
        listPhone: String,
        planName: String,
        addOns: List<ServiceChoiceEnrollAddOnItem>
    ) : this(
        notes = customerRequested, name = customerNumber, address = serviceAddress, city = serviceCity,
        state = serviceState, zipCode = serviceZip, accountNumber = mainPhoneNumber, contactBy = listPreference,
        email = listEmail, homePhone = listPhone, serviceChoicePlan = planName, addOns = addOns
    )
}
