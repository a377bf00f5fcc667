package app.onboarding.account

/** The step of the account setup form that the number field checks against: one of the two input steps. */
typealias VerificationStep = InputStep

/** The step asking for the last 4 digits (4 digits, the account number shown as the other way in). */
internal typealias AccountNumberLengthStep = Last4SsnStep
