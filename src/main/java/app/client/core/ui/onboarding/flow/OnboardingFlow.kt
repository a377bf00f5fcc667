package app.client.core.ui.onboarding.flow

import app.client.core.screen.AppError

/**
 * The onboarding flow as the onboarding screen sees it: what it puts out, step by step.
 */
interface OnboardingFlow {
    val outputs: Outputs

    interface Outputs {
        /** The result of starting the flow; the screen then shows its first step. */
        val startResult: y.b.a<p.b.a<AppError, Unit>>
    }
}

/**
 * Moves an onboarding flow on from one step to the next.
 */
interface OnboardingFlowHandler

/**
 * The sign-in that leads into onboarding.
 */
interface LoginFlow
