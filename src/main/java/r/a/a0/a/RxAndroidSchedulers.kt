// Joins the shrunk name of io.reactivex.android.schedulers.AndroidSchedulers (RxAndroid 2.1.1) and its member.
package r.a.a0.a

object a {
    @JvmStatic fun a(): io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
}
