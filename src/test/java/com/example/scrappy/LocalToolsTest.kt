/*
 * Checks app pieces that work outside a screen flow, one per test: the full-screen image, posted
 * notifications, CSV exports to Downloads, the stored rate, and inflating every view binding. It
 * extends AppHarness for app and start(). Posted notifications are read through Robolectric's
 * shadow of the NotificationManager. Picasso's private memory cache is reached by reflection, so
 * an image URL resolves without a network.
 */
package com.example.scrappy

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.example.scrappy.databinding.*
import com.example.scrappy.models.Payment
import com.example.scrappy.models.Pickup
import com.example.scrappy.utils.DataExporter
import com.example.scrappy.utils.TinyDBHelper
import com.opencsv.CSVReader
import com.squareup.picasso.Cache
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileReader

class LocalToolsTest : AppHarness() {
    /**
     * A getter rather than a stored value, so each read takes the manager's shadow as it is at
     * that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun fullScreenImageShowsTheUrlFromItsExtra() {
        val url = "https://storage.test/pickup_images/p1.jpg"
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // Picasso serves a URL it holds in memory at once; no network here.
        (Picasso::class.java.getDeclaredField("cache").apply { isAccessible = true }.get(Picasso.get()) as Cache)
            .set("$url\n", bitmap)
        val screen = start(FullScreenImageActivity::class.java, Intent(app, FullScreenImageActivity::class.java)
            .putExtra(FullScreenImageActivity.EXTRA_IMAGE_URL, url))
        val image = screen.findViewById<ImageView>(R.id.full_screen_image_view)
        // assertSame checks identity: the view must hold the very bitmap planted in the cache, not
        // a decoded copy.
        assertSame(bitmap, (image.drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun showNotificationPostsOnTheAppChannel() {
        NotificationUtils.showNotification(app, "Pickup update", "Your pickup is on the way")
        // single() fails on zero or on more than one posted notification, so one call must post
        // exactly one.
        val posted = notifications.allNotifications.single()
        assertEquals("Pickup update", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your pickup is on the way", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("scrappy_notifications", posted.channelId)
    }

    @Test
    fun exportsWritePickupsAndPaymentsToDownloadsAndNotify() {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val exporter = DataExporter(app)
        // The pickup's two photo URLs must come out as one CSV field joined by ", ", as the
        // expected rows below show.
        assertTrue(exporter.exportPickupsToCSV(listOf(Pickup(id = "p1", weight = "12.5", photoUrls = listOf("u1", "u2"),
            latitude = "23.8", longitude = "90.4", address = "12 Lake Road", status = "Completed",
            dateTime = "01/06/2025 10:00"))))
        assertTrue(exporter.exportPaymentsToCSV(listOf(Payment("pay1", "Rahim", "250", "bKash", "01700000000", "Paid"))))
        fun rows(prefix: String): List<List<String>> {
            // single() needs exactly one file per prefix ending in .csv; a second matching file in
            // Downloads would fail here.
            val file = downloads.listFiles()!!.single { it.name.startsWith(prefix) && it.name.endsWith(".csv") }
            // CSVReader undoes the quoting, so "u1, u2" compares as one field.
            return CSVReader(FileReader(file)).use { r -> r.readAll().map { it.toList() } }
        }
        assertEquals(listOf(listOf("ID", "Photo URLs", "Weight (kg)", "Latitude", "Longitude", "Address", "Status", "Date Time"),
            listOf("p1", "u1, u2", "12.5", "23.8", "90.4", "12 Lake Road", "Completed", "01/06/2025 10:00")), rows("pickups_export_"))
        assertEquals(listOf(listOf("ID", "User", "Amount", "Method", "Wallet Number", "Status"),
            listOf("pay1", "Rahim", "250", "bKash", "01700000000", "Paid")), rows("payments_export_"))
        // The manager keeps no order, and both exports may share a millisecond id: look for the later one.
        assertTrue(notifications.allNotifications.map { it.extras }.any {
            // The path is matched only up to the prefix because the exported file's name continues
            // after it before .csv.
            it.getCharSequence(Notification.EXTRA_TITLE).toString() == "Export Successful" &&
                it.getCharSequence(Notification.EXTRA_TEXT)!!.contains(File(downloads, "payments_export_").path) })
    }

    @Test
    fun rateStoreDefaultsTo20AndKeepsAnUpdate() {
        // A fresh store reports 20 before any update.
        assertEquals(20, TinyDBHelper(app).getCurrentRate())
        TinyDBHelper(app).updateCurrentRate(35)
        // A new TinyDBHelper reads 35, so the update outlives the instance that wrote it.
        assertEquals(35, TinyDBHelper(app).getCurrentRate())
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val failed = listOf(ActivityAdminMainBinding::class.java, ActivityAdminPanelBinding::class.java,
            ActivityBaseBinding::class.java, ActivityBuyerOperationsBinding::class.java,
            ActivityEditMaterialsBinding::class.java, ActivityPickupDetailsBinding::class.java,
            ActivityPickupHistoryBinding::class.java, ActivityPickupRequestBinding::class.java,
            ActivityProfileBinding::class.java, ActivityRegisterBinding::class.java,
            ActivityRegisterRunnerBinding::class.java, ActivitySelectLocationBinding::class.java,
            ActivitySellerDetailsBinding::class.java, ActivitySellerMainBinding::class.java,
            ActivitySellerPickupDetailsBinding::class.java, ActivityWalletBinding::class.java,
            ContentAdminMainBinding::class.java, CustomSpinnerDropdownItemBinding::class.java,
            CustomSpinnerItemBinding::class.java, DialogSelectRunnerBinding::class.java,
            DialogTimePickerBinding::class.java, ItemAdminBinding::class.java, ItemAdminMaterialBinding::class.java,
            ItemAdminMaterialEditableBinding::class.java, ItemBannerBinding::class.java,
            ItemMaterialProgressBinding::class.java, ItemMaterialRateBinding::class.java,
            ItemMaterialStatBinding::class.java, ItemPaymentBinding::class.java, ItemPickupBinding::class.java,
            ItemRunnerBinding::class.java, ItemSelectedImageBinding::class.java,
            ItemSellerMaterialStatBinding::class.java, ItemTipCarouselBinding::class.java,
            NavHeaderMainBinding::class.java, OnboardingScreen1Binding::class.java,
            OnboardingScreen2Binding::class.java, OnboardingScreen3Binding::class.java,
            SpinnerItemOchreBinding::class.java, SpinnerItemWhiteBinding::class.java, ToolbarBinding::class.java
        ).filter { type ->
            // A fresh activity each: three layouts hold a map <fragment> with the same id.
            val inflater = Robolectric.buildActivity(LoginActivity::class.java).create().get().layoutInflater
            // Each binding's static inflate(LayoutInflater) is called by reflection, which wraps
            // the layout's own error in InvocationTargetException, so its cause is printed. A null
            // result marks the binding as failed and keeps it in the list.
            runCatching { (type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding).root }
                .onFailure { println("${type.simpleName}: ${it.cause ?: it}") }.getOrNull() == null
        }.map { it.simpleName }
        // Comparing with an empty list makes a failure message name every binding that did not
        // inflate.
        assertEquals(emptyList<String>(), failed)
    }
}
