/*
 * Builds the home dashboard for a seller or a guest. It shows the name, profile picture, pickup
 * count, newest pickup, saved address, rates for available materials and a rotating banner
 * carousel, with data from Firestore and Firebase Storage. onCreate binds views and click
 * handlers, then picks the guest or seller path by isGuest. onResume runs that path and the
 * carousel setup again, so each return to the screen fetches fresh data. Results arrive in async
 * success listeners that write straight into the views. The autoplay timer and the
 * addressAutosaveAdded flag are the state kept across lifecycle callbacks.
 */
package com.example.scrappy

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.scrappy.models.Material
import com.example.scrappy.models.Pickup
import com.example.scrappy.models.User
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.storage.FirebaseStorage
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class SellerMainActivity : BaseActivity() {

    private lateinit var firestore: FirebaseFirestore
    private lateinit var storage: FirebaseStorage

    // UI elements
    private lateinit var totalPickupsTextView: TextView
    private lateinit var userNameTextView: TextView
    private lateinit var profileImageView: CircleImageView
    private lateinit var materialRatesRecyclerView: RecyclerView

    // Pickup card elements
    private lateinit var upcomingPickupCard: CardView
    private lateinit var wasteCategoryText: TextView
    private lateinit var pickupDateText: TextView
    private lateinit var pickupTimeText: TextView
    private lateinit var pickupStatusText: TextView

    // Address elements
    private lateinit var addressTitleEditText: EditText
    private lateinit var addressEditText: EditText
    /**
     * Guards watcher registration, because setupSellerDashboard runs on every onResume. Without
     * it, each resume would add another pair of watchers, and each pair writes to Firestore on
     * every edit.
     */
    private var addressAutosaveAdded = false

    private lateinit var tipsCarousel: ViewPager2
    private lateinit var tipsCarouselIndicator: TabLayout
    private lateinit var tipsCarouselAdapter: TipsCarouselAdapter
    private var timer: Timer? = null // Holds the timer for autoPlay

    companion object {
        /**
         * Matched in onActivityResult to recognise the result coming back from
         * SelectLocationActivity.
         */
        private const val REQUEST_SELECT_LOCATION = 104
        private const val TAG = "SellerMainActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        firestore = FirebaseFirestore.getInstance()
        storage = FirebaseStorage.getInstance()
        totalPickupsTextView = findViewById(R.id.total_pickups_text)
        userNameTextView = findViewById(R.id.user_name_text)
        profileImageView = findViewById(R.id.profile_image_view)
        materialRatesRecyclerView = findViewById(R.id.material_rates_recycler_view)
        upcomingPickupCard = findViewById(R.id.upcoming_pickup_card)
        wasteCategoryText = findViewById(R.id.waste_category_text)
        pickupDateText = findViewById(R.id.pickup_date_text)
        pickupTimeText = findViewById(R.id.pickup_time_text)
        pickupStatusText = findViewById(R.id.pickup_status_text)
        addressTitleEditText = findViewById(R.id.address_title_text)
        addressEditText = findViewById(R.id.address_text)

        // Carousel setup
        tipsCarousel = findViewById(R.id.tips_carousel)
        tipsCarouselIndicator = findViewById(R.id.tips_carousel_indicator)

        // When isGuest is true, showLoginPrompt replaces the pickup request screen. The address
        // edit button and the Pickups tab are gated the same way.
        findViewById<FloatingActionButton>(R.id.schedule_pickup_button).setOnClickListener {
            if (isGuest) {
                showLoginPrompt()
            } else {
                startActivity(Intent(this, PickupRequestActivity::class.java))
            }
        }

        findViewById<TextView>(R.id.edit_address_button).setOnClickListener {
            if (isGuest) {
                showLoginPrompt()
            } else {
                val intent = Intent(this, SelectLocationActivity::class.java)
                startActivityForResult(intent, REQUEST_SELECT_LOCATION)
            }
        }

        findViewById<View>(R.id.material_rates_title).setOnClickListener {
            startActivity(Intent(this, MaterialRatesActivity::class.java))
        }

        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        // Returning true keeps the tapped item selected and false leaves the selection unchanged,
        // so a guest tapping Pickups stays on Home.
        bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_home -> true
                R.id.nav_pickups -> {
                    if (isGuest) {
                        showLoginPrompt()
                        false
                    } else {
                        startActivity(Intent(this, PickupHistoryActivity::class.java))
                        true
                    }
                }
                else -> false
            }
        }

        // onResume runs the same choice, and it follows onCreate on first launch, so this setup
        // and the carousel load both run twice at startup.
        if (isGuest) {
            setupGuestDashboard()
        } else {
            setupSellerDashboard()
        }
        
        setupTipsCarousel()
    }

    private fun setupGuestDashboard() {
        // Placeholder values for guests; the upcoming pickup card and the address edit button are
        // hidden.
        userNameTextView.text = "Guest"
        totalPickupsTextView.text = "0"
        upcomingPickupCard.visibility = View.GONE
        addressTitleEditText.setText("HOME")
        addressEditText.setText("Please log in to set an address")
        findViewById<TextView>(R.id.edit_address_button).visibility = View.GONE
        // Guests still get live rates, limited to materials whose isAvailable field is true.
        materialRatesRecyclerView.layoutManager = LinearLayoutManager(this)
        firestore.collection("materials")
            .whereEqualTo("isAvailable", true)
            .get()
            .addOnSuccessListener { materialsSnapshot ->
                val materialsList = materialsSnapshot?.toObjects(Material::class.java)?.sortedBy { it.name } ?: emptyList()
                val uniquePastelColors = getUniquePastelColors()
                // Colours cycle through the 25-entry palette by sorted position. For example, with
                // 27 materials, positions 25 and 26 reuse palette entries 0 and 1. The map is
                // keyed by name, so two materials with the same name both get the colour of the
                // later one.
                val colorMap = materialsList.mapIndexed { index, material ->
                    material.name to uniquePastelColors[index % uniquePastelColors.size]
                }.toMap()
                materialRatesRecyclerView.adapter = MaterialRatesAdapter(materialsList, colorMap)
            }
    }

    private fun setupSellerDashboard() {
        // Without a signed-in user nothing is loaded, and the views keep what they already show.
        val currentUser = auth.currentUser ?: return
        findViewById<TextView>(R.id.edit_address_button).visibility = View.VISIBLE

        // Fetch user details and update UI
        firestore.collection("users").document(currentUser.uid).get()
            .addOnSuccessListener { userDoc ->
                val user = userDoc.toObject(User::class.java)
                userNameTextView.text = user?.username ?: "Seller"
                addressTitleEditText.setText(user?.addressTitle ?: "Home")
                addressEditText.setText(user?.address ?: "No address set")
                user?.profileImageUrl?.takeIf { it.isNotEmpty() }?.let {
                    Picasso.get().load(it).into(profileImageView)
                }
            }
            
        // Sorting newest first makes documents[0] the most recent pickup. The count shown covers
        // all of the user's pickups, not only upcoming ones.
        firestore.collection("pickups")
            .whereEqualTo("userId", currentUser.uid)
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .get()
            .addOnSuccessListener { pickupSnapshot ->
                totalPickupsTextView.text = pickupSnapshot.size().toString()
                if (!pickupSnapshot.isEmpty) {
                    val latestPickup = pickupSnapshot.documents[0].toObject(Pickup::class.java)
                    if (latestPickup != null) {
                        upcomingPickupCard.visibility = View.VISIBLE
                        wasteCategoryText.text = latestPickup.material
                        // The stored dateTime is parsed with the pattern "yyyy-MM-dd hh:mm a" in
                        // the device locale. A stored time of "03:30 PM" is shown as "03.30 PM".
                        // An empty dateTime leaves the previous date and time text in place.
                        if (latestPickup.dateTime.isNotEmpty()) {
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault())
                            val parsedDate = dateFormat.parse(latestPickup.dateTime)
                            pickupDateText.text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(parsedDate)
                            pickupTimeText.text = SimpleDateFormat("hh.mm a", Locale.getDefault()).format(parsedDate)
                        }
                        pickupStatusText.text = latestPickup.status
                    } else {
                        // The card is hidden when the user has no pickups or the newest document
                        // cannot be mapped to Pickup.
                        upcomingPickupCard.visibility = View.GONE
                    }
                } else {
                    upcomingPickupCard.visibility = View.GONE
                }
            }

        // This is the same available-materials query and colour mapping as the guest path.
        materialRatesRecyclerView.layoutManager = LinearLayoutManager(this)
        firestore.collection("materials")
            .whereEqualTo("isAvailable", true)
            .get()
            .addOnSuccessListener { materialsSnapshot ->
                val materialsList = materialsSnapshot?.toObjects(Material::class.java)?.sortedBy { it.name } ?: emptyList()
                val uniquePastelColors = getUniquePastelColors()
                val colorMap = materialsList.mapIndexed { index, material ->
                    material.name to uniquePastelColors[index % uniquePastelColors.size]
                }.toMap()
                materialRatesRecyclerView.adapter = MaterialRatesAdapter(materialsList, colorMap)
            }
        
        // Autosave for editable address fields, added once although onResume runs this setup again
        if (addressAutosaveAdded) return
        addressAutosaveAdded = true
        // Each change, including setText calls made after registration, writes the field straight
        // to the user's document. Typing therefore sends one update per keystroke. The uid is read
        // at edit time, so a signed-out user writes nothing.
        addressEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val newAddress = s.toString()
                val currentUserId = auth.currentUser?.uid
                currentUserId?.let {
                    firestore.collection("users").document(it).update("address", newAddress)
                }
            }
        })

        // Same autosave as the address field, targeting the addressTitle field.
        addressTitleEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val newTitle = s.toString()
                val currentUserId = auth.currentUser?.uid
                currentUserId?.let {
                    firestore.collection("users").document(it).update("addressTitle", newTitle)
                }
            }
        })
    }

    private fun setupTipsCarousel() {
        // The adapter starts empty and is filled through updateData once all download URLs are
        // settled.
        tipsCarouselAdapter = TipsCarouselAdapter(emptyList())
        tipsCarousel.adapter = tipsCarouselAdapter

        // The empty tab configuration makes the TabLayout serve only as page dots kept in sync
        // with the pager.
        TabLayoutMediator(tipsCarouselIndicator, tipsCarousel) { _, _ -> }.attach()

        // Every file directly under the banners folder becomes one carousel page.
        val bannerImagesRef = storage.reference.child("banners")

        bannerImagesRef.listAll()
            .addOnSuccessListener { listResult ->
                val items = listResult.items
                // With no banner files, both the pager and its dots are hidden and no timer is
                // started.
                if (items.isEmpty()) {
                    Log.d(TAG, "No banners found in Firebase Storage.")
                    tipsCarousel.visibility = View.GONE
                    tipsCarouselIndicator.visibility = View.GONE
                    return@addOnSuccessListener
                }

                val imageUrls = mutableListOf<String>()
                val totalItems = items.size
                // Counts finished requests, successful or failed. The request that brings it to
                // totalItems completes the load. Task listeners registered without an executor run
                // on the main thread, so the increments do not interleave.
                var urlsFetched = 0

                tipsCarousel.visibility = View.VISIBLE
                tipsCarouselIndicator.visibility = View.VISIBLE

                items.forEach { fileRef ->
                    fileRef.downloadUrl.addOnSuccessListener { uri ->
                        imageUrls.add(uri.toString())
                        urlsFetched++
                        if (urlsFetched == totalItems) {
                            Log.d(TAG, "Image URLs from Storage: $imageUrls")
                            tipsCarouselAdapter.updateData(imageUrls)
                            // Paused since the load began: onResume loads again and starts autoplay.
                            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@addOnSuccessListener

                            // The Timer fires on a background thread, and the Handler moves each
                            // page change onto the main thread, where views may be touched.
                            val handler = Handler(Looper.getMainLooper())
                            val updateRunnable = Runnable {
                                if (tipsCarousel.adapter?.itemCount ?: 0 > 0) {
                                    // Advances one page and wraps around. For example, with 4
                                    // banners, page 3 goes back to page 0.
                                    tipsCarousel.setCurrentItem((tipsCarousel.currentItem + 1) % tipsCarousel.adapter!!.itemCount, true)
                                }
                            }
                            // The old timer is cancelled before it is replaced, so only one
                            // autoplay runs. A new Timer is created because a cancelled Timer
                            // cannot schedule again.
                            timer?.cancel()
                            timer = Timer()
                            // The first advance comes after 3000 ms, then one every 3000 ms.
                            timer?.schedule(object : TimerTask() {
                                override fun run() {
                                    handler.post(updateRunnable)
                                }
                            }, 3000, 3000)
                        }
                    }.addOnFailureListener { exception ->
                        Log.e(TAG, "Failed to get download URL for item: ${fileRef.path}", exception)
                        // Failures count toward the total so the load still completes. When the
                        // last request to finish is a failure, the URLs gathered so far are shown,
                        // but this path starts no autoplay timer.
                        urlsFetched++
                        if (urlsFetched == totalItems) {
                            if (imageUrls.isNotEmpty()) {
                                tipsCarouselAdapter.updateData(imageUrls)
                            } else {
                                // Every download URL failed, so the carousel and its dots are
                                // hidden.
                                tipsCarousel.visibility = View.GONE
                                tipsCarouselIndicator.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            .addOnFailureListener { exception ->
                Log.e(TAG, "Failed to list banners in Firebase Storage.", exception)
                // If the folder cannot be listed, the carousel is hidden just as when it is empty.
                tipsCarousel.visibility = View.GONE
                tipsCarouselIndicator.visibility = View.GONE
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an accepted result from the location picker is handled. A missing data Intent or a
        // missing "address" extra changes nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_LOCATION) {
            data?.let {
                val newAddress = it.getStringExtra("address")
                if (newAddress != null) {
                    // The field shows the picked address at once, and it is saved to the user's
                    // document when a user is signed in.
                    addressEditText.setText(newAddress)
                    val currentUserId = auth.currentUser?.uid
                    if (currentUserId != null) {
                        firestore.collection("users").document(currentUserId).update("address", newAddress)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops autoplay while the screen is not visible. onResume builds a new timer through
        // setupTipsCarousel.
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume keeps the pickup count, newest pickup and address current
        // after returning from other screens.
        if (isGuest) {
            setupGuestDashboard()
        } else {
            setupSellerDashboard()
        }
        timer?.cancel() // Cancel any existing timer
        setupTipsCarousel() // Restart the carousel autoPlay
    }

    /**
     * Returns a new list on each call. Its order decides which sorted material gets which colour,
     * and its size of 25 sets where the cycle wraps.
     */
    private fun getUniquePastelColors(): List<Int> {
        return mutableListOf(
            Color.rgb(255, 182, 193), // LightPink
            Color.rgb(255, 218, 185), // PeachPuff
            Color.rgb(255, 250, 205), // LemonChiffon
            Color.rgb(224, 255, 224),
            Color.rgb(173, 216, 230), // LightBlue
            Color.rgb(230, 230, 250), // Lavender
            Color.rgb(210, 180, 140), // Tan
            Color.rgb(152, 251, 152), // PaleGreen
            Color.rgb(240, 230, 140), // Khaki
            Color.rgb(255, 192, 203), // Pink
            Color.rgb(176, 224, 230), // PowderBlue
            Color.rgb(245, 245, 220), // Beige
            Color.rgb(255, 228, 225), // MistyRose
            Color.rgb(240, 255, 240), // Honeydew
            Color.rgb(135, 206, 250), // LightSkyBlue
            Color.rgb(250, 235, 215), // AntiqueWhite
            Color.rgb(255, 239, 213), // PapayaWhip
            Color.rgb(240, 248, 255), // AliceBlue
            Color.rgb(255, 228, 196), // Bisque
            Color.rgb(221, 160, 221), // Plum
            Color.rgb(255, 240, 245), // LavenderBlush
            Color.rgb(175, 238, 238), // PaleTurquoise
            Color.rgb(255, 222, 173), // NavajoWhite
            Color.rgb(144, 238, 144), // LightGreen
            Color.rgb(255, 105, 180)  // HotPink
        )
    }
}
