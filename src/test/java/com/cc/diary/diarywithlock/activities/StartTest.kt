/*
 * Robolectric tests walk the app from launch: the launcher chooses the name screen or the
 * dashboard, and the dashboard's four bottom tabs (home list and search, calendar, photos by
 * month, menu) are checked through their real views. Entries are written to the Room database
 * through DiaryRepository's insert callable on a separate executor. The dashboard is then
 * launched, and waitFor polls the main looper until AppState.allDiaries holds the entries and the
 * home tab is shown. follow builds whatever activity an intent names and keeps its controller, so
 * a test can recreate it. reset and close give each test fresh AppState and a fresh database
 * instance.
 */
package com.cc.diary.diarywithlock.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.diary.calendar.CalendarFragment
import app.diary.calendar.DiaryListFragment
import app.diary.calendar.MenuFragment
import app.diary.calendar.HomeFragment
import com.cc.diary.diarywithlock.R
import com.cc.diary.diarywithlock.model_classes.AddImagesUriHeleperClasss
import com.cc.diary.diarywithlock.resetAppState
import com.cc.diary.diarywithlock.room_database.DiaryDatabase
import com.cc.diary.diarywithlock.room_database.DiaryModelClass
import com.cc.diary.diarywithlock.room_database.DiaryRepository
import common.AppState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors

/** Issue 7: the launcher, the name screen, the dashboard and its four tabs, as a user meets them. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("SharedPref", Context.MODE_PRIVATE)

    @Before
    fun reset() {
        resetAppState()
        AppState.diaries = AppState.allDiaries
    }

    @After
    fun close() {
        DiaryDatabase.INSTANCE?.close()
        DiaryDatabase.INSTANCE = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the app as the home screen does and builds the activity the launcher opens. */
    private fun launch(): Activity {
        // ACTION_MAIN with the launcher category starts the app as the home screen does. The
        // launcher has to finish itself once it has started the next screen.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        assertTrue(launcher.isFinishing)
        return follow(shadowOf(launcher).nextStartedActivity)
    }

    /**
     * Holds the controller of the activity follow built last, which
     * homeListsNewestFirstAndSearchFilters uses to recreate the dashboard.
     */
    private var controller: ActivityController<out Activity>? = null

    private fun follow(intent: Intent): Activity {
        // The class is loaded from the name in the intent's component, so any activity the app
        // starts can be followed. setup runs it up to resumed.
        controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup()
        return controller!!.get()
    }

    /** A named user whose diary rows are saved as the editor saves them (repository callable on an executor). */
    private fun dashboard(vararg entries: DiaryModelClass): DashBoardScreenActivity {
        // apply writes to disk in the background, but it updates the in-memory values at once, so
        // the launcher built below already reads them.
        prefs.edit().putString("name", "Ann").putBoolean("login", true).apply()
        val executor = Executors.newSingleThreadExecutor()
        val dao = DiaryRepository(app).dao
        // Each insert is submitted and then waited on with get, so every row exists before launch,
        // and a failed insert surfaces here as an exception.
        entries.forEach { executor.submit(DiaryRepository.InsertCallable(dao, it)).get() }
        executor.shutdown()
        val activity = launch() as DashBoardScreenActivity
        waitFor { AppState.allDiaries.size == entries.size && tab(activity) is HomeFragment }
        return activity
    }

    /**
     * Up to 100 rounds of idling and a 20 ms sleep, about two seconds, because the rows load off
     * the main thread. The check after the loop fails with "timed out" if the condition never
     * held.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /**
     * The fragment in fragContainer is the tab currently shown.
     */
    private fun tab(activity: DashBoardScreenActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragContainer)

    private fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * The date parts are formatted from day in the default locale. day(2026, 5, 2) gives "02", the
     * weekday name with a comma, "Jun", "2026" and "06", plus the time in milliseconds.
     */
    private fun entry(title: String, mood: String, day: Calendar, vararg photos: String): DiaryModelClass {
        fun f(p: String) = SimpleDateFormat(p, Locale.getDefault()).format(day.time)
        return DiaryModelClass("1", mood, title, "text of $title", f("dd"), f("EEEE") + ",", f("MMM"), f("yyyy"),
            "black", "Poppins", "left", "h2", ArrayList(), ArrayList(),
            ArrayList(photos.mapIndexed { i, p -> AddImagesUriHeleperClasss(i, 100, 100, p) }), ArrayList(), ArrayList(),
            f("MM"), day.timeInMillis)
    }

    /**
     * The month is zero-based, so 5 is June, and the time is 10:00:00. Milliseconds keep the value
     * getInstance gave.
     */
    private fun day(year: Int, month: Int, dayOfMonth: Int) =
        Calendar.getInstance().apply { set(year, month, dayOfMonth, 10, 0, 0) }

    /**
     * Reads only the rows the list has laid out after idling, so rows outside the list's visible
     * area are not returned.
     */
    private fun titles(list: RecyclerView): List<String> {
        idle()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title_text).text.toString() }
    }

    private fun visible(view: View) = view.visibility == View.VISIBLE

    @Test
    fun firstRunAsksForANameRefusesBadOnesAndOpensTheDashboard() {
        val screen = launch() as NameScreenActivity
        val input = screen.binding.nameInput

        // An empty name gets the empty error. "A name of twenty-one." is 21 characters and gets
        // the too-long error, and login stays false.
        tap(screen, 2131362648)
        assertEquals(screen.getString(R.string.name_empty_error), input.error.toString())
        input.setText("A name of twenty-one.")
        tap(screen, 2131362648)
        assertEquals(screen.getString(R.string.name_too_long_error), input.error.toString())
        assertFalse(prefs.getBoolean("login", false))

        input.setText("Ann")
        tap(screen, 2131362648)
        assertEquals("Ann", prefs.getString("name", ""))
        assertTrue(prefs.getBoolean("login", false))
        assertTrue(screen.isFinishing)
        assertEquals(DashBoardScreenActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun nextStartGoesToTheDashboardWhereHomeGreetsByName() {
        val activity = dashboard()
        val home = tab(activity) as HomeFragment
        assertEquals("Hi Ann,", home.binding.tvUserName.text.toString())
        assertTrue(visible(home.binding.clEmpty))
    }

    @Test
    fun aLockedDiaryAsksForTheLockAsTheDashboardOpens() {
        prefs.edit().putBoolean("user_enable", true).apply()
        val activity = dashboard()
        assertEquals(DrawPatternPinActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeListsNewestFirstAndSearchFilters() {
        // The dates are 2 June, 9 August and 1 April 2026, so newest first puts the August, June
        // and April entries in that order. Search "beach" keeps the two beach titles, and "snow"
        // matches nothing.
        val activity = dashboard(
            entry("Beach day", "happy", day(2026, 5, 2)).apply { viewsTxt = arrayListOf("beach towel") },
            entry("Rainy walk", "sad", day(2026, 7, 9)),
            entry("Beach again", "smile", day(2026, 3, 1)))
        val home = tab(activity) as HomeFragment
        assertEquals(listOf("Rainy walk", "Beach day", "Beach again"), titles(home.binding.rvEntries))

        home.binding.llSearch.performClick()
        home.binding.etSearch.setText("beach")
        assertEquals(listOf("Beach day", "Beach again"), titles(home.binding.rvEntries))
        home.binding.etSearch.setText("snow")
        assertTrue(visible(home.binding.llNoResults))
        assertFalse(visible(home.binding.rvEntries))

        controller!!.recreate() // the screen turns: the list its model kept comes again
        idle()
        val again = tab(controller!!.get() as DashBoardScreenActivity) as HomeFragment
        assertEquals(listOf("Rainy walk", "Beach day", "Beach again"), titles(again.binding.rvEntries))
    }

    @Test
    fun calendarMarksMoodsListsATappedDayAndMovesByTheMonthDialog() {
        val today = Calendar.getInstance()
        // Day 1 of the current month, or day 2 when today is the 1st, so it is always another day
        // on the same month page.
        val other = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, if (today.get(Calendar.DAY_OF_MONTH) == 1) 2 else 1) }
        val activity = dashboard(entry("Today", "happy", today), entry("Other day", "sad", other),
            entry("March", "angry", day(2024, 2, 1)))
        tap(activity, R.id.calender)
        val calendar = tab(activity) as CalendarFragment
        assertEquals(listOf("Today"), titles(calendar.binding.recyclerView))

        // The month page: a grid of day cells; the entries' days carry their mood icons.
        val grid = findAll(calendar.binding.calendarView, GridView::class.java).first { it.isShown }
        fun cell(d: Calendar) = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { (it.findViewById<TextView>(R.id.dayLabel)).text == d.get(Calendar.DAY_OF_MONTH).toString() }
        // Mood icons are compared by the drawable resource each was created from.
        assertEquals(2131231217, shadowOf(cell(today).findViewById<ImageView>(R.id.dayIcon).drawable).createdFromResId)
        assertEquals(2131231225, shadowOf(cell(other).findViewById<ImageView>(R.id.dayIcon).drawable).createdFromResId)

        val otherCell = cell(other)
        grid.performItemClick(otherCell, grid.getPositionForView(otherCell), 0)
        idle()
        assertEquals(listOf("Other day"), titles(calendar.binding.recyclerView))

        calendar.binding.dateSelector.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The pickers get 3 and 2024, and the page then shows year 2024 with Calendar month 2. So
        // the dialog counts months from 1, while Calendar counts them from 0.
        dialog.findViewById<NumberPicker>(2131362610).value = 3
        dialog.findViewById<NumberPicker>(2131363213).value = 2024
        dialog.findViewById<View>(2131362205).performClick()
        idle()
        val page = calendar.binding.calendarView.currentPageDate
        assertEquals(listOf(2024, 2), listOf(page.get(Calendar.YEAR), page.get(Calendar.MONTH)))
        assertEquals(listOf("March"), titles(calendar.binding.recyclerView))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun photosTabGroupsPhotosByMonthAndOpensTheEntry() {
        val activity = dashboard(
            entry("July one", "happy", day(2026, 6, 9), "/p/a.jpg", "/p/b.jpg"),
            entry("No photo", "sad", day(2026, 6, 12)),
            entry("March trip", "smile", day(2024, 2, 1), "/p/c.jpg"),
            entry("July two", "yummy", day(2026, 6, 20), "/p/d.jpg"))
        tap(activity, R.id.mainScreen)
        val groups = (tab(activity) as DiaryListFragment).binding.groupRecyclerView
        idle()
        // Scrolls to each position so its view holder exists before it is read.
        val rows = (0 until groups.adapter!!.itemCount).map {
            groups.scrollToPosition(it)
            idle()
            groups.findViewHolderForAdapterPosition(it)!!.itemView
        }
        // Groups run newest month first. July 2026 holds 2 + 1 = 3 photos, March 2024 holds 1, and
        // the entry without photos forms no group.
        assertEquals(listOf("Jul 2026", "Mar 2024"), rows.map { it.findViewById<TextView>(2131362322).text.toString() })
        val photos = rows.map { it.findViewById<RecyclerView>(2131362320) }
        assertEquals(listOf(3, 1), photos.map { it.adapter!!.itemCount })

        // Tapping the March group's photo opens the viewer on the entry that photo belongs to.
        photos[1].getChildAt(0).performClick()
        val viewer = follow(shadowOf(activity).nextStartedActivity) as ViewDiaryActivity
        assertTrue(texts(viewer.window.decorView).contains("March trip"))
    }

    @Test
    fun menuThemeRestylesTheScreensAndEditNameComesBack() {
        var activity = dashboard(entry("Kept", "happy", day(2026, 5, 2)))
        tap(activity, R.id.menuScreen)
        // Picking "Theme 3" stores "3" and finishes the dashboard, which is then rebuilt from the
        // intent it started.
        row(activity, "Theme 3").performClick()
        idle()
        assertEquals("3", prefs.getString("theme_pick", ""))
        assertTrue(activity.isFinishing)
        activity = follow(shadowOf(activity).nextStartedActivity) as DashBoardScreenActivity
        waitFor { tab(activity) is HomeFragment }
        assertEquals(activity.getColor(R.color.key_theme3), colorPrimary(activity))
        assertEquals(listOf("Kept"), titles((tab(activity) as HomeFragment).binding.rvEntries))
        // The rebuilt dashboard comes back with the home tab selected and the same stored entries.
        assertEquals(R.id.homeScreen, activity.bottomNavigationView.selectedItemId)

        tap(activity, R.id.menuScreen)
        row(activity, "Edit name").performClick()
        val screen = follow(shadowOf(activity).nextStartedActivity) as NameScreenActivity
        assertEquals(activity.getColor(R.color.key_theme3), colorPrimary(screen))
        assertEquals("Ann", screen.binding.nameInput.text.toString())
        assertTrue(visible(screen.binding.editActions))
        screen.binding.nameInput.setText("Bob")
        // Saving in edit mode finishes the name screen without starting another screen. Returning
        // to home shows the new name.
        tap(screen, 2131362648)
        assertTrue(screen.isFinishing)
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        tap(activity, R.id.homeScreen)
        assertEquals("Hi Bob,", (tab(activity) as HomeFragment).binding.tvUserName.text.toString())
    }

    @Test
    fun backOnTheDashboardFinishesWithoutARateDialog() {
        val activity = dashboard()
        // Back finishes the dashboard directly, with no dialog left to dismiss.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
    }

    private fun colorPrimary(activity: Activity): Int {
        val value = TypedValue()
        // With resolveRefs true, a colour reference is followed, so data holds the colour value
        // itself.
        activity.theme.resolveAttribute(R.attr.colorPrimary, value, true)
        return value.data
    }

    private fun row(activity: DashBoardScreenActivity, text: String): View =
        findAll((tab(activity) as MenuFragment).requireView(), TextView::class.java).first { it.text == text }

    private fun texts(root: View) = findAll(root, TextView::class.java).filter { it.isShown }.map { it.text.toString() }

    /**
     * Depth-first, with the root checked before its children, so views come back in layout order.
     */
    private fun <T : View> findAll(root: View, type: Class<T>): List<T> {
        val found = ArrayList<T>()
        if (type.isInstance(root)) found.add(type.cast(root)!!)
        if (root is ViewGroup) (0 until root.childCount).forEach { found.addAll(findAll(root.getChildAt(it), type)) }
        return found
    }
}
