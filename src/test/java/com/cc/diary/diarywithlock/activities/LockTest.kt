/*
 * Robolectric tests drive the lock screens through their real views: the settings screen
 * (DiaryLockActivity), the lock screen (DrawPatternPinActivity), the security question screen and
 * the launcher-to-dashboard chain. Each test seeds the "SharedPref" preferences and the global
 * AppState, builds one activity, and then builds the next activity from the intent the shadow
 * recorded as started. Lock state is read back from preference keys such as "lock_type",
 * "pin_lock_arrayy_list" and "pattern_lock_arrayy_list". reset runs before each test and close
 * after it, so no test sees another's preferences, AppState or database instance. The helpers idle
 * or advance the main looper because the screens post their checks to it.
 */
package com.cc.diary.diarywithlock.activities

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.BitmapDrawable
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import com.cc.diary.diarywithlock.R
import com.cc.diary.diarywithlock.resetAppState
import com.cc.diary.diarywithlock.room_database.DiaryDatabase
import com.reginald.patternlockview.PatternLockView
import common.AppState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The lock: set a PIN or a pattern from the lock settings, the security question, unlock at the
 * start and on return, "forgot", the settings rows and the fingerprint.
 * Host parts that can't run here: the fingerprint hardware is Robolectric's ShadowBiometricManager
 * (what canAuthenticate answers) and the system prompt is ShadowBiometricPrompt (a recognised finger).
 */
@RunWith(RobolectricTestRunner::class)
class LockTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use asks the application for the store again. The tests write with
     * commit, which returns only after the write, so a read or a screen built on the next line
     * sees the values.
     */
    private val prefs: SharedPreferences get() = app.getSharedPreferences("SharedPref", Context.MODE_PRIVATE)

    /**
     * Runs before every test, and everyKeyEndsAPinEntry also calls it between rounds. It must
     * leave no stored lock, so a newly built lock screen starts in setup.
     */
    @Before
    fun reset() {
        resetAppState()
        prefs.edit().clear().commit()
        AppState.themeKey = "1"
        AppState.currentScreen = ""
    }

    /**
     * Drops the database singleton after closing it, so the next test's first database use starts
     * from null instead of this test's instance.
     */
    @After
    fun close() {
        DiaryDatabase.INSTANCE?.close()
        DiaryDatabase.INSTANCE = null
    }

    /**
     * Runs the tasks already due on the paused main looper without moving the clock, so delayed
     * tasks stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Gets the Robolectric shadow behind the system BiometricManager, so a test can set what
     * canAuthenticate answers.
     */
    private fun biometrics(): ShadowBiometricManager =
        Shadow.extract(app.getSystemService(BiometricManager::class.java))

    /**
     * Writes the stored state of an enabled PIN lock directly, without the setup screens. The
     * digits are kept as a bracketed comma list, so pinLock(2, 5, 8, 0) stores "[2,5,8,0]", the
     * same form switchingTheLockOnSetsAPin sees the setup screen save.
     */
    private fun pinLock(vararg pin: Int) {
        prefs.edit().putBoolean("diary_lock", true).putBoolean("user_enable", true)
            .putString("lock_type", "pin").putString("pin_lock_arrayy_list", pin.joinToString(",", "[", "]")).commit()
    }

    /** Taps the PIN keys; after the fourth the screen checks the entry 100 ms later. */
    private fun type(activity: Activity, vararg digits: Int) {
        // The view for digit d is found at one fixed id plus d, so this works only while the ten
        // key ids stay consecutive in digit order.
        for (d in digits) activity.findViewById<View>(2131362759 + d).performClick()
        // Moving the clock 150 ms passes the 100 ms delay, so the posted check runs before the
        // caller asserts; a plain idle would leave it queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
    }

    /** Drags a finger over the nodes (0..8, row by row) of the pattern grid and lifts it. */
    private fun draw(view: PatternLockView, vararg nodes: Int) {
        // The view must already be laid out: with a width and height of 0, cell is 0 and every
        // node maps to the padding corner.
        val w = view.width - view.paddingLeft - view.paddingRight
        val h = view.height - view.paddingTop - view.paddingBottom
        val cell = minOf(w, h) / 3f
        // The grid is a centred square of three equal cells, and node n sits at column n % 3 and
        // row n / 3. With a 300 by 300 inner area and no padding, cell is 100, so node 5 is at x =
        // 2.5 * 100 = 250 and y = 1.5 * 100 = 150.
        fun x(n: Int) = view.paddingLeft + (w - 3 * cell) / 2 + (n % 3 + 0.5f) * cell
        fun y(n: Int) = view.paddingTop + (h - 3 * cell) / 2 + (n / 3 + 0.5f) * cell
        val t = SystemClock.uptimeMillis()
        // DOWN lands on the first node. Then a MOVE visits every listed node in order, the first
        // one included, and UP lifts at the last node, so the path crosses exactly the given
        // nodes.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x(nodes[0]), y(nodes[0]), 0))
        for (n in nodes) view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x(n), y(n), 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x(nodes.last()), y(nodes.last()), 0))
        // Runs whatever the finished gesture queued, before the caller reads titles or
        // preferences.
        idle()
    }

    /**
     * Fails early if the intent does not target the lock screen. setup then takes the activity to
     * resumed with that intent, so its extras reach the screen.
     */
    private fun lockScreen(intent: Intent): DrawPatternPinActivity {
        assertEquals(DrawPatternPinActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(DrawPatternPinActivity::class.java, intent).setup().get()
    }

    /**
     * Returns the controller rather than the activity, so tests can drive lifecycle steps such as
     * pause, stop and restart.
     */
    private fun settings(): ActivityController<DiaryLockActivity> =
        Robolectric.buildActivity(DiaryLockActivity::class.java, Intent(app, DiaryLockActivity::class.java)).setup()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Job 1: switch on with no lock -> lock screen in setup mode -> PIN twice (a mismatch first) -> saved. */
    @Test
    fun switchingTheLockOnSetsAPin() {
        val settings = settings().get()
        settings.findViewById<SwitchCompat>(R.id.user_switch).performClick()
        // Switching on with no lock stored finishes the settings screen and starts the lock
        // screen.
        assertTrue(settings.isFinishing)
        val lock = lockScreen(shadowOf(settings).nextStartedActivity)
        assertFalse(DrawPatternPinActivity.isVerifying)

        // In setup, the pattern footer switches the screen to PIN entry.
        lock.findViewById<View>(R.id.txt_pattern_footer).performClick()
        assertEquals(View.VISIBLE, lock.findViewById<View>(R.id.pin_layout).visibility)
        type(lock, 1, 2, 3, 4)
        assertEquals("Confirm your PIN", text(lock, R.id.txt_pin_title))
        type(lock, 1, 2, 3, 5)
        assertEquals("The PINs do not match", text(lock, R.id.txt_pin_title))
        // A mismatched confirmation saves nothing; the lock key is still absent.
        assertFalse(prefs.contains("diary_lock"))
        type(lock, 1, 2, 3, 4)

        assertTrue(prefs.getBoolean("diary_lock", false))
        assertTrue(prefs.getBoolean("user_enable", false))
        assertEquals("pin", prefs.getString("lock_type", ""))
        assertEquals("[1,2,3,4]", prefs.getString("pin_lock_arrayy_list", ""))
        // This screenMode makes the question screen ask for a new question and answer, as
        // securityQuestionIsSaved sets up by hand.
        assertEquals("set_security_question", AppState.screenMode)
        assertEquals(SecurityQuestionActivity::class.java.name, shadowOf(lock).nextStartedActivity.component?.className)
        assertTrue(lock.isFinishing)
    }

    /** Job 2: the question screen after a new lock saves the picked question and the answer. */
    @Test
    fun securityQuestionIsSaved() {
        AppState.screenMode = "set_security_question"
        val screen = Robolectric.buildActivity(SecurityQuestionActivity::class.java,
            Intent(app, SecurityQuestionActivity::class.java)).setup().get()
        val answer = screen.findViewById<EditText>(R.id.edtAnswer)
        // Saving with an empty answer sets the field error and writes no answer.
        screen.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(screen.getString(R.string.empty_field), answer.error?.toString())
        assertFalse(prefs.contains("answer"))

        // Picks index 2 of the question array. idle lets the spinner's selection callback run
        // before the save reads it.
        screen.findViewById<AppCompatSpinner>(R.id.spinnerQuestion).setSelection(2)
        idle()
        answer.setText("Rex")
        screen.findViewById<View>(R.id.btnSave).performClick()

        assertEquals(screen.resources.getStringArray(R.array.security_questions)[2], prefs.getString("selected_question", ""))
        assertEquals("Rex", prefs.getString("answer", ""))
        assertTrue(screen.isFinishing)
        // The settings screen, built from the intent the question screen started, shows the
        // locked-feature toast.
        Robolectric.buildActivity(DiaryLockActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        assertEquals(screen.getString(R.string.str_this_feature_locked), ShadowToast.getTextOfLatestToast())
    }

    /** Each digit key runs its own copy of the PIN check when it ends the entry: each must set and unlock. */
    @Test
    fun everyKeyEndsAPinEntry() {
        // Each digit gets a full round. reset clears the previous round's PIN, so every lock
        // screen built here first starts in setup.
        for (d in 0..9) {
            reset()
            // With no lock stored and isLockScreenActive not set, this screen takes the first
            // entry and then its confirmation.
            val setup = lockScreen(Intent(app, DrawPatternPinActivity::class.java))
            type(setup, d, d, d, d)
            type(setup, d, d, d, d)
            assertEquals("key $d", "[$d,$d,$d,$d]", prefs.getString("pin_lock_arrayy_list", ""))
            // With this flag set, the next screen checks the stored PIN instead of setting one.
            AppState.isLockScreenActive = true
            val lock = lockScreen(Intent(app, DrawPatternPinActivity::class.java))
            // (d + 1) % 10 changes only the first digit, for example 0 when d is 9, giving 0999.
            // The fourth key is still d, so key d ends a refused entry here and an accepted one on
            // the next line.
            type(lock, (d + 1) % 10, d, d, d)
            assertEquals("key $d", "The PINs do not match", text(lock, R.id.txt_pin_title))
            type(lock, d, d, d, d)
            assertEquals("key $d", Activity.RESULT_OK, shadowOf(lock).resultCode)
        }
    }

    /** Job 3: a pattern instead of a PIN (the footers switch), drawn twice, saved with its picture. */
    @Test
    fun aPatternCanBeSetInstead() {
        val settings = settings().get()
        settings.findViewById<SwitchCompat>(R.id.user_switch).performClick()
        val lock = lockScreen(shadowOf(settings).nextStartedActivity)
        // The first tap switches to PIN and the second back to the pattern, so both directions of
        // the switch are used.
        lock.findViewById<View>(R.id.txt_pattern_footer).performClick()
        lock.findViewById<View>(R.id.txt_pin_footer).performClick()
        assertEquals(View.VISIBLE, lock.findViewById<View>(R.id.pattern_layout).visibility)
        assertEquals(View.GONE, lock.findViewById<View>(R.id.pin_layout).visibility)
        // Lets the grid finish its layout before draw reads its size.
        idle()
        val grid = lock.findViewById<PatternLockView>(R.id.pattern_lock_view)

        draw(grid, 0, 1, 2, 5)
        // Ends at node 4 instead of 5, so the confirmation does not match.
        draw(grid, 0, 1, 2, 4)
        assertEquals("The PINs do not match", text(lock, R.id.txt_pattern_title))
        draw(grid, 0, 1, 2, 5)

        assertEquals("pattern", prefs.getString("lock_type", ""))
        assertEquals("[0,1,2,5]", prefs.getString("pattern_lock_arrayy_list", ""))
        // The pattern's picture is kept as a non-empty string beside the node list.
        assertTrue(prefs.getString("pattern_lock_image", "")!!.isNotEmpty())
        assertTrue(prefs.getBoolean("diary_lock", false) && prefs.getBoolean("user_enable", false))
        assertEquals(SecurityQuestionActivity::class.java.name, shadowOf(lock).nextStartedActivity.component?.className)
    }

    /** Job 4: at the start the lock asks; a wrong PIN is refused, the right one opens the dashboard. */
    @Test
    fun theStartAsksForThePin() {
        pinLock(2, 5, 8, 0)
        // login true sends the launcher to the dashboard rather than to the name screen.
        prefs.edit().putBoolean("login", true).commit()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The launcher starts the dashboard for a result, and the dashboard in turn starts the
        // lock screen for a result.
        val dashboard = Robolectric.buildActivity(DashBoardScreenActivity::class.java,
            shadowOf(launcher).nextStartedActivityForResult.intent).setup()
        val asked = shadowOf(dashboard.get()).nextStartedActivityForResult.intent
        val lock = lockScreen(asked)

        type(lock, 2, 5, 8, 1)
        assertEquals("The PINs do not match", text(lock, R.id.txt_pin_title))
        assertFalse(lock.isFinishing)
        type(lock, 2, 5, 8, 0)
        assertTrue(lock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
        // Robolectric does not pass results between separately built activities, so the OK is
        // delivered by hand. After it the dashboard must not ask again.
        shadowOf(dashboard.get()).receiveResult(asked, Activity.RESULT_OK, null)
        idle()
        assertNull(shadowOf(dashboard.get()).nextStartedActivityForResult)

        // Leaving the app and coming back asks again.
        dashboard.pause().stop().restart().start().resume()
        lockScreen(shadowOf(dashboard.get()).nextStartedActivityForResult.intent)
    }

    /** Back on the lock screen closes the app once the lock set up from the settings is done. */
    @Test
    fun backOnTheLockDoesNotOpenTheSettingsLater() {
        val settings = settings().get()
        settings.findViewById<SwitchCompat>(R.id.user_switch).performClick()
        val setup = lockScreen(shadowOf(settings).nextStartedActivity)
        idle()
        // The view is looked up again for each call, and the same path drawn twice sets the
        // pattern.
        draw(setup.findViewById(R.id.pattern_lock_view), 0, 4, 8)
        draw(setup.findViewById(R.id.pattern_lock_view), 0, 4, 8)
        val question = Robolectric.buildActivity(SecurityQuestionActivity::class.java,
            shadowOf(setup).nextStartedActivity).setup().get()
        question.findViewById<EditText>(R.id.edtAnswer).setText("Rex")
        question.findViewById<View>(R.id.btnSave).performClick()
        // Building settings from the question screen's intent completes the setup flow started
        // from settings.
        Robolectric.buildActivity(DiaryLockActivity::class.java, shadowOf(question).nextStartedActivity).setup()

        AppState.isLockScreenActive = true
        val lock = lockScreen(Intent(app, DrawPatternPinActivity::class.java))
        lock.onBackPressedDispatcher.onBackPressed()
        assertTrue(lock.isFinishing)
        // Back finishes the lock screen and starts nothing, the settings screen included.
        assertNull(shadowOf(lock).nextStartedActivity)
    }

    /** Job 4: a screen coming back from the background asks for the pattern lock. */
    @Test
    fun aScreenComingBackAsksForThePattern() {
        // The stored pattern is [4,1,2]. The first drawing, 4,1,0, shares its start and differs
        // only in the last node.
        prefs.edit().putBoolean("diary_lock", true).putBoolean("user_enable", true)
            .putString("lock_type", "pattern").putString("pattern_lock_arrayy_list", "[4,1,2]").commit()
        val settings = settings()
        settings.pause().stop().restart().start().resume()
        val asked = shadowOf(settings.get()).nextStartedActivityForResult.intent
        val lock = lockScreen(asked)
        assertEquals(View.VISIBLE, lock.findViewById<View>(R.id.pattern_layout).visibility)
        idle()
        val grid = lock.findViewById<PatternLockView>(R.id.pattern_lock_view)

        draw(grid, 4, 1, 0)
        assertEquals("The PINs do not match", text(lock, R.id.txt_pattern_title))
        assertFalse(lock.isFinishing)
        draw(grid, 4, 1, 2)
        assertTrue(lock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
        shadowOf(settings.get()).receiveResult(asked, Activity.RESULT_OK, null)
        // Once the OK result arrives, the settings screen is in the foreground again.
        assertTrue(settings.get().inForeground)
    }

    /** Job 5: "forgot" -> the question; a wrong answer is refused, the right one shows the PIN. */
    @Test
    fun forgotPinShowsItAfterTheRightAnswer() {
        pinLock(7, 3, 0, 9)
        prefs.edit().putString("selected_question", "Your first pet?").putString("answer", "Rex").commit()
        AppState.isLockScreenActive = true
        val lock = lockScreen(Intent(app, DrawPatternPinActivity::class.java))
        // When a PIN lock is being checked, the PIN footer is the forgot link. It sets screenMode
        // to "forget" and starts the question screen.
        lock.findViewById<View>(R.id.txt_pin_footer).performClick()
        assertEquals("forget", AppState.screenMode)
        val question = Robolectric.buildActivity(SecurityQuestionActivity::class.java,
            shadowOf(lock).nextStartedActivity).setup().get()
        assertEquals("Your first pet?", text(question, R.id.txtQuestion))
        val answer = question.findViewById<EditText>(R.id.edtVerifyAnswer)

        answer.setText("Max")
        question.findViewById<View>(R.id.btnVerify).performClick()
        // A wrong answer sets the field error and opens no dialog.
        assertEquals(question.getString(R.string.wrong_answer), answer.error?.toString())
        assertNull(ShadowDialog.getLatestDialog())

        // Lower-case "rex" is accepted against the stored "Rex", so the comparison ignores case.
        answer.setText("rex")
        question.findViewById<View>(R.id.btnVerify).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The stored [7,3,0,9] is shown as its digits separated by single spaces.
        assertEquals("7 3 0 9", dialog.findViewById<TextView>(R.id.tipText).text.toString())
    }

    /** Job 5: for a pattern lock the right answer shows the stored pattern picture. */
    @Test
    fun forgotPatternShowsItsPicture() {
        val settings = settings().get()
        settings.findViewById<SwitchCompat>(R.id.user_switch).performClick()
        val setup = lockScreen(shadowOf(settings).nextStartedActivity)
        idle()
        draw(setup.findViewById(R.id.pattern_lock_view), 6, 7, 8)
        draw(setup.findViewById(R.id.pattern_lock_view), 6, 7, 8)
        prefs.edit().putString("selected_question", "Your first pet?").putString("answer", "Rex").commit()

        AppState.isLockScreenActive = true
        val lock = lockScreen(Intent(app, DrawPatternPinActivity::class.java))
        // When a pattern lock is being checked, the pattern footer is the forgot link.
        lock.findViewById<View>(R.id.txt_pattern_footer).performClick()
        val question = Robolectric.buildActivity(SecurityQuestionActivity::class.java,
            shadowOf(lock).nextStartedActivity).setup().get()
        question.findViewById<EditText>(R.id.edtVerifyAnswer).setText("Rex")
        question.findViewById<View>(R.id.btnVerify).performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tipLayout2).visibility)
        // The dialog's image holds a bitmap, which is the picture saved with the pattern.
        assertNotNull((dialog.findViewById<ImageView>(R.id.img).drawable as BitmapDrawable).bitmap)
    }

    /** Job 6: "change" asks for the current PIN, then takes a new pattern. */
    @Test
    fun changingTheLockAsksForTheCurrentOneFirst() {
        pinLock(1, 1, 2, 2)
        val settings = settings().get()
        settings.findViewById<View>(R.id.change_pin).performClick()
        assertTrue(settings.isFinishing)
        val lock = lockScreen(shadowOf(settings).nextStartedActivity)
        assertEquals(View.VISIBLE, lock.findViewById<View>(R.id.pin_layout).visibility)

        // The right current PIN does not finish the screen; it switches to drawing a new pattern.
        type(lock, 1, 1, 2, 2)
        assertFalse(lock.isFinishing)
        assertEquals(View.VISIBLE, lock.findViewById<View>(R.id.pattern_layout).visibility)
        assertEquals("Draw a new pattern", text(lock, R.id.txt_pattern_title))
        idle()
        draw(lock.findViewById(R.id.pattern_lock_view), 2, 4, 6)
        draw(lock.findViewById(R.id.pattern_lock_view), 2, 4, 6)

        assertEquals("pattern", prefs.getString("lock_type", ""))
        assertEquals("[2,4,6]", prefs.getString("pattern_lock_arrayy_list", ""))
        assertEquals(SecurityQuestionActivity::class.java.name, shadowOf(lock).nextStartedActivity.component?.className)
    }

    /** Job 6: the question row changes the question; the switch turns the lock off. */
    @Test
    fun settingsChangeTheQuestionAndTurnTheLockOff() {
        pinLock(1, 2, 3, 4)
        var settings = settings().get()
        settings.findViewById<View>(R.id.security_question).performClick()
        // Opening the question row from settings sets this mode, and saving then returns to
        // settings.
        assertEquals("diary_lock", AppState.screenMode)
        val question = Robolectric.buildActivity(SecurityQuestionActivity::class.java,
            shadowOf(settings).nextStartedActivity).setup().get()
        question.findViewById<EditText>(R.id.edtAnswer).setText("Paris")
        question.findViewById<View>(R.id.btnSave).performClick()
        assertEquals("Paris", prefs.getString("answer", ""))

        settings = Robolectric.buildActivity(DiaryLockActivity::class.java,
            shadowOf(question).nextStartedActivity).setup().get()
        val userSwitch = settings.findViewById<SwitchCompat>(R.id.user_switch)
        assertTrue(userSwitch.isChecked)
        userSwitch.performClick()
        // Switching off clears user_enable and disables the change row, but diary_lock stays true,
        // so the stored lock itself is kept.
        assertFalse(prefs.getBoolean("user_enable", true))
        assertFalse(settings.findViewById<View>(R.id.change_pin).isEnabled)
        assertTrue(prefs.getBoolean("diary_lock", false))
    }

    /** Job 6: the fingerprint switch: its dialogs, on and off, and a device without a sensor. */
    @Test
    fun fingerprintSwitchOnAndOff() {
        pinLock(1, 2, 3, 4)
        biometrics().setCanAuthenticate(true)
        val settings = settings().get()
        val finger = settings.findViewById<SwitchCompat>(R.id.finger_print_switch)
        finger.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        // Cancelling the dialog leaves the switch off and stores finger_enable as false.
        dialog.findViewById<View>(R.id.cancel_view).performClick()
        assertFalse(finger.isChecked)
        assertFalse(prefs.getBoolean("finger_enable", true))

        finger.performClick()
        dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.body).visibility)
        // Confirming closes the dialog, stores true and leaves the switch checked.
        dialog.findViewById<View>(R.id.add_lock_view).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(prefs.getBoolean("finger_enable", false))
        assertTrue(finger.isChecked)

        // Turning it off opens no dialog and stores false at once.
        finger.performClick()
        assertFalse(prefs.getBoolean("finger_enable", true))

        // With no usable sensor, the dialog shows its action layout instead, and leaving through
        // the settings row keeps the switch off.
        biometrics().setCanAuthenticate(false)
        finger.performClick()
        dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.action_layout).visibility)
        dialog.findViewById<View>(R.id.settings_view).performClick()
        assertFalse(finger.isChecked)
        assertFalse(prefs.getBoolean("finger_enable", true))
    }

    /** Job 7: with fingerprint on, the lock screen opens the prompt and a recognised finger unlocks. */
    @Test
    fun fingerprintUnlocks() {
        pinLock(1, 2, 3, 4)
        prefs.edit().putBoolean("finger_enable", true).commit()
        biometrics().setCanAuthenticate(true)
        AppState.isLockScreenActive = true
        val lock = lockScreen(Intent(app, DrawPatternPinActivity::class.java))
        // Lets the screen show the fingerprint icon and open the system prompt.
        idle()
        assertEquals(View.VISIBLE, lock.findViewById<View>(R.id.fingerprint_icon_2).visibility)
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertTrue(lock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
    }
}
