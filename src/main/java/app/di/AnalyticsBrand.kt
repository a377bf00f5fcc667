package app.di

import app.analytics.forwarding.MainView

/** Sets the "brand" user property on every analytics service; the other properties stay as they are. */
fun MainView.setBrand(brandName: String) =
    showEditForm(null, null, brandName, null, null, null, null, null, null, null, null, null, null, null, null)
