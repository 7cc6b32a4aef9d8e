package common;

import android.graphics.Bitmap;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import java.util.ArrayList;
import java.util.List;

/**
 * State the screens hand to each other. One field per value; defaults: "", empty list, false, 0, null.
 */
public class AppState {
    /** Theme key "1".."6" (pref theme_pick). */
    public static String themeKey = "";
    /** The entry being viewed or edited. */
    public static DiaryModelClass currentDiaryStore;
    public static DiaryModelClass selectedDiary;
    /** "edit" while an entry is edited, else "". */
    public static String editMode = "";
    public static String exitMode = "";
    public static List<DiaryModelClass> allDiaries = new ArrayList<>();
    /** The same list object as allDiaries (both set by the dashboard). */
    public static List<DiaryModelClass> diaries = new ArrayList<>();
    public static boolean hasDiaries;
    /** Drawings in the entry. */
    public static int canvasCount;
    /** Drawing hand-back from the canvas: snapshot.canvasBitmap, marked by pendingCanvas = "canvace". */
    public static AppState snapshot;
    public Bitmap canvasBitmap;
    public static String pendingCanvas = "";
    /** One-shot: do not ask for the lock on the next resume. */
    public static boolean skipPinCheck;
    public static boolean saveInProgress;
    /** "yes": back from an own screen with no result. */
    public static String refreshFlag = "";
    /** Audio picked on the audio picker: pickResultType = "audio_pick". */
    public static String pickResultType = "";
    public static String pickedAudioPath = "";
    public static String pickedAudioName = "";
    /** "1": back from the share chooser. */
    public static String refreshRequest = "";
    /** The lock screen opens in verify mode. */
    public static boolean isLockScreenActive;
    /** Verify the lock, then set a new one. */
    public static boolean isChangingPin;
    /** "1": back from the lock goes to DiaryLockActivity. */
    public static String backToDiaryLock = "";
    /** Mode of the next screen: "edit_name", "diary_lock", "forget", "set_security_question". */
    public static String screenMode = "";
    /** Dashboard tab: home/calendar/photo/photo_view/photo_delete/menu/menu_diary; a fresh start shows home. */
    public static String currentScreen = "home";
    public static boolean returnToMenu;
    /** "1": screen opened from the menu. */
    public static String pendingLockAction = "";
    public static boolean suppressLock;
    public static boolean showLockedToast;
    /** Selected page background position. */
    public static int pageStyleIndex;
    /** Selected font position (0..13). */
    public static int fontCode;

    public static boolean skipLock;
    public static boolean lockOnStart;
    public static boolean openMainScreen;
    public static boolean pinPrompt;
    public static String sourceAction = "";
    public static String openedFrom = "";
    public static String lockResult = "";
    public static String shareFlag = "";
    public static boolean backPressed;
    public static boolean useLockedFont;
    public static boolean lockedPageSelected;
    public static boolean lockedPageUnlocked;
    public static boolean lockedColorSelected;
    public static boolean lockedColorUnlocked;
    public static String premiumFlag = "";
    public static int photoTotal;
    public static int audioTotal;
    public static boolean showLock;
    public static boolean canvasClosed;
    public static boolean pendingLock;
    public static String enteredAnswer = "";
    public static boolean questionSaved;
    public static boolean inSecuritySetup;
    public static String editBackground = "";
    public static String editTextColor = "";
    public static String editFont = "";
    public static String editAlignment = "";
    public static String editHeadingSize = "";
    public static String editSelectedColor = "";
    public static boolean reloadViews;
    public static boolean reloadImages;
    public static boolean reloadAudio;
    public static boolean contentChanged;
    public static boolean styleChanged;
    public static boolean backgroundChanged;
    public static boolean diaryEdited;
    public static boolean refreshDiaryList;
    public static boolean isEditingDiary;

    public AppState() {
    }
}
