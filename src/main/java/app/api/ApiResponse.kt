package app.api

/** A backend answer as Retrofit's RxJava 2 adapter gives it: the response, or the failure of the call. */
typealias ApiResponse<T> = retrofit2.adapter.rxjava2.Result<T>
