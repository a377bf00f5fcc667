/*
 * Wraps the enrollment content under the JSON key ServiceChoiceEmail.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class ServiceChoiceEnrollBody(
    @field:SerializedName("ServiceChoiceEmail")
    val content: ServiceChoiceEnrollBodyContent
)
