// Joins Gson 2.8.6's shrunk names (e.f.c.c0 = com.google.gson.reflect) to the real library.
@file:Suppress("UNCHECKED_CAST")

package e.f.c.c0

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** `a<T>(type)` = `TypeToken.get(type)` (the constructor it stands for is package-private). */
fun <T> a(type: Type): TypeToken<T> = TypeToken.get(type) as TypeToken<T>
