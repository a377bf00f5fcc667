package com.solretia.weenergies.utils.livedata

/** The screens' live data over a publisher, under the package some screens import it from. */
typealias PublisherLiveData<T> = app.data.live.PublisherLiveData<T>

/** Live data over a Single, under the package some screens import it from. */
typealias SingleLiveData<T> = app.data.live.SingleLiveData<T>

/** Live data over a Flowable, under the name the appointment screen uses. */
typealias FlowableLiveData<T> = app.data.live.PublisherLiveData<T>
