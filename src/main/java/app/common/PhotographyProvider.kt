package app.common

/** The seasonal background photography of the sign-in and onboarding screens. */
typealias PhotographyProvider = DateTimeWrapper
