/*
 * Lists three enrollment states: enrolled, not enrolled, or pending.
 */
package com.solretia.weenergies.models

enum class EnrolledState {
    ENROLLED, NOT_ENROLLED, PENDING
}
