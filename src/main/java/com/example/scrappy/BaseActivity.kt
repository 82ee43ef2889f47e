/*
 * Shared base for screens that sit inside a navigation drawer. It applies the saved language
 * before any resources load, inflates a common shell with a toolbar and drawer, and places each
 * subclass layout into that shell's content frame. On creation it reads the guest flag from the
 * launching intent, then fills the drawer header either with guest text or with the signed-in
 * user's Firestore profile, which also picks the admin or seller menu. Drawer taps are routed by
 * the guest flag and the loaded role to one of three handlers, each of which starts the chosen
 * screen unless it is the current one.
 */
package com.example.scrappy

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.example.scrappy.models.User
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Locale

// Base activity that provides navigation drawer functionality
abstract class BaseActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    protected lateinit var drawerLayout: DrawerLayout
    private lateinit var firestore: FirebaseFirestore
    protected lateinit var auth: FirebaseAuth
    /**
     * Stays null until the Firestore profile read succeeds; until then, and for guests, navigation
     * treats the user as non-admin.
     */
    private var currentUser: User? = null
    /**
     * Set from the "isGuest" intent extra; the guest drawer forwards it so the flag survives
     * navigation between screens.
     */
    protected var isGuest: Boolean = false

    companion object {
        const val PREFS_NAME = "AppPrefs"
        const val PREF_KEY_LANGUAGE = "language"
    }

    /**
     * Runs before onCreate, so every resource resolved later uses the stored language, with "en"
     * when none is saved. It also changes the process-wide default locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = newBase.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        val languageCode = prefs.getString(PREF_KEY_LANGUAGE, "en") ?: "en"
        
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        
        // Copies the configuration instead of editing newBase's own, then hands the superclass a
        // new context built from the copy.
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calls the superclass directly because the override below inflates into the shell instead
        // of replacing it.
        super.setContentView(R.layout.activity_base)

        // Must be read before updateNavHeader, which branches on it.
        isGuest = intent.getBooleanExtra("isGuest", false)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        drawerLayout = findViewById(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(toggle)
        // Makes the toolbar's drawer icon match the drawer's current open or closed state.
        toggle.syncState()

        val navigationView: NavigationView = findViewById(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)

        auth = FirebaseAuth.getInstance()
        firestore = FirebaseFirestore.getInstance()
        
        // Runs after auth and firestore are assigned, since the header code uses both.
        updateNavHeader(navigationView)
    }

    /**
     * Inflates the subclass layout into the activity_content frame; a subclass calling this before
     * super.onCreate would find no frame, so it must come after.
     */
    override fun setContentView(layoutResID: Int) {
        val container = findViewById<FrameLayout>(R.id.activity_content)
        layoutInflater.inflate(layoutResID, container, true)
    }

    private fun updateNavHeader(navigationView: NavigationView) {
        val headerView = navigationView.getHeaderView(0)
        val navUsername = headerView.findViewById<TextView>(R.id.nav_username)
        val navUserEmail = headerView.findViewById<TextView>(R.id.nav_user_email)
        val navProfileImage = headerView.findViewById<CircleImageView>(R.id.nav_profile_image)

        // Guests keep the menu declared in the layout, since only the signed-in path swaps menus.
        if (isGuest || auth.currentUser == null) {
            // Guest mode or not logged in: show a guest header
            supportActionBar?.title = "ScrapVenture"
            navUsername.text = "Guest User"
            navUserEmail.text = "Log in to get started!"
            navProfileImage.setImageResource(R.drawable.ic_profile_placeholder)
            return
        }

        val userId = auth.currentUser!!.uid
        // Asynchronous: title, header and menu change only once this read succeeds, and no failure
        // listener is attached, so on failure the layout's default header stays.
        firestore.collection("users").document(userId).get()
            .addOnSuccessListener { document ->
                currentUser = document.toObject(User::class.java)

                // Any role other than exactly "admin", including a missing document or null role,
                // gets the seller menu.
                if (currentUser?.role == "admin") {
                    navigationView.menu.clear()
                    navigationView.inflateMenu(R.menu.admin_nav_menu)
                } else {
                    navigationView.menu.clear()
                    navigationView.inflateMenu(R.menu.seller_nav_menu)
                }

                supportActionBar?.title = "Welcome, ${currentUser?.username ?: "User"}"

                // Update Navigation Drawer Header from Firestore
                navUsername.text = currentUser?.username ?: currentUser?.name
                navUserEmail.text = currentUser?.email

                val profileImageUrl = currentUser?.profileImageUrl
                // Without an image URL the header keeps the image the layout defines.
                if (!profileImageUrl.isNullOrEmpty()) {
                    Picasso.get().load(profileImageUrl).into(navProfileImage)
                }
            }
    }

    /**
     * The guest flag is checked first, so a guest never reaches the admin or user handlers even if
     * a profile was loaded.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (isGuest) {
            handleGuestNavigation(item)
        } else if (currentUser?.role == "admin") {
            handleAdminNavigation(item)
        } else {
            handleUserNavigation(item)
        }
        // The drawer closes and true is returned for every item, including ones no handler acts
        // on.
        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    private fun handleGuestNavigation(item: MenuItem) {
        // Home and pickup forward the guest flag so the next screen stays in guest mode.
        val intent = when (item.itemId) {
            R.id.nav_home -> Intent(this, SellerMainActivity::class.java).putExtra("isGuest", true)
            R.id.nav_pickup -> Intent(this, PickupRequestActivity::class.java).putExtra("isGuest", true)
            R.id.nav_logout -> Intent(this, LoginActivity::class.java)
            else -> null
        }

        // Guest logout calls no signOut; the clear-task and new-task flags start login in a fresh
        // task, and finishAffinity closes the rest of this one.
        if (item.itemId == R.id.nav_logout) {
            intent?.let {
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(it)
            }
            finishAffinity()
        } else if (intent != null && javaClass.name != intent.component?.className) {
            startActivity(intent)
        } else if (intent == null) {
            showLoginPrompt()
        }
    }

    private fun handleAdminNavigation(item: MenuItem) {
        val intent = when (item.itemId) {
            R.id.nav_home -> Intent(this, AdminMainActivity::class.java)
            R.id.nav_profile -> Intent(this, ProfileActivity::class.java)
            R.id.nav_buyer_ops -> Intent(this, BuyerTeamActivity::class.java)
            R.id.nav_admin -> Intent(this, AdminPanelActivity::class.java)
            R.id.nav_map -> Intent(this, MapsActivity::class.java)
            // Export starts no screen; only a toast is shown.
            R.id.nav_export -> {
                Toast.makeText(this, "Export feature is currently under development.", Toast.LENGTH_SHORT).show()
                null
            }
            R.id.nav_logout -> {
                // Sign-out happens while the intent is built, before the same-screen check below.
                auth.signOut()
                Intent(this, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            else -> null
        }
        if (intent != null && javaClass.name != intent.component?.className) {
            startActivity(intent)
            // finishAffinity runs only for logout, after login is started, so back cannot return
            // to signed-in screens.
            if (item.itemId == R.id.nav_logout) finishAffinity()
        }
    }

    /**
     * Same pattern as the admin handler with seller destinations; unknown ids give null and
     * nothing happens.
     */
    private fun handleUserNavigation(item: MenuItem) {
        val intent = when (item.itemId) {
            R.id.nav_home -> Intent(this, SellerMainActivity::class.java)
            R.id.nav_profile -> Intent(this, ProfileActivity::class.java)
            R.id.nav_pickup -> Intent(this, PickupRequestActivity::class.java)
            R.id.nav_history -> Intent(this, PickupHistoryActivity::class.java)
            R.id.nav_wallet -> Intent(this, WalletActivity::class.java)
            R.id.nav_logout -> {
                auth.signOut()
                Intent(this, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            else -> null
        }
        if (intent != null && javaClass.name != intent.component?.className) {
            startActivity(intent)
            if (item.itemId == R.id.nav_logout) finishAffinity()
        }
    }

    /**
     * Protected so subclasses can lock their own guest-only actions behind the same dialog.
     */
    protected fun showLoginPrompt() {
        AlertDialog.Builder(this)
            .setTitle("Feature Locked")
            .setMessage("You need to log in or register to use this feature.")
            .setPositiveButton("Login / Register") { _, _ ->
                val intent = Intent(this, LoginActivity::class.java)
                // Same fresh-task restart as logout; Cancel only dismisses the dialog.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finishAffinity()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
}
