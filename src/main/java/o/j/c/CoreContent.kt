// Joins o.j.c (shrunk androidx.core.content) to the real androidx.core classes.
package o.j.c

import androidx.core.content.FileProvider

typealias b = FileProvider
