/*
 * Robolectric tests of the navigation drawer for sellers, admins and guests. They check the order
 * of the menu items, the header text, which activity each item starts, and logout. nav() finds the
 * drawer's NavigationView and tap() fires a menu item. Then nextStarted reports the started
 * activity, or null when an item only shows a toast or a dialog. assertLogout expects a cleared
 * task, no signed-in user and a finishing activity.
 */
package com.example.scrappy

import android.content.DialogInterface
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Each test signs in, or runs as a guest, before starting a screen, so the drawer header and menu
 * come from that state.
 */
class DrawerTest : AppHarness() {
    /** The drawer's own NavigationView (activity_admin_main holds another nav_view inside the content). */
    private fun nav(activity: BaseActivity): NavigationView =
        activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).let { it as ViewGroup }
            .let { drawer -> (0 until drawer.childCount).map(drawer::getChildAt).filterIsInstance<NavigationView>().single() }

    /**
     * Item ids in menu order, so the assertions check both which items exist and how they are
     * ordered.
     */
    private fun ids(nav: NavigationView) = (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId }

    private fun header(nav: NavigationView, id: Int) = nav.getHeaderView(0).findViewById<TextView>(id).text.toString()

    /** Taps a drawer item and returns the name of the screen it started, if any. */
    private fun tap(activity: BaseActivity, id: Int): String? {
        // The second argument of performIdentifierAction is 0, meaning no flags. idle() lets the
        // listener's queued work run before nextStarted is read.
        nav(activity).menu.performIdentifierAction(id, 0)
        idle()
        return nextStarted(activity)?.component?.className
    }

    private fun assertLogout(activity: BaseActivity) {
        nav(activity).menu.performIdentifierAction(R.id.nav_logout, 0)
        idle()
        val login = nextStarted(activity)!!
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // FLAG_ACTIVITY_CLEAR_TASK must be set so that back from login cannot return to the
        // signed-in screens.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(auth.currentUser)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sellerDrawerShowsUserAndOpensSellerScreens() {
        signUp("seller@scrappy.test", name = "Rahim")
        val seller = start(SellerMainActivity::class.java)
        val nav = nav(seller)
        assertEquals(listOf(R.id.nav_home, R.id.nav_profile, R.id.nav_pickup, R.id.nav_history, R.id.nav_wallet,
            R.id.nav_logout), ids(nav))
        assertEquals("rahim", header(nav, R.id.nav_username))
        assertEquals("seller@scrappy.test", header(nav, R.id.nav_user_email))
        assertEquals(ProfileActivity::class.java.name, tap(seller, R.id.nav_profile))
        assertEquals(PickupRequestActivity::class.java.name, tap(seller, R.id.nav_pickup))
        assertEquals(PickupHistoryActivity::class.java.name, tap(seller, R.id.nav_history))
        assertEquals(WalletActivity::class.java.name, tap(seller, R.id.nav_wallet))
        // Home is the current screen, so tapping it starts nothing and tap returns null.
        assertNull(tap(seller, R.id.nav_home))
        assertLogout(seller)
    }

    @Test
    fun adminDrawerOpensAdminScreensAndExportIsUnderDevelopment() {
        signUp("admin@scrappy.test", role = "admin", name = "Nadia")
        val admin = start(AdminMainActivity::class.java)
        val nav = nav(admin)
        assertEquals(listOf(R.id.nav_home, R.id.nav_profile, R.id.nav_buyer_ops, R.id.nav_admin, R.id.nav_map,
            R.id.nav_export, R.id.nav_logout), ids(nav))
        assertEquals("nadia", header(nav, R.id.nav_username))
        assertEquals(ProfileActivity::class.java.name, tap(admin, R.id.nav_profile))
        assertEquals(BuyerTeamActivity::class.java.name, tap(admin, R.id.nav_buyer_ops))
        assertEquals(AdminPanelActivity::class.java.name, tap(admin, R.id.nav_admin))
        assertEquals(MapsActivity::class.java.name, tap(admin, R.id.nav_map))
        // Export starts no screen and only shows a toast.
        assertNull(tap(admin, R.id.nav_export))
        assertEquals("Export feature is currently under development.", toast())
        assertLogout(admin)
    }

    @Test
    fun guestKeepsLayoutMenuAndLockedItemsPromptLogin() {
        val guest = start(SellerMainActivity::class.java,
            Intent(app, SellerMainActivity::class.java).putExtra("isGuest", true))
        val nav = nav(guest)
        // activity_main_drawer's order (the seller menu has Profile second).
        assertEquals(listOf(R.id.nav_home, R.id.nav_pickup, R.id.nav_history, R.id.nav_wallet, R.id.nav_profile,
            R.id.nav_logout), ids(nav))
        assertEquals("Guest User", header(nav, R.id.nav_username))
        // For a guest, Pickup still opens, and isGuest is carried forward to the next screen.
        nav.menu.performIdentifierAction(R.id.nav_pickup, 0)
        idle()
        val pickup = nextStarted(guest)!!
        assertEquals(PickupRequestActivity::class.java.name, pickup.component?.className)
        assertTrue(pickup.getBooleanExtra("isGuest", false))
        // Wallet is locked for guests: it starts nothing and shows a login prompt instead.
        assertNull(tap(guest, R.id.nav_wallet))
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("You need to log in or register to use this feature.",
            prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Accepting the prompt must start LoginActivity and finish the guest screen.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, nextStarted(guest)?.component?.className)
        assertTrue(guest.isFinishing)
    }
}
