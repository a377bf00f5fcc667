package com.solretia.weenergies.utils.livedata

/** The screens' live data over a publisher, under the package some screens import it from. */
typealias PublisherLiveData<T> = app.data.live.PublisherLiveData<T>
