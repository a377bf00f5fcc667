/*
 * Declares one shared EnergyEfficiencyCard instance for promoting efficiency.
 */
package com.solretia.weenergies.models

object PromoteEfficiencyCard : EnergyEfficiencyCard("")
