// Joins Retrofit converter-gson 2.9.0's shrunk names (z.g0.a = retrofit2.converter.gson) to the real library.
package z.g0.a

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory

/** `a(gson)` = `GsonConverterFactory.create(gson)`. */
fun a(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)
