/*
 * Boots the app's launcher activity in Robolectric the way the system would, then reports what its
 * first screen shows. It starts the providers through AppHarness, resolves the launch intent from
 * the manifest and drives the activity through setup. It then walks the decor view's tree and
 * prints the visible texts. Last, it lays the tree out at a fixed 1080 by 1920 size and draws it
 * into a PNG under target.
 */
package com.example.scrappy

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command, not a test (`mvn test -Dtest=Launch`): starts the activity that the manifest
 * names for MAIN/LAUNCHER, as Android would, prints the texts of its visible views and saves a
 * screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        AppHarness.startProviders(context)
        // The !! calls fail at once if the manifest names no MAIN/LAUNCHER activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs the activity through create, start and resume, so its views exist before
        // they are read.
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        println("Started ${activityClass.simpleName}")
        val root = activity.window.decorView
        printTexts(root)
        // The decor view is measured and laid out explicitly at the bitmap's size, so draw() has
        // sized views to paint.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // A view that is GONE or INVISIBLE is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            // An empty text falls back to the hint, so empty input fields still print their
            // prompt.
            val text = view.text?.toString().orEmpty().ifEmpty { view.hint?.toString().orEmpty() }
            if (text.isNotBlank()) println("  ${view.javaClass.simpleName}: $text")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
