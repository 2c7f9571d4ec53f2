/*
 * The README's start command: runs the app under Robolectric (its host here) from the launcher
 * activity, with the stand-in backend on 127.0.0.1, and prints what each screen shows. It reads
 * commands from standard input, one a line, and prints the screen again after each:
 *   tap <text or view id>      click the visible view with that text, hint or id name (or the link within a text)
 *   hold <text or view id>     long-press it
 *   type <view id> <text>      put text into an input; "$sms" is the last code the backend sent
 *   back                       press back (closing the dialog in front, if one shows; after an "[intent]",
 *                              coming back from the other app)
 *   restart                    close every screen and start the app again (storage stays)
 *   wait <seconds>             let that much time pass
 *   allow / deny               answer the permission request the screen shows, as a user would
 *   open <uri>                 follow a link (a VIEW intent with that data, resolved through the manifest)
 *   scroll up / scroll down    swipe the lists in front (their RecyclerViews) back or on by their height
 * The address a WebView on screen has loaded is printed ("[web]").
 * Toasts are printed as they show, and so is each permission request the app makes ("[permission]")
 * and each intent that leaves the app for another one ("[intent]": a pay channel, a browser...), which
 * stops the screen in front until back returns to it;
 * a service the app binds is created and bound as the system would. At the end of the input the run stops. Run: scripts/start.sh
 * (see README).
 */
package host

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.mm.lib.base.utils.PreferenceUtil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartApp {

    private val app get() = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<out Activity>>()
    /** Screens paused under the one in front; each resumes when it is in front again. */
    private val paused = HashSet<ActivityController<out Activity>>()
    /** The screen in front when an intent left the app: stopped while the other app is in front. */
    private var away: ActivityController<out Activity>? = null
    private lateinit var backend: StandInBackend

    @Test
    fun run() {
        System.setProperty("robolectric.bindRealServices", "true")
        backend = StandInBackend()
        // The features the server switches on, on for this run, with times a run can wait out (the tests set their own).
        backend.config.putAll(mapOf(
            "album_call_time" to 5, "short_posts_like_call_time" to 5, "heart_felt_switch" to "Y",
            "is_open_female_today_fate" to "Y", "system_is_open_priority_exposure" to "Y", "user_is_open_priority_exposure" to "Y",
            "open_video_push_flg" to "Y", "video_push_interval_time" to 1, "video_push_male_received_number" to 3,
            "video_push_male_change_call_number" to 3
        ))
        backend.config.putAll(mapOf("priority_rule" to "开启后你将在一段时间内优先展示给在线的女生", "priority_stop_time" to 60))
        val url = backend.start()
        // The activity banner of the main screen (carousel "home_activity") and the page it opens.
        backend.carousel.add(mapOf("carousel_type" to "home_activity", "carousel_url" to "${url}activity.png", "carousel_target_info" to "${url}activity"))
        PreferenceUtil.putString("api_base_url", url)
        println("[host] stand-in backend at $url")
        Robolectric.setupContentProvider(PhoneAlbum::class.java, "media")
        // The phone's front camera: Robolectric's camera shadow, whose pictures are empty.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        launch()
        show()
        generateSequence { readLine() }.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach {
            println("> $it")
            try {
                command(it)
            } catch (e: Exception) {
                println("[host] $it: ${e.message}")
            }
            settle()
            show()
        }
        backend.stop()
    }

    private fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: throw IllegalStateException("no launcher activity in the manifest")
        open(intent)
        settle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        comeBack()
        screens.lastOrNull()?.let { if (paused.add(it)) it.pause() }
        screens.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Back from the other app: the screen it covered starts and resumes again. */
    private fun comeBack() = away?.also { away = null; it.restart().resume() }

    private fun top(): Activity? = screens.lastOrNull()?.get()

    /** Lets queued work run: the main looper, started screens, finished screens (and their results), replies from the backend. */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                when {
                    next.component?.packageName == app.packageName -> open(next)
                    // the system's permission dialog: shown as the request ("[permission]")
                    next.action == "android.content.pm.action.REQUEST_PERMISSIONS" -> permissionPage = top()!! to next
                    else -> {
                        println("[intent] ${describe(next)}")
                        if (away == null) away = screens.lastOrNull()?.takeIf { it !in paused }?.also { it.pause().stop() }
                    }
                }
            }
            screens.filter { it.get().isFinishing }.forEach { done ->
                // A page started for a result hands it to the page below, as the system does.
                val below = screens.getOrNull(screens.indexOf(done) - 1)?.get()
                val result = shadowOf(done.get())
                if (below != null) runCatching { shadowOf(below).receiveResult(done.get().intent, result.resultCode, result.resultIntent) }
                (if (paused.remove(done)) done else done.pause()).stop().destroy()
            }
            screens.removeAll { it.get().isFinishing || it.get().isDestroyed }
            screens.lastOrNull()?.let { if (paused.remove(it)) it.resume() }
            Thread.sleep(30)
        }
    }

    private fun command(line: String) {
        val words = line.split(" ", limit = 3)
        when (words[0]) {
            "tap" -> tap(line.removePrefix("tap").trim())
            "hold" -> hold(line.removePrefix("hold").trim())
            "type" -> type(words[1], words.getOrElse(2) { "" })
            // back closes the dialog in front first, as the system's back does
            "back" -> comeBack() ?: topDialog()?.onBackPressed() ?: top()?.onBackPressed()
            "restart" -> {
                comeBack()
                screens.reversed().forEach { if (!it.get().isDestroyed) (if (paused.remove(it)) it else it.pause()).stop().destroy() }
                screens.clear()
                // A new start is a new process: the IM listeners the app registered in this one are gone.
                val messages = com.tencent.imsdk.v2.V2TIMManager.getMessageManager()
                (messages.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(messages) as MutableList<*>).clear()
                launch()
            }
            "scroll" -> {
                val direction = if (words.getOrNull(1) == "up") -1 else 1
                roots().flatMap { views(it) }.filter { visible(it) && it is RecyclerView && it.canScrollVertically(direction) }
                    .forEach { it.scrollBy(0, direction * it.height) }
            }
            "allow", "deny" -> answer(words[0] == "allow")
            "open" -> {
                val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(words[1])).addCategory(Intent.CATEGORY_BROWSABLE)
                val info = app.packageManager.resolveActivity(intent, 0) ?: throw IllegalArgumentException("no activity takes ${words[1]}")
                open(intent.setClassName(info.activityInfo.packageName, info.activityInfo.name))
            }
            "wait" -> {
                val ms = (words[1].toDouble() * 1000).toLong()
                val end = System.currentTimeMillis() + ms
                while (System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(100)
                }
            }
            else -> println("[host] unknown command")
        }
    }

    /**
     * The system's permission dialog over the screen in front, still unanswered. It shows a screen's
     * request; one made while it shows is turned down at once by Android and never shows.
     */
    private var permissionPage: Pair<Activity, Intent>? = null
    private val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"

    private fun pendingRequest(): Pair<Activity, Intent>? = permissionPage?.takeIf { it.first == top() }

    private fun answer(allow: Boolean) {
        val (activity, page) = pendingRequest() ?: throw IllegalStateException("no permission request to answer")
        permissionPage = null
        val permissions = page.getStringArrayExtra(PERMISSION_NAMES)!!
        if (allow) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // the dialog hands the answer to the screen as a page started for a result does
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, Intent().putExtra(PERMISSION_NAMES, permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(permissions.size) { result }))
    }

    private fun describe(intent: Intent): String = listOfNotNull(
        intent.action, intent.dataString, intent.`package`, intent.component?.flattenToShortString(),
        intent.extras?.let { extras -> extras.keySet().joinToString(", ", "{", "}") { "$it=${extras.get(it)}" } }
    ).joinToString(" ")

    private fun roots(): List<View> {
        val list = ArrayList<View>()
        top()?.window?.decorView?.let { list.add(it) }
        (top() as? FragmentActivity)?.supportFragmentManager?.let { dialogs(it).forEach { d -> d.window?.decorView?.let(list::add) } }
        latestDialog()?.window?.decorView?.let { if (it !in list) list.add(it) }
        return list
    }

    private fun topDialog(): Dialog? =
        (top() as? FragmentActivity)?.supportFragmentManager?.let { dialogs(it).lastOrNull() }
            ?: latestDialog()

    /** The last dialog shown, while it shows over the screen in front (a dialog of a screen behind, or of a closed one, is out of sight). */
    private fun latestDialog(): Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.context.screen().let { owner -> owner == null || owner === top() } }

    private fun Context.screen(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.screen()

    private fun dialogs(fm: FragmentManager): List<Dialog> = fm.fragments.flatMap { f ->
        val own = (f as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.let { listOf(it) } ?: emptyList()
        own + if (f.isAdded) dialogs(f.childFragmentManager) else emptyList()
    }

    private fun visible(v: View): Boolean = v.isShown

    private fun views(root: View): List<View> = if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    private fun texts(root: View): List<String> = views(root).filter { visible(it) && it is TextView }.mapNotNull {
        val tv = it as TextView
        val text = tv.text?.toString()?.trim().orEmpty()
        when {
            text.isNotEmpty() -> text.replace("\n", " ")
            !tv.hint.isNullOrEmpty() -> "[${tv.hint}]"
            else -> null
        }
    }

    private var toasts = 0

    private fun show() {
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            println("[toast] ${ShadowToast.getTextOfLatestToast()}")
        }
        pendingRequest()?.let { println("[permission] ${it.second.getStringArrayExtra(PERMISSION_NAMES)!!.joinToString(", ")} (allow / deny)") }
        val activity = top() ?: return println("== (no screen) ==")
        println("== ${activity.javaClass.simpleName} ==")
        roots().forEachIndexed { i, root ->
            val t = texts(root)
            if (t.isNotEmpty()) println((if (i == 0) "" else "[dialog] ") + t.joinToString(" | "))
        }
        roots().flatMap { views(it) }.filter { visible(it) && it is WebView }.mapNotNull { shadowOf(it as WebView).lastLoadedUrl }.forEach { println("[web] $it") }
    }

    private fun find(target: String): View? {
        val all = roots().reversed().flatMap { views(it) }.filter { visible(it) }
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        return all.firstOrNull { id != 0 && it.id == id }
            ?: all.firstOrNull { (it as? TextView)?.text?.toString()?.trim() == target }
            ?: all.firstOrNull { (it as? TextView)?.text?.toString()?.contains(target) == true }
            ?: all.firstOrNull { (it as? TextView)?.let { tv -> tv.text.isNullOrEmpty() && tv.hint?.toString() == target } == true }
    }

    private fun tap(target: String) {
        var v = find(target) ?: throw IllegalArgumentException("nothing shows \"$target\"")
        // a link within a text (a clickable span) is tapped where it shows
        ((v as? TextView)?.text as? Spanned)?.let { t -> t.getSpans(0, t.length, ClickableSpan::class.java).firstOrNull { target.contains(t.subSequence(t.getSpanStart(it), t.getSpanEnd(it))) } }?.let { return it.onClick(v) }
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }

    private fun hold(target: String) {
        var v = find(target) ?: throw IllegalArgumentException("nothing shows \"$target\"")
        while (!v.isLongClickable && v.parent is View) v = v.parent as View
        v.performLongClick()
    }

    private fun type(target: String, text: String) {
        val v = find(target) as? TextView ?: throw IllegalArgumentException("no input \"$target\"")
        v.text = text.replace("\$sms", backend.lastSms ?: "")
    }
}
