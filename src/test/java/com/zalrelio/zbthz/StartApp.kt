/*
 * Finds the launcher activity through the package manager's launch intent, takes it through
 * create, start and resume with setup(), then drains the main looper so that work posted during
 * startup, such as a dialog, has run. Text is gathered depth-first from the activity window and
 * from the newest dialog if it is showing. The picture draws that dialog centred over a dimmed
 * copy of the screen.
 */
package com.zalrelio.zbthz

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app as Android does: the manifest's application, then its launcher activity. Prints
 * the text on the first screen and writes its picture to target/first-screen.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // asSubclass throws at once if the launcher class is not an Activity.
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // Runs the queued main-thread tasks so anything posted during startup is on screen before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView
        // Only the most recent dialog is used, and only while it is still showing; a dismissed one
        // is ignored.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        println("${app.javaClass.name} started ${activityClass.name}")
        listOfNotNull(screen, dialog).forEach { printTexts(it) }

        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        if (dialog != null) {
            // Black at alpha 120 of 255 dims the screen like a dialog backdrop.
            canvas.drawColor(Color.argb(120, 0, 0, 0))
            // For example, a 1080x1920 screen and an 800x600 dialog give shifts of 140 and 660,
            // which centre the dialog.
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        // mkdirs makes sure the output folder exists before the write.
        File("target").mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        File("target/first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: target/first-screen.png")
    }

    private fun printTexts(view: View) {
        // A view that is hidden or gone is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
