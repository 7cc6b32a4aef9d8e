/*
 * Hosts the main screen: it picks a theme from AppState.themeKey, checks its layout, and swaps
 * four fragment instances into a container as bottom navigation items are selected. A pattern or
 * PIN screen is launched through activityLauncher when the "user_enable" preference is on. Whether
 * onCreate or onResume launches it depends on patternShown, which onCreate sets and onPause
 * clears, and on the AppState flags. Back presses go through the premium helper's rate-dialog
 * rules and finish the activity only when that path says so.
 */
package com.cc.diary.diarywithlock.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.cc.diary.diarywithlock.R
import com.cc.diary.diarywithlock.room_database.DiaryViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationBarView
import com.zipoapps.ads.PhShimmerBannerAdView
import common.AppState
import config.HelperConfig
import config.PreferenceParams
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.lifecycleScope
import databinding.DashBoardScreenBinding
import app.diary.calendar.CalendarFragment
import app.diary.calendar.DiaryListFragment
import app.diary.calendar.HomeFragment
import app.diary.calendar.MenuFragment
import fragments.ScreenClickListener
import helper.BackPressRateCallback
import helper.DelayedShowTask
import androidx.activity.result.ActivityResultLauncher
import listeners.ScrollListener
import kotlinx.coroutines.launch

class DashBoardScreenActivity : AppCompatActivity(), NavigationBarView.OnItemSelectedListener {

    lateinit var binding: DashBoardScreenBinding
    lateinit var bottomNavigationView: BottomNavigationView
    val homeFragment = HomeFragment()
    val calendarFragment = CalendarFragment()
    val diaryListFragment = DiaryListFragment()
    val menuFragment = MenuFragment()
    var patternShown: Boolean = false
    lateinit var viewModel: DiaryViewModel
    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate and inflation to take effect; a themeKey
        // outside "1" to "6" keeps the manifest theme, while for example "4" selects the walter
        // image theme.
        if (AppState.themeKey.equals("1", ignoreCase = true)) {
            setTheme(R.style.Theme_MyDiary_Without_Image)
        } else if (AppState.themeKey.equals("2", ignoreCase = true)) {
            setTheme(R.style.Theme_MyDiary)
        } else if (AppState.themeKey.equals("3", ignoreCase = true)) {
            setTheme(R.style.Theme_MyDiary_with_image_five_lotus)
        } else if (AppState.themeKey.equals("4", ignoreCase = true)) {
            setTheme(R.style.Theme_MyDiary_with_image_walter)
        } else if (AppState.themeKey.equals("5", ignoreCase = true)) {
            setTheme(R.style.Theme_MyDiary_with_image_flowers2)
        } else if (AppState.themeKey.equals("6", ignoreCase = true)) {
            setTheme(R.style.Theme_MyDiary_with_image_flowers3)
        }
        super.onCreate(savedInstanceState)
        // Inflated without a parent; bindViews checks the required children before setContentView,
        // so a missing view throws before anything is shown.
        val view = layoutInflater.inflate(2131558432, null, false)
        binding = bindViews(view)
        setContentView(view as CoordinatorLayout)

        // Create an ActivityResultLauncher for handling the result
        activityLauncher =
            registerForActivityResult(StartActivityForResult(), ScrollListener(this, 3))

        // Handle back clicks with PremiumHelper's backpress dialog
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activity: Activity = this@DashBoardScreenActivity
                val premiumHelper = com.zipoapps.premiumhelper.d_2.a_2.a()
                val ratingStrategy = premiumHelper.o
                val config = ratingStrategy.a
                val shouldShowBackpressRateDialog = config.getFlag(HelperConfig.RATE_ON_BACK_PRESS)
                var shouldFinishActivity = false

                // The dialog shows only when the back-press flag is on and the rate mode allows
                // it: ALL always, NONE never, VALIDATE_INTENT only when the stored rate_intent is
                // exactly "positive", so an unset value shows nothing.
                val shouldShowDialog = if (!shouldShowBackpressRateDialog) {
                    false
                } else when (config.readValue(HelperConfig.RATE_MODE)) {
                    com.zipoapps.premiumhelper.ui.rate.f_2.b_2.ALL -> true
                    com.zipoapps.premiumhelper.ui.rate.f_2.b_2.NONE -> false
                    com.zipoapps.premiumhelper.ui.rate.f_2.b_2.VALIDATE_INTENT -> {
                        PreferenceParams.Reader.read(ratingStrategy.b, "rate_intent", "") == "positive"
                    }
                }

                // Showing the dialog leaves shouldFinishActivity false, so the activity stays
                // open; otherwise the result of premiumHelper.z.i decides whether it finishes.
                if (shouldShowDialog) {
                    val dialogManager = BackPressRateCallback(activity, premiumHelper)
                    com.zipoapps.premiumhelper.ui.rate.f_2.d(activity, dialogManager)
                } else {
                    shouldFinishActivity = premiumHelper.z.i(activity)
                }

                if (shouldFinishActivity) {
                    activity.finish()
                }
            }

        })
        val extras = intent.extras
        // getBoolean returns false for a missing "showHm" key, so only an explicit true sets the
        // helper flag and starts DelayedShowTask with 500; lifecycleScope cancels that task if the
        // activity is destroyed first.
        if (extras != null) {
            val showHm_screen = extras.getBoolean("showHm")
            if (showHm_screen) {
                val premiumHelper = com.zipoapps.premiumhelper.d_2.a_2.a()
                premiumHelper.n.h = true
                lifecycleScope.launch(
                    block = DelayedShowTask(500, premiumHelper, this, -1, null, null)
                )
            }
        }
        viewModel = ViewModelProvider(this)[DiaryViewModel::class.java]

        // Set before the lock check so the onResume that directly follows onCreate does not launch
        // a second lock screen; onPause clears it, so a later resume, for example after returning
        // from another app, checks again.
        patternShown = true
        val sharedPreff = getSharedPreferences("SharedPref", MODE_PRIVATE)
        val isEnabled = sharedPreff.getBoolean("user_enable", false)
        // Launches the lock once per time lockOnStart is set, because the flag is cleared here;
        // with the preference off nothing is launched and lockOnStart stays set.
        if (isEnabled && AppState.lockOnStart) {
            AppState.isLockScreenActive = true
            AppState.lockOnStart = false

            val intent = Intent(this, DrawPatternPinActivity::class.java)
            activityLauncher.launch(intent)


        }

        bottomNavigationView = findViewById(R.id.bottomNavigationView)
        bottomNavigationView.setOnItemSelectedListener(this)
        binding.fab.setOnClickListener(ScreenClickListener(this, 1))
        // Setting selectedItemId runs onNavigationItemSelected, which shows the diary list
        // fragment, and clearing the flag makes this apply once; otherwise the diary list is
        // observed while this activity is alive.
        if (AppState.openMainScreen) {
            bottomNavigationView.selectedItemId = R.id.mainScreen
            AppState.openMainScreen = false
        } else {
            viewModel.diaryList.observe(this, ActivityEventObserver(this, 2))
        }

    }

    // Looks up the required child views, failing on the first one that is missing
    private fun bindViews(view: View): DashBoardScreenBinding {
        // missingId always holds the ID being checked, so the exception names the first absent
        // view; for example, if the banner and navigation bar exist but 2131362147 does not, the
        // message names that resource.
        var missingId = 2131362009
        val bannerView: PhShimmerBannerAdView? =
            ViewBindings.findChildViewById(view, 2131362009)
        if (bannerView != null) {
            missingId = R.id.bottomNavigationView
            val navigationView: BottomNavigationView? =
                ViewBindings.findChildViewById(view, R.id.bottomNavigationView)
            if (navigationView != null) {
                missingId = 2131362147
                val contentLayout: ConstraintLayout? =
                    ViewBindings.findChildViewById(view, 2131362147)
                if (contentLayout != null) {
                    missingId = 2131362299
                    val fabButton: FloatingActionButton? =
                        ViewBindings.findChildViewById(view, 2131362299)
                    if (fabButton != null) {
                        missingId = 2131362826
                        val fragmentFrame: FrameLayout? =
                            ViewBindings.findChildViewById(view, 2131362826)
                        if (fragmentFrame != null) {
                            // Only the root, FAB and frame are kept; the banner, navigation bar
                            // and constraint layout are checked for presence only.
                            return DashBoardScreenBinding(view as CoordinatorLayout, fabButton, fragmentFrame)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onResume() {
        val sharedPreff = getSharedPreferences("SharedPref", MODE_PRIVATE)
        val isEnabled = sharedPreff.getBoolean("user_enable", false)
        // Returning after a photo delete, or with openMainScreen set, switches to the main tab;
        // openMainScreen also recreates the activity, and the new onCreate clears that flag.
        if (AppState.currentScreen.equals("photo_delete", ignoreCase = true)) {
            bottomNavigationView.selectedItemId = R.id.mainScreen
        }

        if (AppState.openMainScreen) {
            bottomNavigationView.selectedItemId = R.id.mainScreen
            recreate()
        }
        // The lock is launched only when suppressLock is off, the preference is on, skipLock is
        // off and no lock was shown since the last pause.
        if (!AppState.suppressLock) {
            if (isEnabled) {
                if (!AppState.skipLock) {
                    if (!patternShown) {
                        AppState.isLockScreenActive = true
                        val intent = Intent(this, DrawPatternPinActivity::class.java)
                        activityLauncher.launch(intent)
                    }
                }
                // skipLock is reset on every such resume, so setting it skips the lock check only
                // once.
                AppState.skipLock = false
            }
        }
        super.onResume()
    }

    override fun onPause() {
        patternShown = false
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()


    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The map is rebuilt on each selection but points to the same four fragment instances, so
        // each tab reuses its fragment; an unknown item ID returns false and the item is not
        // selected.
        val tabCache = mapOf(
            R.id.homeScreen to homeFragment,
            R.id.calender to calendarFragment,
            R.id.mainScreen to diaryListFragment,
            R.id.menuScreen to menuFragment
        )

        val selectedFragment = tabCache[item.itemId] ?: return false

        // replace removes whatever fragment is in fragContainer, the new one becomes the primary
        // navigation fragment, and commit runs asynchronously.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragContainer, selectedFragment)
            setPrimaryNavigationFragment(selectedFragment)
        }.commit()

        return true
    }


    companion object {
        const val initialFlag = 0
    }
}
