package com.solretia.weenergies.screens.paymentoptions.autopay

import app.base.BaseViewModel
import app.data.live.RxLiveData

/** The view model's live data kept under [tag] ([BaseViewModel.getOrCreateBinding]), made by [source] the first time. */
fun BaseViewModel<*>.get(tag: String, source: () -> RxLiveData<*>): RxLiveData<*> = getOrCreateBinding(tag, source)
