// Joins Retrofit 2.9.0's shrunk names (z.h0 = retrofit2.http) to the real annotations.
package z.h0

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

typealias a = Body
typealias b = DELETE
typealias f = GET
typealias k = Headers
typealias n_2 = PATCH
typealias o_2 = POST
typealias p_2 = PUT
typealias s_2 = Path
typealias t_2 = Query
