/*
 * Empty subclass of e0 typed OutageCardViewModel?, declared with no members of its own.
 */
package com.solretia.weenergies.screens.dashboard

import app.overview.cards.OutageCardViewModel
import y.a.a.e0

internal class ListStateRef : e0<OutageCardViewModel?>()
