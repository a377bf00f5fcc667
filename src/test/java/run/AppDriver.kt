package run

import app.settings.PreferenceSettings
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendStandIn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.plugins.RxJavaPlugins
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

/**
 * Drives the app under Robolectric as a user and a device would: the host's part of the start
 * command (StartApp) and of the job tests. It starts the backend stand-in (stubs/backend) on
 * 127.0.0.1 and trusts its certificate, installs a fake browser and dialer, launches the launcher activity and
 * performs steps, keeping the activity stack itself. It plays the browser (`signin` hands the user's
 * credentials to the stand-in's authorize page and the redirect back to AppAuth), the web view's engine and the clock (the
 * main looper's clock runs along with real time while RxJava's threads work).
 *
 * Steps, one a line (# starts a comment):
 *   tap <view id name | visible text>      type <view id name | hint | outer_id/inner_id> <text>
 *   back                                   wait <ms>
 *   key <KeyEvent name, e.g. MENU>        relaunch (closes every screen, starts the launcher again)
 *   signin <email> <password> [name=value ...]   (also for the signup / change-password pages)
 *   show                                   (prints and draws the screen once more)
 *   start <activity class>                 (opens an activity by name, as the shell's "am start")
 *   config <key> <value>                   (sets a value on the Remote Config stand-in's server; fetches bring it in)
 *   fingerprint                            (the device has a fingerprint enrolled, so biometric sign-in is offered)
 *   finger match | finger nomatch          (the user's finger on the biometric prompt shown: a match or a non-match)
 *   network off | network on               (turns the device's network off or on)
 *   push <key>=<value> [| <key>=<value> ...] (a push message with this data, delivered to the app's messaging service)
 */
/**
 * [tourSeen]: the user has already answered the dashboard's app tour prompt on this device, so it
 * doesn't come up over the screen a test drives.
 */
class AppDriver(private val output: Boolean = true, private val tourSeen: Boolean = false) : AutoCloseable {

    private class Entry(val controller: ActivityController<out Activity>?, val intent: Intent, val name: String) {
        var state = "created"
        val activity: Activity? get() = controller?.get()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Entry>()
    private val running = AtomicInteger()
    private var browserUrl: Uri? = null
    private var stepNo = 0
    private var toasts = 0
    private val outDir = File("target/run")

    val server: BackendStandIn = BackendStandIn.fromSeed().start()

    /** The activity on top, or null when the browser or nothing is. */
    val activity: Activity? get() = top()?.activity

    /** What the browser, dialer or share sheet on top was opened with, or null when an activity or nothing is on top. */
    @Suppress("DEPRECATION")
    val externalUri: Uri? get() = top()?.takeIf { it.controller == null }?.intent?.let { it.data ?: it.getParcelableExtra(Intent.EXTRA_STREAM) }

    /** The name of what is on top: an activity's simple name, "Browser", "Dialer", "Share" or "none". */
    val screen: String get() = top()?.name ?: "none"

    /** Starts the app from its launcher, with the device's parts in place. */
    fun open(): AppDriver {
        if (output) { outDir.mkdirs(); outDir.listFiles()?.forEach { it.delete() } }
        if (System.getProperty("run.debug") != null) ShadowLog.stream = System.out
        trust(server.clientContext())
        // The app's Remote Config values are this run's server's, not an earlier run's in this process.
        FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        RxJavaPlugins.setScheduleHandler { r ->
            Runnable {
                running.incrementAndGet()
                try { r.run() } finally { running.decrementAndGet() }
            }
        }
        installBrowser()
        startProviders()
        if (tourSeen) PreferenceSettings(app).setSetupAppTour(true)
        // A user who taps is in touch mode: views that only keyboards focus hold no focus then.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        launch()
        settle()
        report("start")
        return this
    }

    /** Performs one step and waits until the app is idle; prints and draws the screen after it. */
    fun step(line: String) {
        if (output) println(">> $line")
        val failure = runCatching { perform(line); settle() }.exceptionOrNull()
        report(line.substringBefore(' '))
        if (failure != null) {
            if (output) println("!! step failed: $failure")
            throw AssertionError("Step '$line' failed", failure)
        }
    }

    fun steps(vararg lines: String) = lines.forEach(::step)

    /**
     * The visible texts of the screen on top (a showing dialog's last); with [icons], a text that
     * draws an icon from a drawable resource in it (a label) names it after the text: "... [icon: name]",
     * and a checked switch or check box is followed by " [on]".
     */
    fun texts(icons: Boolean = false): List<String> {
        val texts = ArrayList<String>()
        roots().reversed().forEach { root ->
            val views = ArrayList<View>()
            collect(root, views)
            views.filterIsInstance<TextView>().forEach { tv ->
                val t = tv.text?.toString()?.trim().orEmpty().ifEmpty { if (tv is EditText) "[${tv.hint ?: ""}]" else "" }
                val icon = if (icons) iconNames(tv).joinToString("") { " [icon: $it]" } +
                    (if (tv is android.widget.CompoundButton && tv.isChecked) " [on]" else "") else ""
                if (t.isNotEmpty()) texts.add(t.replace('\n', ' ') + icon)
            }
            views.filterIsInstance<android.webkit.WebView>().forEach { texts.addAll(pageTexts(it)) }
        }
        return texts
    }

    /** Plays the web view's engine: the heading and paragraphs of the page it last loaded, as fetched from its address. */
    private fun pageTexts(view: android.webkit.WebView): List<String> {
        val url = shadowOf(view).lastLoadedUrl?.takeIf { it.startsWith("http") } ?: return emptyList()
        val html = runCatching { java.net.URL(url).readText() }.getOrElse { return listOf("(page not loaded: $url)") }
        return Regex("<(h1|p)>(.*?)</\\1>").findAll(html).map { it.groupValues[2] }.toList()
    }

    /** The drawable resources that the text view's image spans draw. */
    private fun iconNames(tv: TextView): List<String> {
        val text = tv.text as? android.text.Spanned ?: return emptyList()
        val field = android.text.style.ImageSpan::class.java.getDeclaredField("mResourceId").apply { isAccessible = true }
        return text.getSpans(0, text.length, android.text.style.ImageSpan::class.java)
            .sortedBy { text.getSpanStart(it) }
            .mapNotNull { span -> field.getInt(span).takeIf { it != 0 }?.let { runCatching { app.resources.getResourceEntryName(it) }.getOrNull() } }
    }

    /** Sets [key] to [value] on the Remote Config server (the backend stand-in), as its console does; the app's next fetch brings it in. */
    fun config(key: String, value: String) {
        if (!server.state.has("remoteConfig")) server.state.add("remoteConfig", com.google.gson.JsonObject())
        server.state.getAsJsonObject("remoteConfig").addProperty(key, value)
    }

    override fun close() {
        RxJavaPlugins.setScheduleHandler(null)
        server.stop()
        // The app's process ends: the next test's app reads its settings anew, and its file provider
        // finds its own folders (FileProvider keeps the folders it found in a static map).
        PreferenceSettings.instance = null
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
            .apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    // ---- the host's parts ----

    /** The stand-in's self-signed certificate is trusted in this JVM (AppAuth and OkHttp). */
    private fun trust(context: SSLContext) {
        SSLContext.setDefault(context)
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
    }

    /**
     * A browser package that AppAuth's BrowserSelector accepts (VIEW + BROWSABLE for http and https),
     * and a dialer for DIAL with a tel: number.
     */
    private fun installBrowser() {
        installPackage("org.standin.browser", "Browser", IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
        installPackage("org.standin.dialer", "Dialer", IntentFilter(Intent.ACTION_DIAL).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("tel")
        })
    }

    private fun installPackage(pkg: String, name: String, filter: IntentFilter) {
        val pm = shadowOf(app.packageManager)
        val component = ComponentName(pkg, "$pkg.${name}Activity")
        val info = PackageInfo().apply {
            packageName = pkg
            versionName = "1.0"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("0123456789abcdef"))
            applicationInfo = ApplicationInfo().apply { packageName = pkg; this.name = name }
        }
        pm.installPackage(info)
        pm.addActivityIfNotPresent(component).exported = true
        pm.addIntentFilterForActivity(component, filter)
    }

    /** Robolectric doesn't create the manifest's content providers itself. */
    @Suppress("UNCHECKED_CAST")
    private fun startProviders() {
        val providers = runCatching {
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        }.getOrNull() ?: return
        providers.forEach { p ->
            runCatching {
                Robolectric.buildContentProvider(Class.forName(p.name) as Class<ContentProvider>).create(p)
                if (System.getProperty("run.debug") != null) println("(provider ${p.name} started)")
            }.onFailure { println("(provider ${p.name} not started: $it)") }
        }
    }

    /** The launcher activity of the merged manifest, or -Dactivity=<class> while there is none. */
    private fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: System.getProperty("activity")?.let { Intent(Intent.ACTION_MAIN).setClassName(app, it) }
            ?: error("The manifest has no MAIN/LAUNCHER activity; name one with -Dactivity=<class>")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        start(intent)
    }

    // ---- activities ----

    private fun top(): Entry? = stack.lastOrNull()

    private fun start(intent: Intent) {
        if (intent.action == Intent.ACTION_CHOOSER) {
            @Suppress("DEPRECATION")
            val shared = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: intent
            @Suppress("DEPRECATION")
            println("(share sheet opened: ${shared.type} ${shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)})")
            pauseTop(stop = true)
            stack.add(Entry(null, shared, "Share"))
            return
        }
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        if (component == null) {
            println("(no activity for $intent)")
            return
        }
        if (component.packageName == "org.standin.browser") {
            browserUrl = intent.data
            println("(browser opened ${intent.data})")
            pauseTop(stop = true)
            stack.add(Entry(null, intent, "Browser"))
            return
        }
        if (component.packageName == "org.standin.dialer") {
            println("(dialer opened ${intent.data})")
            pauseTop(stop = true)
            stack.add(Entry(null, intent, "Dialer"))
            return
        }
        val cls = Class.forName(component.className).asSubclass(Activity::class.java)
        if (System.getProperty("run.debug") != null) println("(start ${cls.simpleName} flags=0x${Integer.toHexString(intent.flags)} stack=${stack.map { it.name + ":" + it.state }})")
        val info = runCatching { app.packageManager.getActivityInfo(component, 0) }.getOrNull()
        val clearTop = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0
        val singleTop = intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 ||
            info?.launchMode in listOf(ActivityInfo.LAUNCH_SINGLE_TOP, ActivityInfo.LAUNCH_SINGLE_TASK, ActivityInfo.LAUNCH_SINGLE_INSTANCE)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (stack.isNotEmpty()) finishEntry(stack.removeAt(stack.size - 1))
        }
        val existing = stack.indexOfLast { it.activity?.javaClass == cls }
        if (existing >= 0 && (clearTop || (singleTop && existing == stack.size - 1))) {
            while (stack.size - 1 > existing) finishEntry(stack.removeAt(stack.size - 1))
            val e = stack[existing]
            if (e.state == "resumed") { e.controller!!.pause(); e.state = "paused" }
            e.controller!!.newIntent(intent)
            resume(e)
            return
        }
        pauseTop(stop = false)
        val below = top()
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.add(Entry(controller, intent, cls.simpleName).apply { state = "resumed" })
        if (below?.controller != null && below.state == "paused") { below.controller.stop(); below.state = "stopped" }
    }

    private fun pauseTop(stop: Boolean) {
        val t = top() ?: return
        val c = t.controller ?: return
        if (t.state == "resumed") { c.pause(); t.state = "paused" }
        if (stop && t.state == "paused") { c.stop(); t.state = "stopped" }
    }

    private fun resume(e: Entry) {
        val c = e.controller ?: return
        if (e.state == "stopped") { c.restart(); e.state = "paused" }
        if (e.state == "paused") { c.resume(); e.state = "resumed" }
    }

    private fun finishEntry(e: Entry) {
        val c = e.controller ?: return
        if (e.state == "resumed") c.pause()
        if (e.state != "stopped") c.stop()
        c.destroy()
        e.state = "destroyed"
    }

    /** Pops finished activities (handing results back) and starts what was asked for, in order. */
    private fun handleActivities(): Boolean {
        var changed = false
        while (true) {
            changed = popFinished() || changed
            val next = shadowOf(app).nextStartedActivity ?: break
            start(next)
            changed = true
        }
        top()?.takeIf { it.state != "resumed" }?.let(::resume)
        return changed
    }

    private fun popFinished(): Boolean {
        var changed = false
        while (true) {
            val finished = stack.indexOfLast { it.activity?.isFinishing == true }
            if (finished < 0) return changed
            val e = stack.removeAt(finished)
            val result = e.activity?.let { shadowOf(it) }
            finishEntry(e)
            val parent = stack.getOrNull(finished - 1)?.activity
            if (parent != null && result != null) {
                runCatching { shadowOf(parent).receiveResult(e.intent, result.resultCode, result.resultIntent) }
            }
            changed = true
        }
    }

    // ---- waiting until the app is idle ----

    /**
     * Runs the main looper, moving its clock along with real time, until nothing ran on RxJava's
     * threads, the looper had nothing due and no activity was started or finished for a while.
     */
    private fun settle(maxMs: Long = 15000, quietMs: Long = 600) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + maxMs
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            looper.idle()
            val changed = handleActivities()
            val busy = running.get() > 0 || changed
            if (busy) quietSince = System.currentTimeMillis()
            if (!busy && System.currentTimeMillis() - quietSince >= quietMs) break
            Thread.sleep(25)
            looper.idleFor(Duration.ofMillis(25))
        }
        looper.idle()
        handleActivities()
    }

    // ---- steps ----

    private fun perform(line: String) {
        val parts = line.split(Regex("\\s+"), limit = 3)
        when (parts[0]) {
            "tap" -> tap(line.substringAfter(' ').trim())
            "type" -> type(parts[1], parts.getOrElse(2) { "" })
            "back" -> back()
            "key" -> key(parts[1])
            // The soft keyboard's action key (Next, Done) on the field that has the focus.
            "ime" -> ime()
            "relaunch" -> { while (stack.isNotEmpty()) finishEntry(stack.removeAt(stack.size - 1)); launch() }
            "wait" -> waitFor(parts[1].toLong())
            "signin" -> signin(line.split(Regex("\\s+")).drop(1))
            "show" -> Unit
            // As the shell's "am start": opens an activity of the app by class name, in the running session.
            // "start <class> name=value ..." puts each pair into the intent as a string extra (as "am start --es").
            "start" -> start(Intent().setClassName(app, parts[1]).apply {
                parts.getOrNull(2)?.split(Regex("\\s+"))?.forEach { pair ->
                    putExtra(pair.substringBefore('='), pair.substringAfter('=', ""))
                }
            })
            "config" -> config(parts[1], parts[2])
            // "backend <email> <account key> <member>": prints what the backend stand-in keeps for that account.
            "backend" -> line.split(Regex("\\s+")).let { (_, email, key, member) ->
                if (output) println("== backend $email $key $member: ${server.account(server.user(email), key).get(member)}")
            }
            "fingerprint" -> org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
                app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
            "finger" -> finger(parts[1] == "match")
            "network" -> network(parts[1] == "on")
            "push" -> push(line.substringAfter(' ').split(" | ").associate { it.substringBefore('=').trim() to it.substringAfter('=').trim() })
            else -> error("Unknown step: $line")
        }
    }

    /**
     * Plays the user's finger on the biometric prompt that the app shows (the framework's prompt, which
     * androidx.biometric's fragment opens): the framework calls the prompt's callback with a match or a non-match.
     */
    private fun finger(match: Boolean) {
        ShadowBiometricPrompt.getCurrentPrompt() ?: error("No biometric prompt is shown")
        if (match) return ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        ShadowBiometricPrompt.failCurrentSessionOnce()
        if (output) println("(biometric prompt: not recognized, try again)")
    }

    private var lostNetwork: android.net.NetworkInfo? = null

    /**
     * Turns the device's network off or on as the system does: the active network goes or comes back,
     * the registered network callbacks hear it and CONNECTIVITY_ACTION is broadcast.
     */
    private fun network(on: Boolean) {
        val manager = app.getSystemService(android.net.ConnectivityManager::class.java)
        val shadow = shadowOf(manager)
        val before = manager.activeNetwork
        if (!on) lostNetwork = lostNetwork ?: manager.activeNetworkInfo
        shadow.setActiveNetworkInfo(if (on) lostNetwork ?: manager.activeNetworkInfo else null)
        shadow.setDefaultNetworkActive(on)
        shadow.networkCallbacks.forEach { if (on) manager.activeNetwork?.let(it::onAvailable) else before?.let(it::onLost) }
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
            .putExtra(android.net.ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on))
    }

    private fun waitFor(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(50))
            handleActivities()
            Thread.sleep(50)
        }
    }

    /** Presses a hardware key by its KeyEvent name without the KEYCODE_ prefix (e.g. MENU). */
    private fun ime() {
        val field = (latestDialog()?.window ?: top()?.activity?.window)?.currentFocus as? TextView
            ?: error("No text field has the focus")
        field.onEditorAction(field.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION)
    }

    private fun key(name: String) {
        val code = KeyEvent.keyCodeFromString("KEYCODE_" + name.uppercase())
        val target = latestDialog()?.window ?: top()?.activity?.window ?: error("No window for key $name")
        target.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        target.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }

    private fun back() {
        val t = top() ?: return
        if (t.controller == null) {
            println("(${t.name.lowercase()} closed)")
            stack.removeAt(stack.size - 1)
            browserUrl = null
            top()?.let(::resume)
            return
        }
        latestDialog()?.let { it.onBackPressed(); return }
        @Suppress("DEPRECATION")
        t.activity!!.onBackPressed()
    }

    /** The roots to search and draw: the showing dialog's window first, then the activity's. */
    private fun roots(): List<View> {
        val list = ArrayList<View>()
        latestDialog()?.window?.decorView?.let(list::add)
        top()?.activity?.window?.decorView?.let(list::add)
        return list
    }

    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun findView(key: String, editable: Boolean = false): View {
        if (Regex("[a-z_]+/[a-z_]+").matches(key)) {
            // "outer_id/inner_id": a view inside another, for layouts that repeat one field.
            val outer = findView(key.substringBefore('/'))
            return outer.findViewById<View>(app.resources.getIdentifier(key.substringAfter('/'), "id", app.packageName))
                ?: error("No view '${key.substringAfter('/')}' inside '${key.substringBefore('/')}'")
        }
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        for (root in roots()) {
            if (id != 0) root.findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
            val views = ArrayList<View>()
            collect(root, views)
            views.firstOrNull { v ->
                v is TextView && (!editable || v is EditText) &&
                    (v.text?.toString().equals(key, true) || v.hint?.toString().equals(key, true) || v.contentDescription?.toString().equals(key, true))
            }?.let { return it }
            views.firstOrNull { v -> v is TextView && !editable && v.text?.toString()?.contains(key, true) == true }?.let { return it }
        }
        error("No visible view with id or text '$key' on ${top()?.name}")
    }

    private fun tap(key: String) {
        var v: View? = runCatching { findView(key) }.getOrElse { if (scrollListTo(key)) findView(key) else throw it }
        // A link inside a text (a clickable span that reads [key]) is tapped as a finger on it would.
        ((v as? TextView)?.text as? android.text.Spanned)?.let { text ->
            text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java)
                .firstOrNull { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString().equals(key, true) }
                ?.let { it.onClick(v); return }
        }
        while (v != null && !v.isClickable) {
            // A list's row (a dialog's items) is clicked through its list.
            val list = v.parent as? android.widget.AdapterView<*>
            if (list != null) {
                val position = list.getPositionForView(v)
                list.performItemClick(v, position, list.getItemIdAtPosition(position))
                return
            }
            v = v.parent as? View
        }
        // A disabled control takes no tap, as on a phone.
        (v ?: findView(key)).takeIf { it.isEnabled }?.performClick()
    }

    /** Scrolls a list whose row (not yet drawn) reads [key] into view, as a user's swipe would. */
    private fun scrollListTo(key: String): Boolean {
        for (root in roots()) {
            val views = ArrayList<View>()
            collect(root, views)
            for (list in views.filterIsInstance<android.widget.AdapterView<*>>()) {
                val position = (0 until list.count).firstOrNull { list.getItemAtPosition(it)?.toString().equals(key, true) } ?: continue
                list.setSelection(position)
                root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
                root.layout(root.left, root.top, root.right, root.bottom)
                return true
            }
            // A recycler draws only the rows in view: scroll it down, a half screen at a time.
            for (list in views.filterIsInstance<androidx.recyclerview.widget.RecyclerView>()) {
                list.scrollToPosition(0)
                shadowOf(Looper.getMainLooper()).idle()
                while (true) {
                    if (runCatching { findView(key) }.isSuccess) return true
                    if (!list.canScrollVertically(1)) break
                    list.scrollBy(0, list.height / 2)
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
        }
        return false
    }

    private fun firstEditText(group: android.view.ViewGroup): EditText? {
        val views = ArrayList<View>()
        collect(group, views)
        return views.firstOrNull { it is EditText } as EditText?
    }

    private fun type(key: String, text: String) {
        // A field that wraps its text box (a label, the box, a tooltip) takes the text in its box.
        val v = findView(key, editable = true).let { f -> f as? TextView ?: (f as? android.view.ViewGroup)?.let(::firstEditText) }
            ?: error("'$key' is not a text field")
        v.requestFocus()
        v.text = text
    }

    /**
     * Plays the browser: sends the authorization request with the user's input to the stand-in and
     * hands the redirect back to AppAuth's RedirectUriReceiverActivity.
     */
    private fun signin(args: List<String>) {
        val url = browserUrl ?: run { settle(); browserUrl } ?: error("The app opened no sign-in page")
        val extra = StringBuilder()
        if (args.size >= 2) extra.append("&email=").append(enc(args[0])).append("&password=").append(enc(args[1]))
        args.drop(2).forEach { kv -> extra.append('&').append(enc(kv.substringBefore('='))).append('=').append(enc(kv.substringAfter('=', ""))) }
        val conn = URL(url.toString() + extra).openConnection() as HttpURLConnection
        conn.instanceFollowRedirects = false
        val status = conn.responseCode
        val location = conn.getHeaderField("Location") ?: error("The sign-in page answered $status without a redirect")
        conn.disconnect()
        println("(browser redirected to ${location.substringBefore('?')}${if ("error=" in location) " with an error" else ""})")
        stack.removeAt(stack.indexOfLast { it.controller == null })
        browserUrl = null
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE)
        if (redirect.resolveActivity(app.packageManager) == null) {
            redirect.setClassName(app, "net.openid.appauth.RedirectUriReceiverActivity")
        }
        start(redirect)
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    // ---- output ----

    private var pushes = 0

    /**
     * Delivers a push message as the host does: the intent that the messaging library's receiver hands
     * on, with the message's data as extras, to the service that the manifest registers for
     * MESSAGING_EVENT, which parses it into a RemoteMessage and calls onMessageReceived.
     */
    fun push(data: Map<String, String>) {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        intent.putExtra("google.message_id", "0:push" + (++pushes))
        intent.putExtra("from", "stand-in-sender")
        intent.putExtra("google.sent_time", System.currentTimeMillis())
        val info = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .firstOrNull()?.serviceInfo ?: error("No service in the manifest takes MESSAGING_EVENT")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out android.app.Service>
        val service = Robolectric.buildService(type, intent).create().get() as com.google.firebase.messaging.FirebaseMessagingService
        service.handleIntent(intent)
        service.onDestroy()
    }

    /** The notifications the app has posted and still shows, as "title: text". */
    fun notifications(): List<String> =
        shadowOf(app.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
            .allNotifications.map {
                "${it.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)}: ${it.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)}"
            }

    private var shownNotifications = 0

    private fun collect(v: View, out: MutableList<View>) {
        if (!v.isShown) return
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    private fun report(what: String) {
        if (!output) return
        stepNo++
        val name = top()?.name ?: "none"
        val texts = texts(icons = true)
        println("== %02d %s (after %s) ==".format(stepNo, name, what))
        texts.forEach { println("  $it") }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            ShadowToast.getTextOfLatestToast()?.let { println("  (toast) $it") }
        }
        ShadowBiometricPrompt.getCurrentPrompt()?.let { println("  (biometric prompt) ${it.title}: ${it.description}") }
        val posted = notifications()
        if (posted.size != shownNotifications) {
            shownNotifications = posted.size
            posted.forEach { println("  (notification) $it") }
        }
        val file = File(outDir, "%02d-%s.png".format(stepNo, name))
        draw(file)
    }

    private fun draw(file: File) {
        val base = top()?.activity?.window?.decorView ?: return
        val w = base.width.takeIf { it > 0 } ?: 320
        val h = base.height.takeIf { it > 0 } ?: 470
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        base.draw(canvas)
        latestDialog()?.window?.decorView?.takeIf { it.width > 0 }?.let { d ->
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate(((w - d.width) / 2).toFloat(), ((h - d.height) / 2).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  -> ${file.path}")
    }
}
