/*
 * Exercises the pickup request screen and the map location picker end to end. Material and weight
 * give an earnings estimate, date and time dialogs enforce a daytime window, and the picker
 * returns coordinates. Gallery photos can be added and removed, and submit writes one document to
 * the pickups collection. Private helpers stand in for the user: they seed materials, tap the map,
 * answer dialogs and feed activity results back through Robolectric shadows. Several call idle()
 * after the step whose effect the next assertion reads.
 */
package com.example.scrappy

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.scrappy.models.Pickup
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Jobs 5 (request a pickup) and 17 (select location), with the request's checks. */
class PickupRequestTest : AppHarness() {

    /**
     * Three materials, one not available; tests select by spinner index, and the saved rates show
     * index 1 lands on Copper (50) and index 2 on Plastic (20).
     */
    private fun materials() {
        db.collection("materials").document("a").set(mapOf("name" to "Iron", "name_bn" to "", "rate_per_kg" to 10L, "isAvailable" to false))
        db.collection("materials").document("b").set(mapOf("name" to "Copper", "name_bn" to "", "rate_per_kg" to 50L, "isAvailable" to true))
        db.collection("materials").document("c").set(mapOf("name" to "Plastic", "name_bn" to "", "rate_per_kg" to 20L, "isAvailable" to true))
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Relies on getMapAsync calling back before it returns; if the callback came later, map would
     * still be null and !! would throw.
     */
    private fun map(activity: SelectLocationActivity): GoogleMap {
        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        return map!!
    }

    /** The user taps a point in the location picker the intent opens and confirms; returns its result. */
    private fun chooseOnMap(intent: Intent, point: LatLng): Intent {
        val picker = start(SelectLocationActivity::class.java, intent)
        // The tap on the map chooses the location; confirm then sets the picker's result.
        map(picker).clickMap(point)
        click(picker, R.id.confirm_location_button)
        // The picker's result intent, ready to hand back to the screen that asked for it.
        return shadowOf(picker).resultIntent
    }

    private fun pickTime(activity: Activity, hour: Int, minute: Int) {
        click(activity, R.id.date_time_btn)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // idle() lets the date choice take effect before the next dialog is read as the latest
        // one.
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, minute) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** A small PNG written to the cache dir, answered as the gallery's pick. */
    private fun pickPhoto(activity: Activity, name: String): File {
        val file = File(activity.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app as Application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        click(activity, R.id.image_picker_btn)
        // Item 1 of the chooser dialog starts the pick whose result is answered below with the
        // file's URI.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
        return file
    }

    private fun images(activity: Activity): RecyclerView = activity.findViewById<RecyclerView>(R.id.selected_images_recycler_view).apply {
        // Measured and laid out on every call so the recycler creates row views for childCount and
        // getChildAt to see.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 300)
    }

    @Test
    fun sellerRequestsPickupWithPhotoAndMapLocation() {
        val uid = signUp("seller@scrappy.test")
        materials()
        val screen = start(PickupRequestActivity::class.java)
        val spinner = screen.findViewById<Spinner>(R.id.material_spinner)
        // Estimated earnings = the chosen material's rate * weight.
        spinner.setSelection(2)
        idle()
        screen.findViewById<EditText>(R.id.weight_edit_text).setText("3")
        // Index 2 is Plastic at 20 per kg, so 20 × 3 = 60, shown with two decimals as 60.00.
        assertEquals(app.getString(R.string.estimated_earnings_format, "60.00"), text(screen, R.id.earnings_text))

        pickTime(screen, 14, 30)
        // 14:30 is shown in 12-hour form as 02:30 PM.
        assertTrue(text(screen, R.id.date_time_btn).endsWith("02:30 PM"))

        click(screen, R.id.location_section)
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SelectLocationActivity::class.java.name, pick.intent.component?.className)
        // The picker's own result is fed back as this screen's activity result, so the whole map
        // round trip is covered.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, chooseOnMap(pick.intent, LatLng(23.81, 90.41)))
        idle()
        // The address shown is the coordinates written as "latitude, longitude".
        assertEquals("23.81, 90.41", text(screen, R.id.location_text))

        val kept = pickPhoto(screen, "kept.png")
        pickPhoto(screen, "removed.png")
        assertEquals(2, images(screen).childCount)
        // Tapping the second photo's row removes it, leaving one selected photo.
        images(screen).getChildAt(1).performClick()
        idle()
        assertEquals(1, images(screen).adapter!!.itemCount)

        val submit = screen.findViewById<Button>(R.id.submit_btn)
        assertTrue(submit.isEnabled)
        click(screen, R.id.submit_btn)
        assertEquals(app.getString(R.string.pickup_request_submitted), toast())
        assertTrue(screen.isFinishing)

        val docs = db.collection("pickups").get().result!!
        // Exactly one pickup document is written for the submit.
        assertEquals(1, docs.size())
        val saved = docs.documents[0].toObject(Pickup::class.java)!!
        assertEquals(listOf(uid, "rahim", "Plastic", "3", "Pending", "23.81", "90.41", "23.81, 90.41"),
            listOf(saved.userId, saved.sellerName, saved.material, saved.weight, saved.status, saved.latitude, saved.longitude, saved.address))
        // The rate of the chosen material at submission is stored on the pickup.
        assertEquals(20.0, saved.rate_per_kg, 0.0)
        assertNotNull(saved.createdAt)
        // The one stored photo URL points at a file with the kept image's bytes, so only the photo
        // left in the list is saved.
        assertTrue(File(Uri.parse(saved.photoUrls.single()).path!!).readBytes().contentEquals(kept.readBytes()))
    }

    @Test
    fun requestChecksTimeWindowMissingFieldsAndGuests() {
        signUp("seller@scrappy.test")
        materials()
        val screen = start(PickupRequestActivity::class.java)
        val button = screen.findViewById<Button>(R.id.submit_btn)
        // The button's first text is kept to check that refused times leave it unchanged.
        val untouched = text(screen, R.id.date_time_btn)

        // Nothing chosen yet: the submit button is off, and a tap names the material first.
        assertFalse(button.isEnabled)
        click(screen, R.id.submit_btn)
        assertEquals(app.getString(R.string.please_choose_material), toast())

        // Only 9:00 to 21:00 is accepted.
        for ((hour, minute) in listOf(8 to 59, 21 to 30)) {
            pickTime(screen, hour, minute)
            assertEquals(app.getString(R.string.select_time_between_9_and_9), toast())
            assertEquals(untouched, text(screen, R.id.date_time_btn))
        }

        // Material, weight and location but no date and time: still off, and a tap asks for all fields.
        screen.findViewById<Spinner>(R.id.material_spinner).setSelection(1)
        idle()
        screen.findViewById<EditText>(R.id.weight_edit_text).setText("2")
        click(screen, R.id.location_section)
        val pick = shadowOf(screen).nextStartedActivityForResult
        // The result is built by hand here, without the map, carrying the three extras the picker
        // returns.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("latitude", 23.8).putExtra("longitude", 90.4).putExtra("address", "Road 2"))
        idle()
        assertFalse(button.isEnabled)
        click(screen, R.id.submit_btn)
        assertEquals(app.getString(R.string.please_fill_all_fields), toast())

        // 9:00 is the window's first accepted time, and with it every field is filled, so submit
        // turns on.
        pickTime(screen, 9, 0)
        assertTrue(text(screen, R.id.date_time_btn).endsWith("09:00 AM"))
        assertTrue(button.isEnabled)
        // Nothing is written before submit is tapped.
        assertTrue(db.collection("pickups").get().result!!.isEmpty)
        // Without photos the request still carries the seller's name and the material's rate.
        click(screen, R.id.submit_btn)
        val saved = db.collection("pickups").get().result!!.single().toObject(Pickup::class.java)
        // Index 1 is Copper, so the stored rate is 50 even though no photo was added.
        assertEquals("rahim" to 50.0, saved.sellerName to saved.rate_per_kg)

        // A guest gets the login prompt instead of a request.
        auth.signOut()
        // The guest flag comes only from the intent extra, with the account already signed out.
        val guest = start(PickupRequestActivity::class.java, Intent(app, PickupRequestActivity::class.java).putExtra("isGuest", true))
        assertEquals(app.getString(R.string.login_to_submit_request), text(guest, R.id.submit_btn))
        click(guest, R.id.submit_btn)
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(prompt.isShowing)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, nextStarted(guest)?.component?.className)
        // The guest's tap writes nothing: the count stays at the one earlier request.
        assertEquals(1, db.collection("pickups").get().result!!.size())
    }

    @Test
    fun selectLocationReturnsTappedPoint() {
        val picker = start(SelectLocationActivity::class.java)
        // Confirming before any tap shows a message and leaves the picker open.
        click(picker, R.id.confirm_location_button)
        assertEquals(app.getString(R.string.no_location_selected), toast())
        assertFalse(picker.isFinishing)

        map(picker).clickMap(LatLng(23.75, 90.39))
        assertEquals("23.75, 90.39", text(picker, R.id.selected_location_preview_text))
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.location_preview_card).visibility)
        // Exactly one marker is placed, at the tapped point.
        assertEquals(LatLng(23.75, 90.39), map(picker).markers.single().position)

        click(picker, R.id.confirm_location_button)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val result = shadowOf(picker).resultIntent
        // The result carries latitude and longitude as doubles, plus the same "latitude,
        // longitude" text as the address.
        assertEquals(23.75, result.getDoubleExtra("latitude", 0.0), 0.0)
        assertEquals(90.39, result.getDoubleExtra("longitude", 0.0), 0.0)
        assertEquals("23.75, 90.39", result.getStringExtra("address"))
        assertTrue(picker.isFinishing)
    }
}
