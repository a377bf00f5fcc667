package app.main.ui.screens.settings.user.legal

import com.solretia.weenergies.screens.settings.user.legal.LegalActivity
import settings.legal.LinkDismissAction
import settings.legal.PrivacyPolicyLink
import settings.legal.TermsLink

/** The legal screen's links under the names its binding taps them by. */
class VersionClickAction(activity: LegalActivity) : () -> Unit by LinkDismissAction(activity)

class PrivacyPolicyClickAction(activity: LegalActivity) : () -> Unit by PrivacyPolicyLink(activity)

class TermsAndConditionsClickAction(activity: LegalActivity) : () -> Unit by TermsLink(activity)
