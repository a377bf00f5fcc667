/*
 * View model whose only member is the overview navigator, for promote cards.
 */
package app.overview.cards

import app.base.BaseViewModel

class PromoteCardNavigationViewModel(
    val navigator: OverviewViewModel.OverviewNavigator
) : BaseViewModel<PromoteCardNavigationViewModel>()
