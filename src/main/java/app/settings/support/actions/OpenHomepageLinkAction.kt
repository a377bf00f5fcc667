/*
 * Requests the website homepage by emitting its string resource id as a successful result on the
 * support view model's link subject.
 */
package app.settings.support.actions

import app.base.uiModelSuccess
import com.solretia.weenergies.screens.settings.user.support.SupportActivity
import com.wecenergygroup.wps.R

class OpenHomepageLinkAction(private val activity: SupportActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel
                .subjects.linkSubject
                .onNext(R.string.support_website_homepage_link.uiModelSuccess)
    }
}
