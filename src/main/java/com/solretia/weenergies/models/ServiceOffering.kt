/*
 * A Serializable offering: its description and a price that may be null.
 */
package com.solretia.weenergies.models

import java.io.Serializable

data class ServiceOffering(val description: String, val price: Double?) : Serializable
