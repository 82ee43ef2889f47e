/*
 * Robolectric tests drive the admin screens for pickups: the pickup details page with runner
 * assignment and decline, runner registration with two image uploads, the buyer team list with its
 * status filter, and the status map under both of its activity classes. Each test signs in an
 * admin, seeds Firestore, starts a screen, and then clicks through it, calling idle() so that
 * queued main-looper work runs before asserting. The helpers from AdminHarness and AppHarness
 * supply the seed data, the dialog and toast reads, and the list rows.
 */
package com.example.scrappy

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.models.Runner
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class AdminPickupsTest : AdminHarness() {
    /**
     * Reads the GoogleMap from the activity's map fragment. It only works if getMapAsync calls
     * back before it returns, as it does here; otherwise map stays null and the !! throws.
     */
    private fun googleMap(activity: AppCompatActivity): GoogleMap {
        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        return map!!
    }

    /**
     * Opens the details screen for one pickup, passing its id under the "extra_pickup_id" extra
     * that PickupDetailsActivity reads.
     */
    private fun detailsOf(pickupId: String) = start(PickupDetailsActivity::class.java,
        Intent(app, PickupDetailsActivity::class.java).putExtra("extra_pickup_id", pickupId))

    // Job 13 (with runners ordered by distance)
    @Test
    fun pickupDetailsShowEverythingAndAcceptWithTheNearestRunner() {
        // The seeded data covers both cases of the runner list: p2 is already Accepted for a-far,
        // which gives Far a pickup count of 1. b-none has no coordinates.
        putSeller()
        signUp("admin@scrappy.test", role = "admin")
        putPickup("p1", "Pending", photos = listOf("https://img.test/p1.jpg"))
        putPickup("p2", "Accepted", runnerId = "a-far")
        val runners = db.collection("runners")
        runners.document("a-far").set(Runner(name = "Far", phone = "0181", latitude = 24.75, longitude = 90.39))
        runners.document("b-none").set(Runner(name = "Nowhere", phone = "0182"))
        runners.document("c-near").set(Runner(name = "Near", phone = "0183", shopAddress = "Shop 4", latitude = 23.76, longitude = 90.39))
        // The sheet for p1 must show every field, the pickup's location as the map's only marker,
        // and one image row for its one photo.
        val details = detailsOf("p1")
        val root = details.window.decorView

        assertEquals("Material: Plastic", root.text(R.id.pickup_material))
        assertEquals("Weight: 2.5 kg", root.text(R.id.pickup_weight))
        assertEquals("Address: 12 Lake Road", root.text(R.id.pickup_address))
        assertEquals("Status: Pending", root.text(R.id.pickup_status))
        assertEquals("Rahim Uddin", root.text(R.id.seller_name))
        assertEquals("@rahim", root.text(R.id.seller_username))
        assertEquals(LatLng(23.75, 90.39), googleMap(details).markers.single().position)

        // Clicking the single photo row must start the full-screen viewer with that photo's URL.
        rows(details.findViewById(R.id.pickup_images_recycler_view)).single().performClick()
        assertEquals("https://img.test/p1.jpg", nextStarted(details)?.getStringExtra(FullScreenImageActivity.EXTRA_IMAGE_URL))
        (details.findViewById<View>(R.id.seller_profile_image).parent as View).performClick()
        // Clicking the card that holds the profile image must start SellerDetailsActivity for the
        // expected seller id.
        val seller = nextStarted(details)!!
        assertEquals(SellerDetailsActivity::class.java.name, seller.component?.className)
        assertEquals("seller1", seller.getStringExtra(SellerDetailsActivity.EXTRA_SELLER_ID))

        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.accept_fab).visibility)
        click(details, R.id.accept_fab)
        // The runner dialog is ordered by distance from the pickup at 23.75, 90.39. Near at 23.76
        // is 0.01° of latitude away, about 1.11 km. Far at 24.75 is about 111 km away. The runner
        // without coordinates is expected last.
        val choices = rows(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.runners_recycler_view))
        assertEquals(listOf("Near", "Far", "Nowhere"), choices.map { it.text(R.id.runner_name_text) })
        assertEquals("1.11 km away", choices[0].text(R.id.runner_distance_text))
        assertEquals("Pickups: 1", choices[1].text(R.id.runner_pickup_count_text))
        choices[0].performClick()
        idle()
        assertEquals("Pending", pickup("p1")!!.status) // the choice only asks for confirmation
        // Only after the dialog is answered with "Assign" is the pickup written as Accepted with
        // c-near.
        assertEquals("Assign", confirm())

        assertEquals("Accepted", pickup("p1")!!.status)
        assertEquals("c-near", pickup("p1")!!.runnerId)
        // The open sheet must refresh itself with the runner's details and hide the accept button,
        // without being restarted.
        assertEquals("Status: Accepted", root.text(R.id.pickup_status))
        assertEquals("Name: Near", root.text(R.id.runner_name))
        assertEquals("Shop: Shop 4", root.text(R.id.runner_shop))
        assertEquals("Total Pickups: 1", root.text(R.id.runner_pickup_count))
        assertEquals(View.GONE, details.findViewById<View>(R.id.accept_fab).visibility)
    }

    // Job 13: decline
    @Test
    fun declineClearsTheRunnerAndHidesTheActions() {
        signUp("admin@scrappy.test", role = "admin")
        putPickup("p1", "Pending", runnerId = "r1")
        val details = detailsOf("p1")
        // Declining must also clear runnerId, so no runner stays attached to a declined pickup.
        click(details, R.id.decline_fab)
        assertEquals("Pickup status updated to Declined", toast())
        assertEquals("Declined", pickup("p1")!!.status)
        assertNull(pickup("p1")!!.runnerId)
        assertEquals(View.GONE, details.findViewById<View>(R.id.decline_fab).visibility)

        // A pickup stored without coordinates still offers the runners, measured from 0,0.
        db.collection("runners").document("r1").set(Runner(name = "Karim", phone = "0181"))
        // Empty strings for lat and lng are stored where numbers are expected. The accept dialog
        // must still list the one runner.
        putPickup("p2", "Pending", lat = "", lng = "")
        val unplaced = detailsOf("p2")
        click(unplaced, R.id.accept_fab)
        assertEquals(listOf("Karim"), rows(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.runners_recycler_view))
            .map { it.text(R.id.runner_name_text) })
    }

    // Job 14
    @Test
    fun registerRunnerUploadsBothImagesAndSavesTheRunner() {
        signUp("admin@scrappy.test", role = "admin")
        db.collection("areas").document("a1").set(mapOf("name" to "Mirpur"))
        db.collection("areas").document("a2").set(mapOf("name" to "Dhanmondi"))
        val screen = start(RegisterRunnerActivity::class.java)
        val area = screen.findViewById<Spinner>(R.id.runner_area_spinner)
        // The spinner puts a "Select Area" prompt at position 0, then the areas in the order they
        // were written. So position 2 in choose(area, 2) is Dhanmondi.
        assertEquals(listOf("Select Area", "Mirpur", "Dhanmondi"), (0 until area.count).map { area.getItemAtPosition(it) })

        screen.findViewById<EditText>(R.id.runner_name_edit_text).setText("Karim")
        screen.findViewById<EditText>(R.id.runner_phone_edit_text).setText("01811111111")
        screen.findViewById<EditText>(R.id.runner_shop_address_edit_text).setText("Shop 4, Road 2")
        screen.findViewById<EditText>(R.id.runner_nid_number_edit_text).setText("1990123456")
        choose(area, 2)
        click(screen, R.id.runner_dob_edit_text)
        @Suppress("UNCHECKED_CAST")
        val picker = screen.supportFragmentManager.findFragmentByTag("DATE_PICKER") as MaterialDatePicker<Long>
        // Selects the date by calling select on the picker's private dateSelector through
        // reflection. The value is in epoch milliseconds. Confirming then writes the date into the
        // field as yyyy-MM-dd.
        picker.javaClass.getDeclaredField("dateSelector").apply { isAccessible = true }.get(picker)
            .let { it.javaClass.getMethod("select", Long::class.javaPrimitiveType).invoke(it, 642643200000L) } // 1990-05-14 UTC
        picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        idle()
        assertEquals("1990-05-14", screen.findViewById<EditText>(R.id.runner_dob_edit_text).text.toString())

        click(screen, R.id.register_runner_submit_btn)
        // With every text field and the area filled but no images picked, submitting must be
        // refused with this toast.
        assertEquals("Please fill all fields, select an area, and select both images", toast())
        pickImage(screen, R.id.select_runner_image_btn, 1)
        pickImage(screen, R.id.select_nid_image_btn, 2)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.runner_nid_image).visibility)
        val submit = screen.findViewById<View>(R.id.register_runner_submit_btn)
        submit.performClick()
        assertFalse(submit.isEnabled) // no second runner from a second tap while uploading
        idle()

        // Exactly one runner document may exist, which also confirms that the disabled button
        // stopped a second save.
        val runner = db.collection("runners").get().result.toObjects(Runner::class.java).single()
        assertEquals(listOf("Karim", "01811111111", "Shop 4, Road 2", "Dhanmondi", "1990123456", "1990-05-14"),
            listOf(runner.name, runner.phone, runner.shopAddress, runner.area, runner.nidNumber, runner.dateOfBirth))
        val storage = FirebaseStorage.getInstance().reference
        // Each upload folder must hold exactly one object, and the runner must store that object's
        // download URL.
        val face = storage.child("runner_images").listAll().result.items.single()
        val nid = storage.child("runner_nids").listAll().result.items.single()
        assertEquals(face.downloadUrl.result.toString(), runner.profileImageUrl)
        assertEquals(nid.downloadUrl.result.toString(), runner.nidImageUrl)
        // pickImage gives each picked file a distinctive first byte. Reading the bytes back
        // through each stored URL checks that the face image and the NID image were not swapped.
        assertEquals(listOf(1, 2), listOf(runner.profileImageUrl, runner.nidImageUrl).map { File(Uri.parse(it).path!!).readBytes()[0].toInt() })
        assertEquals("Runner registered successfully", toast())
        assertTrue(screen.isFinishing)
    }

    // Job 15 (with the status filter)
    @Test
    fun buyerTeamFiltersPickupsShowsEmptyTextAndOpensTheMap() {
        signUp("admin@scrappy.test", role = "admin")
        // p2 is the newer pickup, so the newest-first list expects Completed above Pending.
        putPickup("p1", "Pending", createdAt = daysAgo(2))
        putPickup("p2", "Completed", createdAt = daysAgo(1))
        val team = start(BuyerTeamActivity::class.java)
        val list = team.findViewById<RecyclerView>(R.id.pickup_recycler_view)
        val filter = team.findViewById<Spinner>(R.id.status_filter)
        val empty = team.findViewById<View>(R.id.empty_text)

        assertEquals(listOf("Status: Completed", "Status: Pending"), rows(list).map { it.text(R.id.status_text) })
        assertEquals(View.GONE, empty.visibility)
        // No pickup is Accepted yet, so the empty text replaces the list.
        choose(filter, 2) // Accepted
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, list.visibility)
        db.collection("runners").document("r1").set(Runner(name = "Jamal", phone = "01622333444"))
        // Writing an Accepted pickup while the filter is on must reach the list live. The runner's
        // name is looked up from the runners collection.
        putPickup("p3", "Accepted", runnerId = "r1")
        idle()
        assertEquals(View.GONE, empty.visibility)
        assertEquals(listOf("Status: Accepted"), rows(list).map { it.text(R.id.status_text) })
        assertEquals("Assigned to: Jamal", rows(list)[0].text(R.id.runner_name_text))
        choose(filter, 0) // All
        assertEquals(3, rows(list).size)

        click(team, R.id.map_button)
        assertEquals(MapsActivity::class.java.name, nextStarted(team)?.component?.className)
    }

    /**
     * Seeds one pickup per status, plus pe, whose latitude is blank. pe is not expected to get a
     * marker.
     */
    private fun putMapPickups() {
        putPickup("pa", "Pending", lat = "23.70", lng = "90.40")
        putPickup("pb", "Accepted", lat = "23.71", lng = "90.41")
        putPickup("pc", "Completed", lat = "23.72", lng = "90.42")
        putPickup("pd", "Declined", lat = "23.73", lng = "90.43")
        putPickup("pe", "Pending", lat = "", lng = "90.44")
    }

    // Job 16: markers by status, tap -> next status, local notification on Accepted
    @Test
    fun mapsMarksPickupsByStatusAndMovesThemForward() {
        signUp("admin@scrappy.test", role = "admin")
        putMapPickups()
        val maps = start(MapsActivity::class.java)
        val map = googleMap(maps)
        val hues = mapOf("pa" to BitmapDescriptorFactory.HUE_BLUE, "pb" to BitmapDescriptorFactory.HUE_YELLOW,
            "pc" to BitmapDescriptorFactory.HUE_GREEN, "pd" to BitmapDescriptorFactory.HUE_RED)
        // Each marker's tag is its pickup id. Its hue encodes the status: blue Pending, yellow
        // Accepted, green Completed, red Declined.
        assertEquals(hues, map.markers.associate { it.tag to it.icon!!.hue })
        assertEquals(LatLng(23.70, 90.40), map.markers.first { it.tag == "pa" }.position)

        // The click handler must consume the tap (return true) and open a dialog that offers the
        // next status.
        assertTrue(map.clickMarker(map.markers.first { it.tag == "pa" }))
        idle()
        assertEquals("Mark as Accepted", confirm())
        assertEquals("Accepted", pickup("pa")!!.status)
        assertEquals(BitmapDescriptorFactory.HUE_YELLOW, map.markers.first { it.tag == "pa" }.icon!!.hue)
        // Accepting must post a local notification naming the pickup's material.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Pickup accepted", shadowOf(notification).contentTitle)
        assertEquals("Your pickup for Plastic has been Accepted.", shadowOf(notification).contentText)

        map.clickMarker(map.markers.first { it.tag == "pa" })
        idle()
        assertEquals("Mark as Completed", confirm())
        assertEquals("Completed", pickup("pa")!!.status)
        map.clickMarker(map.markers.first { it.tag == "pd" })
        idle()
        // Declined has no next status, so the dialog only offers OK and the status is left
        // unchanged.
        assertEquals("OK", confirm())
        assertEquals("Declined", pickup("pd")!!.status)
    }

    // Job 16: pickups_on_a_map, the same screen under its other name
    @Test
    fun pickupsOnAMapIsTheSameScreen() {
        signUp("admin@scrappy.test", role = "admin")
        putMapPickups()
        // The second activity class must place the same four markers and advance a status on tap
        // in the same way.
        val map = googleMap(start(pickups_on_a_map::class.java))
        assertEquals(setOf("pa", "pb", "pc", "pd"), map.markers.map { it.tag }.toSet())
        assertEquals(BitmapDescriptorFactory.HUE_GREEN, map.markers.first { it.tag == "pc" }.icon!!.hue)
        map.clickMarker(map.markers.first { it.tag == "pb" })
        idle()
        assertEquals("Mark as Completed", confirm())
        assertEquals("Completed", pickup("pb")!!.status)
        assertEquals(BitmapDescriptorFactory.HUE_GREEN, map.markers.first { it.tag == "pb" }.icon!!.hue)
    }
}
