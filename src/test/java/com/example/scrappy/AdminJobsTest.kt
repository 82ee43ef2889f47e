/*
 * Robolectric tests of the admin screens, checked against what those screens read from and write
 * to Firestore and Storage. AdminHarness extends AppHarness with fixtures that store pickups,
 * materials and a seller in the shape the app uses. It also has helpers that work spinners,
 * confirm dialogs and answer gallery picks, so each test can act as a user would. A test signs up
 * an admin, seeds documents, starts a screen, then checks list rows, toasts and stored documents.
 * Several tests write more data afterwards to prove the screen keeps updating live.
 */
package com.example.scrappy

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TabHost
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.models.Material
import com.example.scrappy.models.MaterialStat
import com.example.scrappy.models.Pickup
import com.example.scrappy.models.Runner
import com.example.scrappy.models.User
import com.github.mikephil.charting.charts.BarChart
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** What the admin screens' tests share: data as the app writes it, list rows, dialogs, image picks. */
abstract class AdminHarness : AppHarness() {
    /**
     * Gives the current time of day, the given number of days back, moved forward by plusMillis;
     * daysAgo(7, 1000) is one second after exactly a week ago.
     */
    fun daysAgo(days: Int, plusMillis: Long = 0): Date =
        Date(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.timeInMillis + plusMillis)

    /**
     * Every pickup gets the same fixed address and pickup date string. The defaults are a 2.5 kg
     * Plastic pickup at rate 40 for seller1. Weight and coordinates are Strings, as the
     * constructor takes them, which lets a test store a weight that does not parse, such as "abc".
     */
    fun putPickup(id: String, status: String, createdAt: Date = Date(), weight: String = "2.5", rate: Double = 40.0,
                  material: String = "Plastic", userId: String = "seller1", lat: String = "23.75", lng: String = "90.39",
                  runnerId: String? = null, photos: List<String> = emptyList()) {
        db.collection("pickups").document(id).set(Pickup(id, userId, "", material, weight, rate, photos, lat, lng,
            "12 Lake Road", status, "2024-05-01 10:00", createdAt, runnerId))
    }

    /**
     * name_bn is built as the name plus "-bn", so a test only supplies one name.
     */
    fun putMaterial(id: String, name: String, rate: Long, available: Boolean = true) =
        db.collection("materials").document(id).set(Material(name = name, name_bn = "$name-bn", rate_per_kg = rate, isAvailable = available))

    /**
     * Stored under users/<id>; the seller screens are checked against this document's username,
     * contact fields and address.
     */
    fun putSeller(id: String = "seller1") = db.collection("users").document(id).set(User(name = "Rahim Uddin",
        username = "rahim", email = "rahim@scrappy.test", phone = "01700000000", address = "12 Lake Road"))

    fun pickup(id: String): Pickup? = db.collection("pickups").document(id).get().result.toObject(Pickup::class.java)

    /**
     * Used for every spinner the tests change, so the screen's selection listener has run before
     * the next assertion.
     */
    fun choose(spinner: Spinner, position: Int) {
        spinner.setSelection(position)
        spinner.measure(0, 0) // the layout pass delivers the selection
        spinner.layout(0, 0, 500, 100)
        idle()
    }

    /** Presses the positive button of the dialog shown last (framework or AppCompat). */
    fun confirm(): String {
        // Both dialog classes are matched because a screen may build either kind; any other latest
        // dialog fails the test.
        val button = when (val dialog = ShadowDialog.getLatestDialog()) {
            is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            else -> throw AssertionError("no alert dialog: $dialog")
        }
        // The label is read before the click, so a test can assert which action the dialog
        // offered, such as Disable or Delete.
        val label = button.text.toString()
        button.performClick()
        idle()
        return label
    }

    /** Taps the button, and answers the gallery pick it starts with a gallery image whose bytes start with number. */
    fun pickImage(activity: Activity, buttonId: Int, number: Int): Uri {
        click(activity, buttonId)
        val request = shadowOf(activity).nextStartedActivityForResult
        // Fails the test unless the button started a gallery pick.
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        val uri = Uri.parse("content://gallery.test/images/$number")
        // The first byte is the given number, so different picks serve different content; number 1
        // serves the bytes 1, 2, 3, 4.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { byteArrayOf(number.toByte(), 2, 3, 4).inputStream() }
        // Answers the pick as a gallery would, with the picked Uri as the result intent's data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        return uri
    }
}

class AdminJobsTest : AdminHarness() {
    // Job 10 (with the weekly chart's day buckets)
    @Test
    fun adminDashboardShowsMaterialRowsWeeklyChartAndNavigates() {
        signUp("admin@scrappy.test", role = "admin")
        putMaterial("m1", "Plastic", 30)
        putMaterial("m2", "Iron", 50, available = false)
        // Pickups 6, 3 and 0 days back land on bars x=0, x=3 and x=6, with two today, giving 1, 0,
        // 0, 1, 0, 0, 2. p5 and p6 are stored but the test expects them on no bar.
        putPickup("p1", "Completed", createdAt = daysAgo(6))
        putPickup("p2", "Pending", createdAt = daysAgo(3))
        putPickup("p3", "Pending", createdAt = Date())
        putPickup("p4", "Accepted", createdAt = Date())
        putPickup("p5", "Pending", createdAt = daysAgo(7, plusMillis = 1000)) // fetched, but before the first bar
        putPickup("p6", "Pending", createdAt = daysAgo(10))
        val dashboard = start(AdminMainActivity::class.java)

        val stats = rows(dashboard.findViewById(R.id.material_stats_recycler_view))
        // The test expects m1 then m2, each with its rate as "N Tk/kg", and the disabled label
        // only on the unavailable one.
        assertEquals(listOf("Plastic", "Iron"), stats.map { it.text(R.id.material_name_text) })
        assertEquals(listOf("30 Tk/kg", "50 Tk/kg"), stats.map { it.text(R.id.material_rate_text) })
        assertEquals(listOf(View.GONE, View.VISIBLE), stats.map { it.findViewById<View>(R.id.disabled_status_text).visibility })

        val chart = dashboard.findViewById<BarChart>(R.id.weekly_bar_chart)
        val bars = chart.data!!.dataSets.single().values
        assertEquals((0..6).map { it.toFloat() }, bars.map { it.x })
        assertEquals(listOf(1f, 0f, 0f, 1f, 0f, 0f, 2f), bars.map { it.y })
        val weekday = SimpleDateFormat("EEE", Locale.US)
        // Each bar's label is its day's short weekday name, compared in US English, oldest at x=0
        // and today at x=6.
        assertEquals((6 downTo 0).map { weekday.format(daysAgo(it)) },
            bars.map { chart.xAxis.valueFormatter.getFormattedValue(it.x) })

        // Each drawer item has to start its own screen.
        click(dashboard, R.id.nav_buyer_operations)
        assertEquals(BuyerTeamActivity::class.java.name, nextStarted(dashboard)?.component?.className)
        click(dashboard, R.id.nav_manage_materials)
        assertEquals(AdminPanelActivity::class.java.name, nextStarted(dashboard)?.component?.className)
    }

    // Rule: completed pickups only; a weight that does not parse counts 0; cost uses each pickup's own rate
    @Test
    fun materialStatsSumCompletedWeightsAtEachPickupsOwnRate() {
        signUp("admin@scrappy.test", role = "admin")
        putMaterial("m1", "Plastic", 30)
        putMaterial("m2", "Paper", 10)
        // Plastic gets 2.5 kg at 40 = 100 plus 1 kg at 20 = 20, so 3.5 kg and 120. "abc" adds 0
        // kg, the pending 10 kg is left out, and Glass has no material so it gets no row. Paper
        // has no pickups and shows zeros.
        putPickup("p1", "Completed", weight = "2.5", rate = 40.0)
        putPickup("p2", "Completed", weight = "abc", rate = 40.0)
        putPickup("p3", "Completed", weight = "1", rate = 20.0)
        putPickup("p4", "Pending", weight = "10", rate = 40.0)
        putPickup("p5", "Completed", weight = "3", material = "Glass")
        val dashboard = start(AdminMainActivity::class.java)

        val adapter = dashboard.findViewById<RecyclerView>(R.id.material_stats_recycler_view).adapter!!
        @Suppress("UNCHECKED_CAST")
        val stats = adapter.javaClass.getDeclaredField("stats").apply { isAccessible = true }.get(adapter) as List<MaterialStat>
        assertEquals(listOf(MaterialStat("Plastic", 3.5, 120.0, 30, true), MaterialStat("Paper", 0.0, 0.0, 10, true)), stats)
    }

    // Job 11: pickups tab (live, runner names, status filter, register runner) and admins tab
    @Test
    fun adminPanelListsPickupsLiveWithRunnersFilterAndAdmins() {
        putSeller()
        signUp("admin@scrappy.test", role = "admin", name = "Nadia")
        // Runner r1 supplies the name and phone that the Accepted pickup, which stores only
        // runnerId, must show.
        db.collection("runners").document("r1").set(Runner(name = "Karim", phone = "01811111111"))
        putPickup("p1", "Pending", createdAt = daysAgo(2))
        putPickup("p2", "Accepted", createdAt = daysAgo(1), runnerId = "r1")
        val controller = launch(AdminPanelActivity::class.java)
        val panel = controller.get()
        val list = panel.findViewById<RecyclerView>(R.id.pickup_recycler_view)

        var shown = rows(list)
        // Newest first: p2, made a day ago, is listed above p1, made two days ago.
        assertEquals(listOf("Status: Accepted", "Status: Pending"), shown.map { it.text(R.id.status_text) })
        assertEquals("Assigned to: Karim", shown[0].text(R.id.runner_name_text))
        assertEquals("Runner Phone: 01811111111", shown[0].text(R.id.runner_phone_text))
        // The seller column shows the users document's username, not its full name.
        assertEquals("rahim", shown[1].text(R.id.seller_name_text))

        choose(panel.findViewById(R.id.pickup_status_filter), 1) // Pending
        assertEquals(listOf("Status: Pending"), rows(list).map { it.text(R.id.status_text) })
        controller.pause().stop().restart().resume() // back from another screen, the list is still live
        // p3 is the newest, so it tops the two Pending rows and is the row clicked below.
        putPickup("p3", "Pending", createdAt = Date())
        idle()
        shown = rows(list)
        assertEquals(2, shown.size)
        shown[0].performClick()
        assertEquals("p3", nextStarted(panel)?.getStringExtra(PickupDetailsActivity.EXTRA_PICKUP_ID))

        click(panel, R.id.register_runner_btn)
        assertEquals(RegisterRunnerActivity::class.java.name, nextStarted(panel)?.component?.className)

        // Tab 2 lists admins; the expected name is the lowercase form of the name passed to
        // signUp.
        panel.findViewById<TabHost>(R.id.tab_host).currentTab = 2
        val admins = rows(panel.findViewById(R.id.admins_recycler_view))
        assertEquals(listOf("nadia"), admins.map { it.text(R.id.admin_name_text) })
        assertEquals("admin@scrappy.test", admins[0].text(R.id.admin_email_text))
    }

    // Job 11: materials tab (add, disable/enable, edit), areas, ADs tab (banner upload)
    @Test
    fun adminPanelManagesMaterialsAreasAndBanners() {
        signUp("admin@scrappy.test", role = "admin")
        val panel = start(AdminPanelActivity::class.java)
        val tabs = panel.findViewById<TabHost>(R.id.tab_host)
        // Tab 1 holds the material and area controls.
        tabs.currentTab = 1

        panel.findViewById<EditText>(R.id.new_material_name_edit_text).setText("Glass")
        panel.findViewById<EditText>(R.id.new_material_name_bn_edit_text).setText("কাচ")
        panel.findViewById<EditText>(R.id.new_material_rate_edit_text).setText("25")
        // The stored material keeps both names, the rate as a Long, and is available; the rate
        // field is cleared afterwards.
        click(panel, R.id.add_material_btn)
        val stored = db.collection("materials").get().result.toObjects(Material::class.java).single()
        assertEquals(listOf("Glass", "কাচ", 25L, true), listOf(stored.name, stored.name_bn, stored.rate_per_kg, stored.isAvailable))
        assertEquals("", panel.findViewById<EditText>(R.id.new_material_rate_edit_text).text.toString())

        val materials = panel.findViewById<RecyclerView>(R.id.materials_recycler_view)
        var row = rows(materials).single()
        assertEquals("25 Tk/kg", row.text(R.id.material_rate_text))
        // Disable and Enable each go through a confirmation dialog; the stored flag, and the row's
        // disabled actions, are checked after each one.
        row.findViewById<Button>(R.id.disable_btn).performClick()
        assertEquals("Disable", confirm())
        assertEquals(false, db.collection("materials").document(stored.id!!).get().result.toObject(Material::class.java)!!.isAvailable)
        row = rows(materials).single()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.disabled_actions_layout).visibility)
        row.findViewById<Button>(R.id.enable_btn).performClick()
        assertEquals("Enable", confirm())
        assertEquals(true, db.collection("materials").document(stored.id!!).get().result.toObject(Material::class.java)!!.isAvailable)

        click(panel, R.id.edit_materials_btn)
        assertEquals(EditMaterialsActivity::class.java.name, nextStarted(panel)?.component?.className)

        panel.findViewById<EditText>(R.id.new_area_name_edit_text).setText("Mirpur")
        click(panel, R.id.add_area_btn)
        // An area is stored as a document with a name field and listed in a plain one-line row.
        assertEquals("Mirpur", db.collection("areas").get().result.single().getString("name"))
        assertEquals(listOf("Mirpur"), rows(panel.findViewById(R.id.areas_recycler_view)).map { it.text(android.R.id.text1) })

        // Tab 3 holds the banner controls; adding before an image is picked is refused with a
        // toast.
        tabs.currentTab = 3
        click(panel, R.id.add_banner_btn)
        assertEquals("Please select an image first", toast())
        pickImage(panel, R.id.select_banner_image_btn, 1)
        click(panel, R.id.add_banner_btn)
        assertEquals("Banner added successfully", toast())
        val banner = db.collection("banners").get().result.single()
        // The first banner gets order 1.
        assertEquals(1L, banner.toObject(com.example.scrappy.models.Banner::class.java).order.toLong())
        val files = FirebaseStorage.getInstance().reference.child("banners").listAll().result.items
        assertEquals(1, files.size)
        // The stored URL points at the uploaded file, whose bytes must equal the bytes the pick
        // served.
        assertEquals(File(Uri.parse(banner.getString("imageUrl")).path!!).readBytes().toList(), listOf<Byte>(1, 2, 3, 4))
    }

    // Rule: a material is added only with both names and a whole rate above 0; otherwise the inputs stay
    @Test
    fun addMaterialNeedsAllThreeFieldsAndRateAboveZero() {
        signUp("admin@scrappy.test", role = "admin")
        val panel = start(AdminPanelActivity::class.java)
        val fields = listOf(R.id.new_material_name_edit_text, R.id.new_material_name_bn_edit_text, R.id.new_material_rate_edit_text)
            .map { panel.findViewById<EditText>(it) }
        // Six rejected inputs: an empty name, a blank name_bn, an empty rate, a zero rate, a
        // negative rate and a fractional rate. After each one nothing is stored and the fields
        // keep their text.
        for (input in listOf(listOf("", "কাচ", "5"), listOf("Glass", " ", "5"), listOf("Glass", "কাচ", ""),
                listOf("Glass", "কাচ", "0"), listOf("Glass", "কাচ", "-3"), listOf("Glass", "কাচ", "12.5"))) {
            fields.zip(input).forEach { (field, text) -> field.setText(text) }
            click(panel, R.id.add_material_btn)
            assertTrue("$input was added", db.collection("materials").get().result.isEmpty)
            assertEquals(input, fields.map { it.text.toString() })
        }
        // A rate of 1 is the smallest that is accepted, and it is stored as 1.
        fields.zip(listOf("Glass", "কাচ", "1")).forEach { (field, text) -> field.setText(text) }
        click(panel, R.id.add_material_btn)
        assertEquals(1L, db.collection("materials").get().result.single().toObject(Material::class.java).rate_per_kg)
    }

    // Job 12: update, enable/disable and delete, each after a confirmation
    @Test
    fun editMaterialsUpdatesTogglesAndDeletesAfterConfirming() {
        signUp("admin@scrappy.test", role = "admin")
        putMaterial("m1", "Plastic", 30)
        putMaterial("m2", "Iron", 50)
        val controller = launch(EditMaterialsActivity::class.java)
        val screen = controller.get()
        val spinner = screen.findViewById<Spinner>(R.id.edit_material_spinner)
        // Reads a material document back; it is null once the document is deleted.
        fun material(id: String) = db.collection("materials").document(id).get().result.toObject(Material::class.java)

        choose(spinner, 1) // sorted by name: Iron, Plastic
        assertEquals("Plastic", screen.findViewById<EditText>(R.id.material_name_edit_text).text.toString())
        assertEquals("30", screen.findViewById<EditText>(R.id.material_rate_edit_text).text.toString())
        assertEquals("Status: Enabled", screen.findViewById<TextView>(R.id.material_status_text).text.toString())
        screen.findViewById<EditText>(R.id.material_rate_edit_text).setText("35")
        click(screen, R.id.update_button)
        assertEquals(30L, material("m1")!!.rate_per_kg) // nothing written before the confirmation
        assertEquals("Update", confirm())
        assertEquals(35L, material("m1")!!.rate_per_kg)
        assertEquals("Material updated", toast())
        // A fractional rate is refused with a toast and no dialog.
        screen.findViewById<EditText>(R.id.material_rate_edit_text).setText("12.5")
        click(screen, R.id.update_button)
        assertEquals("Please enter a whole rate", toast())

        // Choosing Plastic again reloads its fields; while it is enabled, the toggle reads
        // Disable.
        choose(spinner, 1)
        assertEquals("Disable", screen.findViewById<Button>(R.id.toggle_availability_button).text.toString())
        click(screen, R.id.toggle_availability_button)
        assertEquals("Disable", confirm())
        assertEquals(false, material("m1")!!.isAvailable)

        // Position 0 is Iron (m2), which is deleted once the dialog is confirmed.
        choose(spinner, 0)
        click(screen, R.id.delete_button)
        assertEquals("Delete", confirm())
        assertNull(material("m2"))
        assertEquals("Material deleted", toast())
    }

    // Job 19: the seller's profile and completed-pickup stats
    @Test
    fun sellerDetailsShowProfileAndCompletedStats() {
        signUp("admin@scrappy.test", role = "admin")
        putSeller()
        // For seller1, the three completed pickups count and their weights are 2.5 + 0 ("abc") + 1
        // = 3.50 kg. The pending p4 and seller2's p5 are left out.
        putPickup("p1", "Completed", weight = "2.5")
        putPickup("p2", "Completed", weight = "abc")
        putPickup("p3", "Completed", weight = "1")
        putPickup("p4", "Pending", weight = "9")
        putPickup("p5", "Completed", weight = "7", userId = "seller2")
        val details = start(SellerDetailsActivity::class.java,
            Intent(app, SellerDetailsActivity::class.java).putExtra(SellerDetailsActivity.EXTRA_SELLER_ID, "seller1"))

        val root = details.window.decorView
        assertEquals("Rahim Uddin", root.text(R.id.seller_name))
        assertEquals("rahim@scrappy.test", root.text(R.id.seller_email))
        assertEquals("Phone: 01700000000", root.text(R.id.seller_phone))
        assertEquals("Address: 12 Lake Road", root.text(R.id.seller_address))
        assertEquals("3", root.text(R.id.completed_pickups_count))
        assertEquals("3.50 kg", root.text(R.id.total_weight_sold))
        // A new completed 0.5 kg pickup raises the total to 4.00 kg with no restart, so the stats
        // update live.
        putPickup("p6", "Completed", weight = "0.5")
        idle()
        assertEquals("4.00 kg", root.text(R.id.total_weight_sold))
    }
}
