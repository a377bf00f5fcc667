// Joins Retrofit 2.9.0's shrunk names (z = retrofit2) to the real library.
package z

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit

typealias a0_2 = Retrofit
typealias z_2<T> = Response<T>

val Response<*>.a: okhttp3.Response get() = raw()

fun Response<*>.a(): Boolean = isSuccessful

val <T> Response<T>.b: T? get() = body()

val Response<*>.c: ResponseBody? get() = errorBody()
