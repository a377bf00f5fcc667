package app.client.core.ui.onboarding

/**
 * What the onboarding screens do with the user's accounts, as one use case the screen looks up.
 */
interface OnboardingUseCase
