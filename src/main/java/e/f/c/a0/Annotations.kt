// Joins Gson 2.8.6's shrunk names (e.f.c.a0 = com.google.gson.annotations) to the real annotations.
package e.f.c.a0

import com.google.gson.annotations.SerializedName

typealias b = SerializedName
