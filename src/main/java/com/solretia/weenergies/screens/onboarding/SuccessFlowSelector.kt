/*
 * Maps a NotificationViewModel.NotificationStreams to its permissionResults property, an a of
 * Result<ErrorType, Boolean>, as a one-argument function object.
 */
package com.solretia.weenergies.screens.onboarding

import app.base.ErrorType
import app.onboarding.notifications.NotificationViewModel
import kotlin.jvm.internal.Lambda
import y.b.a
import p.b.a as Result

object SuccessFlowSelector : Lambda<a<Result<ErrorType, Boolean>>>(1),
  (NotificationViewModel.NotificationStreams) -> a<Result<ErrorType, Boolean>> {
  override fun invoke(receiver: NotificationViewModel.NotificationStreams): a<Result<ErrorType, Boolean>> = receiver.permissionResults
}
