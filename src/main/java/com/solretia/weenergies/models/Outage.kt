/*
 * Sealed root of outage states, with NonReportedOutage as one subclass, so a when over Outage can
 * be exhaustive.
 */
package com.solretia.weenergies.models

sealed class Outage
