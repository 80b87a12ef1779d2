/*
 * Reads the launcher activity from the package manager's launch intent, starts it with that intent
 * and idles the main looper, so that any activity it starts at once is queued.
 * peekNextStartedActivity leaves that intent in the queue. The printed name is the started
 * activity if there is one, else the launcher itself.
 */
package com.zalrevan.dzpq

import android.app.Activity
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command, not a test: boots the app in Robolectric as a device would, the
 * application from the manifest, then the launcher activity, and names the activity in front.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val front = shadowOf(app).peekNextStartedActivity()?.component?.className ?: activity.javaClass.name
        println("Application: ${app.javaClass.name}; activity in front: $front")
    }
}
