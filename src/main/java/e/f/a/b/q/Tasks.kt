// Joins e.f.a.b.q (shrunk com.google.android.gms.tasks) to the real play-services-tasks classes.
package e.f.a.b.q

import com.google.android.gms.tasks.Task

typealias h<TResult> = Task<TResult>
