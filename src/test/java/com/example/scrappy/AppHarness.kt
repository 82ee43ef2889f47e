package com.example.scrappy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.models.User
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import androidx.appcompat.app.AppCompatDelegate
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * What the tests share: a fresh app (empty stand-in stores, signed out, default prefs) with the
 * manifest's providers created as Android does at start, and the moves a user makes.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppHarness {
    val app: Context get() = RuntimeEnvironment.getApplication()
    val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()
    val auth: FirebaseAuth get() = FirebaseAuth.getInstance()
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun freshApp() {
        // The stand-ins live for the JVM, and Robolectric runs every test in one: empty them.
        for ((instance, fields) in listOf(db to listOf("collections", "listeners"),
                auth to listOf("accounts"), FirebaseStorage.getInstance() to listOf("blobs"))) {
            for (name in fields) instance.javaClass.getDeclaredField(name).apply { isAccessible = true }
                .get(instance).let { (it as? MutableMap<*, *>)?.clear() ?: (it as MutableCollection<*>).clear() }
        }
        auth.signOut()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        startProviders(app)
    }

    /** Robolectric never ends an activity by itself: close every screen this test opened. */
    @After
    fun closeScreens() {
        screens.forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Registers an account and its users document, and leaves it signed in. */
    fun signUp(email: String, role: String = "seller", name: String = "Rahim"): String {
        val uid = auth.createUserWithEmailAndPassword(email, "secret1").result!!.user!!.uid
        db.collection("users").document(uid).set(User(name = name, username = name.lowercase(), email = email,
            phone = "01700000000", address = "12 Lake Road", role = role))
        return uid
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { screens.add(it); idle() }

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T = launch(type, intent).get()

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Lays the list out (a tab or dialog may hide it) and returns its rows once their reads have landed. */
    fun rows(rv: RecyclerView): List<View> {
        repeat(2) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 8000)
            idle()
        }
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    companion object {
        /** Android creates each provider the manifest declares before the first activity starts. */
        fun startProviders(app: Context) {
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
                .forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
        }
    }
}
