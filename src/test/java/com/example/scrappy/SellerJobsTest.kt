/*
 * Covers the seller's screens against seeded Firestore data: the dashboard, guest mode, pickup
 * history with live updates and cancelling, pickup details with the runner, the wallet total, the
 * profile editor and the full rates list. Small helpers write materials, pickups and runners
 * straight into db, build tiny PNG files in the cache dir and read list rows as text. Each test
 * seeds its data before starting the screen it checks. Some tests keep the ActivityController from
 * launch() to pause, resume or destroy the screen, or to reach it again after it is recreated.
 */
package com.example.scrappy

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager2.widget.ViewPager2
import com.example.scrappy.models.Pickup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Date

/** Jobs 4, 6, 7, 8, 9 and 20: the seller's screens, with cancel-while-Pending and the wallet sum. */
class SellerJobsTest : AppHarness() {

    /**
     * Materials are stored as maps with an empty name_bn, so each test chooses a rate and whether
     * it is available.
     */
    private fun material(id: String, name: String, rate: Long, available: Boolean = true) =
        db.collection("materials").document(id).set(mapOf("name" to name, "name_bn" to "", "rate_per_kg" to rate, "isAvailable" to available))

    /**
     * Builds a Pickup positionally; created is passed as a Date, and the ordering checks rely on
     * these millisecond values.
     */
    private fun pickup(id: String, uid: String, status: String, created: Long, material: String = "Copper", weight: String = "10",
                       rate: Double = 20.0, runnerId: String? = null) =
        db.collection("pickups").document(id).set(Pickup(id, uid, "rahim", material, weight, rate, emptyList(), "23.8", "90.4",
            "12 Lake Road", status, "2025-06-01 02:30 PM", Date(created), runnerId))

    private fun runner(id: String) =
        db.collection("runners").document(id).set(mapOf("name" to "Karim", "phone" to "01811111111", "shopAddress" to "Kawran Bazar"))

    /**
     * Each row becomes its name and rate texts joined by a space, such as "Copper 50 Tk/kg".
     */
    private fun rates(activity: Activity) =
        rows(activity.findViewById(R.id.material_rates_recycler_view)).map { it.text(R.id.material_name_text_view) + " " + it.text(R.id.material_rate_text_view) }

    private fun user(uid: String) = db.collection("users").document(uid).get().result!!

    /**
     * Writes a 2×2 PNG under cacheDir and returns its file URI, for use as an upload or as a
     * picked image.
     */
    private fun png(name: String) = Uri.fromFile(File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    })

    @Test
    fun sellerDashboardShowsAccountRatesBannersAndNavigates() {
        val uid = signUp("seller@scrappy.test")
        pickup("p1", uid, "Completed", 1000)
        pickup("p2", uid, "Pending", 2000, material = "Plastic")
        pickup("p3", "someone-else", "Pending", 3000)
        material("a", "Iron", 10, available = false)
        material("b", "Copper", 50)
        // One file under banners/ in storage; the carousel later shows exactly one item.
        FirebaseStorage.getInstance().reference.child("banners/one.png").putFile(png("banner.png"))
        val controller = launch(SellerMainActivity::class.java)
        val home = controller.get()
        val root = home.window.decorView

        assertEquals("rahim", root.text(R.id.user_name_text))
        // 2 counts only this seller's p1 and p2; p3 belongs to another user.
        assertEquals("2", root.text(R.id.total_pickups_text))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.upcoming_pickup_card).visibility)
        // The card shows the Pending pickup p2, with its stored date-time string split into a date
        // text and a time text.
        assertEquals(listOf("Plastic", "01 Jun 2025", "02.30 PM", "Pending"),
            listOf(R.id.waste_category_text, R.id.pickup_date_text, R.id.pickup_time_text, R.id.pickup_status_text).map { root.text(it) })
        // Iron is unavailable, so only Copper is listed.
        assertEquals(listOf("Copper 50 Tk/kg"), rates(home))
        val carousel = home.findViewById<ViewPager2>(R.id.tips_carousel)
        assertEquals(View.VISIBLE, carousel.visibility)
        assertEquals(1, carousel.adapter!!.itemCount)

        // The address autosaves as typed, and the location picker's address replaces it.
        home.findViewById<EditText>(R.id.address_text).setText("7 New Street")
        idle()
        assertEquals("7 New Street", user(uid).getString("address"))
        controller.pause().resume() // coming back adds no second autosave: one edit, one write
        var writes = 0
        // The listener counts every users snapshot it receives.
        db.collection("users").addSnapshotListener { _, _ -> writes++ }
        idle()
        // A Firestore listener gets a first snapshot when attached, so the counter is reset after
        // idle to count only the edit's writes.
        writes = 0
        home.findViewById<EditText>(R.id.address_text).setText("8 New Street")
        idle()
        // One edit makes exactly one write even after the pause and resume above.
        assertEquals(1, writes)
        click(home, R.id.edit_address_button)
        val pick = shadowOf(home).nextStartedActivityForResult
        assertEquals(SelectLocationActivity::class.java.name, pick.intent.component?.className)
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("latitude", 23.8).putExtra("longitude", 90.4).putExtra("address", "House 9, Dhanmondi"))
        idle()
        // The picker's address replaces the field and is saved to the user document.
        assertEquals("House 9, Dhanmondi", root.text(R.id.address_text))
        assertEquals("House 9, Dhanmondi", user(uid).getString("address"))

        click(home, R.id.schedule_pickup_button)
        assertEquals(PickupRequestActivity::class.java.name, nextStarted(home)?.component?.className)
        // Choosing the pickups tab in the bottom navigation opens the history screen.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.nav_pickups
        idle()
        assertEquals(PickupHistoryActivity::class.java.name, nextStarted(home)?.component?.className)
    }

    @Test
    fun guestDashboardShowsRatesAndPromptsLogin() {
        material("b", "Copper", 50)
        val home = start(SellerMainActivity::class.java, Intent(app, SellerMainActivity::class.java).putExtra("isGuest", true))
        assertEquals("Guest", home.window.decorView.text(R.id.user_name_text))
        // A guest sees the rates but not the upcoming card, the address button or the tips
        // carousel.
        assertEquals(View.GONE, home.findViewById<View>(R.id.upcoming_pickup_card).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.edit_address_button).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.tips_carousel).visibility)
        assertEquals(listOf("Copper 50 Tk/kg"), rates(home))

        click(home, R.id.schedule_pickup_button)
        // A guest's tap starts nothing; only the login prompt's positive button leads to
        // LoginActivity.
        assertEquals(null, nextStarted(home))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, nextStarted(home)?.component?.className)
    }

    @Test
    fun historyListsOwnPickupsLiveCancelsPendingAndOpensDetails() {
        val uid = signUp("seller@scrappy.test")
        pickup("other", "someone-else", "Pending", 5000)
        runner("r1")
        val history = start(PickupHistoryActivity::class.java)
        // The empty text shows while this seller has no pickups; another user's pickup does not
        // count.
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.empty_text).visibility)

        pickup("p1", uid, "Pending", 1000)
        pickup("p2", uid, "Accepted", 3000, runnerId = "r1")
        pickup("p3", uid, "Completed", 2000)
        // Pickups written after the screen started show up after idle, so the list follows the
        // data live.
        idle()
        assertEquals(View.GONE, history.findViewById<View>(R.id.empty_text).visibility)
        val list = rows(history.findViewById(R.id.pickup_recycler_view))
        // Rows run newest first by creation time: Accepted (3000), Completed (2000), then Pending
        // (1000).
        assertEquals(listOf("Accepted", "Completed", "Pending").map { app.getString(R.string.status_format, it) },
            list.map { it.text(R.id.status_text) })
        // The runner's name comes from the runners document named by the pickup's runnerId.
        assertEquals("Assigned to: Karim", list[0].text(R.id.runner_name_text))
        // Cancel is offered only on the Pending pickup.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), list.map { it.findViewById<View>(R.id.action_buttons_container).visibility })

        list[2].findViewById<View>(R.id.cancel_button).performClick()
        idle()
        // Cancel writes Cancelled to the stored pickup, and the live list rebinds that row without
        // its action buttons.
        assertEquals("Cancelled", db.collection("pickups").document("p1").get().result!!.getString("status"))
        val after = rows(history.findViewById(R.id.pickup_recycler_view))
        assertEquals(app.getString(R.string.status_format, "Cancelled"), after[2].text(R.id.status_text))
        assertEquals(View.GONE, after[2].findViewById<View>(R.id.action_buttons_container).visibility)

        after[0].performClick()
        val details = nextStarted(history)!!
        assertEquals(SellerPickupDetailsActivity::class.java.name, details.component?.className)
        // The row's pickup id travels in the extra_pickup_id extra.
        assertEquals("p2", details.getStringExtra("extra_pickup_id"))

        // A row bound again before its seller lookup lands keeps the pickup it shows now.
        val adapter = PickupAdapter(listOf(Pickup("x", uid), Pickup("y", uid, "Nadia")), "seller") { _, _ -> }
        val holder = adapter.createViewHolder(history.findViewById(R.id.pickup_recycler_view), 0)
        adapter.bindViewHolder(holder, 0)
        // The second bind lands before idle runs the first bind's lookup, yet the holder must end
        // up showing the second pickup's seller name.
        adapter.bindViewHolder(holder, 1)
        idle()
        assertEquals("Nadia", holder.sellerNameTextView.text.toString())

        // An admin sees every pickup's runner, however many runners that is.
        signUp("admin@scrappy.test", role = "admin")
        (1..31).forEach { runner("r$it"); pickup("q$it", uid, "Accepted", 10000L + it, runnerId = "r$it") }
        val all = start(PickupHistoryActivity::class.java)
        assertEquals("Assigned to: Karim", rows(all.findViewById(R.id.pickup_recycler_view))[0].text(R.id.runner_name_text))
    }

    @Test
    fun liveScreensStopListeningOnceClosed() {
        val uid = signUp("seller@scrappy.test")
        // Reflection reads db's private listeners list; every screen below must leave it empty
        // once destroyed.
        val listeners = db.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(db) as List<*>
        for (intent in listOf(PickupHistoryActivity::class.java, WalletActivity::class.java, MapsActivity::class.java,
                pickups_on_a_map::class.java, AdminPanelActivity::class.java).map { Intent(app, it) } +
                Intent(app, SellerDetailsActivity::class.java).putExtra(SellerDetailsActivity.EXTRA_SELLER_ID, uid)) {
            // Each screen goes through pause, stop and destroy; the assertion message names the
            // screen class if a listener remains.
            launch(Class.forName(intent.component!!.className) as Class<Activity>, intent).pause().stop().destroy()
            idle()
            assertEquals(intent.component!!.className, 0, listeners.size)
        }
    }

    @Test
    fun pickupDetailsShowFieldsAndRunner() {
        val uid = signUp("seller@scrappy.test")
        pickup("p1", uid, "Accepted", 1000, runnerId = "r1")
        pickup("p9", "someone-else", "Completed", 2000, runnerId = "r1")
        runner("r1")
        val details = start(SellerPickupDetailsActivity::class.java,
            Intent(app, SellerPickupDetailsActivity::class.java).putExtra("extra_pickup_id", "p1"))
        val root = details.window.decorView
        assertEquals(listOf("Material: Copper", "Weight: 10 kg", "Date: 2025-06-01 02:30 PM", "Address: 12 Lake Road", "Status: Accepted"),
            listOf(R.id.pickup_material, R.id.pickup_weight, R.id.pickup_date, R.id.pickup_address, R.id.pickup_status).map { root.text(it) })
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.runner_details_container).visibility)
        // The count is 2 because both p1 and another user's p9 name runner r1, so it covers every
        // seller's pickups.
        assertEquals(listOf("Runner Name: Karim", "Phone: 01811111111", "Shop: Kawran Bazar", "Total Pickups Assigned: 2"),
            listOf(R.id.runner_name, R.id.runner_phone, R.id.runner_shop, R.id.runner_pickup_count).map { root.text(it) })
    }

    @Test
    fun walletSumsCompletedPickupsOnlyAndShowsRates() {
        val uid = signUp("seller@scrappy.test")
        pickup("p1", uid, "Completed", 1000, weight = "10", rate = 20.0)
        pickup("p2", uid, "Completed", 2000, weight = "2.5", rate = 40.0)
        pickup("p3", uid, "Pending", 3000, weight = "5", rate = 100.0)
        pickup("p4", "someone-else", "Completed", 4000, weight = "7", rate = 100.0)
        material("b", "Copper", 50)
        material("c", "Glass", 5, available = false)
        val wallet = start(WalletActivity::class.java)
        // Only this seller's Completed pickups count: 10 × 20 = 200 plus 2.5 × 40 = 100 gives
        // 300.00; the Pending p3 and the other user's p4 are left out.
        assertEquals("Total Earnings: 300.00 Tk", wallet.window.decorView.text(R.id.total_earnings_text))
        // Glass is unavailable, so only Copper is listed.
        assertEquals(listOf("Copper 50 Tk/kg"), rates(wallet))
    }

    @Test
    fun profileEditsFieldsPictureLanguageAndTheme() {
        val uid = signUp("seller@scrappy.test")
        val controller = launch(ProfileActivity::class.java)
        val profile = controller.get()
        val username = profile.findViewById<EditText>(R.id.username_edit_text)
        assertEquals("rahim", username.text.toString())
        username.setText("rahim2")
        profile.findViewById<EditText>(R.id.phone_edit_text).setText("01999999999")
        profile.findViewById<EditText>(R.id.address_edit_text).setText("3 Hill Lane")
        click(profile, R.id.save_profile_button)
        assertEquals("Profile updated", toast())
        val saved = user(uid)
        // Saving writes the three edited fields to the user document.
        assertEquals(listOf("rahim2", "01999999999", "3 Hill Lane"), listOf("username", "phone", "address").map { saved.getString(it) })

        click(profile, R.id.change_image_button)
        val pick = shadowOf(profile).nextStartedActivityForResult
        // Changing the picture opens a GET_CONTENT pick; the returned URI is uploaded and its URL
        // saved as profileImageUrl.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(png("me.png")))
        idle()
        val url = user(uid).getString("profileImageUrl")!!
        assertTrue(File(Uri.parse(url).path!!).readBytes().contentEquals(File(app.cacheDir, "me.png").readBytes()))

        profile.findViewById<View>(R.id.theme_button).performClick()
        idle()
        // The theme button switches the default night mode on, and the screen held by the
        // controller takes the night configuration.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_YES, controller.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)

        // It recreates the screen; the controller holds the current one.
        controller.get().findViewById<SwitchCompat>(R.id.language_switch).isChecked = true
        idle()
        // Turning the switch on stores "bn" as the language in AppPrefs, and the recreated screen
        // shows the switch still on.
        assertEquals("bn", app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString("language", null))
        assertTrue(controller.get().findViewById<SwitchCompat>(R.id.language_switch).isChecked)
    }

    @Test
    fun materialRatesListsEveryMaterial() {
        material("a", "Iron", 10, available = false)
        material("b", "Copper", 50)
        signUp("seller@scrappy.test")
        val home = start(SellerMainActivity::class.java)
        click(home, R.id.material_rates_title)
        // Tapping the rates title yields an intent, which is then started directly to get the
        // rates screen.
        val screen = start(MaterialRatesActivity::class.java, nextStarted(home)!!)
        // Unlike the dashboard, the full list includes the unavailable Iron, and the progress bar
        // is hidden once loaded.
        assertEquals(listOf("Iron 10 Tk/kg", "Copper 50 Tk/kg"), rates(screen))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rates_progress_bar).visibility)
    }
}
