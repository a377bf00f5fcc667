/*
 * Subclass of e0 fixed to OverviewViewModel; it adds no members.
 */
package com.solretia.weenergies.screens.overview

import app.overview.cards.OverviewViewModel
import y.a.a.e0

class PresenterHolder : e0<OverviewViewModel>()
