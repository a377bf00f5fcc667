package app.client.core.ui.onboarding.viewmodel

/**
 * The state the onboarding screen shows.
 */
interface OnboardingUiState
