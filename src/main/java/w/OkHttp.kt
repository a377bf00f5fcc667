// Joins OkHttp 4.9.1's shrunk names (w = okhttp3) and its renamed members to the real library.
package w

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

typealias b0 = OkHttpClient

val OkHttpClient.Builder.c_3: MutableList<Interceptor> get() = interceptors()

val OkHttpClient.Builder.d_4: MutableList<Interceptor> get() = networkInterceptors()

val HttpUrl.g: List<String> get() = pathSegments

val HttpUrl.j_2: String get() = toString()

val Request.b: HttpUrl get() = url

val Response.h: Request get() = request

val Response.j_2: String get() = message

val Response.k: Int get() = code

fun ResponseBody.c(): MediaType? = contentType()

fun ResponseBody.d(): String = string()
