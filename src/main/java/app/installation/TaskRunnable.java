/*
 * Runs one of several unrelated jobs on a single target, picked by an integer type, with run()
 * casting the target to the class that case expects. Most cases forward the target to one call;
 * type 5 restores the audio picker's list after a search, type 6 moves the pin-lock entry flow one
 * step, and any type outside 0 to 12 starts a DispatchRunnable on a fresh single-thread executor.
 * The constructor does not check the pairing, so a wrong one fails only when run() casts.
 */
package app.installation;

import app.diary.adapters.DiaryAdapter;
import app.diary.adapters.DispatchRunnable;

import common.AppState;

import compat.ColorCompat;

import util.StringPadding;
import helpers.MessageHelper;

import tasks.PendingTask;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.d0_2;

import com.cc.diary.diarywithlock.activities.AudioPickActivity;
import com.cc.diary.diarywithlock.activities.DrawPatternPinActivity;
import com.cc.diary.diarywithlock.activities.SecurityQuestionActivity;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.vungle.ads.K_2;
import com.vungle.ads.K_2$b;
import com.vungle.ads.internal.b_2$a;
import com.vungle.ads.internal.load.c_2;
import com.vungle.ads.s_2;
import com.vungle.ads.s_2$a;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable implements Runnable {
    /**
     * type and target are fixed at construction, so each instance always runs the same case.
     */
    public final int type;
    public final Object target;

    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        Object payload = this.target;
        switch (this.type) {
            case 0:
                ((InstallationClient) payload).execute();
                return;
            case 1:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) payload;
                // With auto-init off the task returns without making any call.
                if (firebaseMessaging.isAutoInitEnabled()) {
                    // The token sync FirebaseMessaging starts itself is package-private; getToken() starts it.
                    firebaseMessaging.getToken();
                    return;
                }
                return;
            // Types 2, 3 and 4 each pass the target to a single call and return; all of their work
            // is done by the called code.
            case 2:
                PendingTask.execute((PendingTask) payload);
                return;
            case 3:
                ((d0_2) payload).a();
                return;
            case 4:
                com.applovin.exoplayer2.ui.d_2.b((com.applovin.exoplayer2.ui.d_2) payload);
                return;
            case 5:
                // Leaves search mode: shows the list and toolbar, hides the search bar and empty
                // view, and drops focus, keyboard and query. It then binds a fresh adapter over
                // audioItems.
                AudioPickActivity audioPickActivity = (AudioPickActivity) payload;
                audioPickActivity.binding.audioRecyclerView.setVisibility(View.VISIBLE);
                audioPickActivity.binding.noResultLayout.setVisibility(View.GONE);
                audioPickActivity.binding.toolbarLayout.setVisibility(View.VISIBLE);
                audioPickActivity.binding.searchLayout.setVisibility(View.INVISIBLE);
                audioPickActivity.binding.searchEditText.clearFocus();
                audioPickActivity.hideKeyboard();
                audioPickActivity.binding.searchEditText.getText().clear();
                audioPickActivity.binding.searchCloseLayout.setVisibility(View.INVISIBLE);
                // The field is reassigned before setAdapter, so the activity's adapter field and
                // the RecyclerView's adapter are the same object.
                audioPickActivity.adapter = new DiaryAdapter(audioPickActivity.audioItems, audioPickActivity, audioPickActivity.viewModel);
                audioPickActivity.binding.audioRecyclerView.setAdapter(audioPickActivity.adapter);
                audioPickActivity.adapter.notifyDataSetChanged();
                return;
            case 6:
                // Pin entry works as a small state machine on DrawPatternPinActivity: isVerifying
                // and isFirstEntry are static, so they outlive and are shared by every instance,
                // while enteredDots holds the digits just entered and pinList the reference pin.
                // Three branches follow: check against an existing pin, take a first entry, or
                // confirm a second entry.
                DrawPatternPinActivity drawPatternPinActivity = (DrawPatternPinActivity) payload;
                if (DrawPatternPinActivity.isVerifying) {
                    // On a mismatch all four dots get the same color resource, dotFour through
                    // applyCardColor with enteredDots, and an error message goes to pinTitle;
                    // neither list is cleared in this branch and the flags stay as they are.
                    if (!DrawPatternPinActivity.listsEqual(drawPatternPinActivity.enteredDots, drawPatternPinActivity.pinList)) {
                        DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(drawPatternPinActivity, 2131100674));
                        DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(drawPatternPinActivity, 2131100674));
                        DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(drawPatternPinActivity, 2131100674));
                        StringPadding.applyCardColor(drawPatternPinActivity, 2131100674, DrawPatternPinActivity.binding.dotFour, drawPatternPinActivity.enteredDots);
                        MessageHelper.showMessage(drawPatternPinActivity, 2131952315, DrawPatternPinActivity.binding.pinTitle);
                        return;
                    }
                    // A correct pin during setup resets every flag and both lists, then swaps the
                    // pin screens for the pattern layout.
                    if (AppState.isChangingPin) {
                        DrawPatternPinActivity.isVerifying = false;
                        AppState.isLockScreenActive = false;
                        AppState.isChangingPin = false;
                        DrawPatternPinActivity.isFirstEntry = true;
                        drawPatternPinActivity.enteredDots.clear();
                        drawPatternPinActivity.pinList.clear();
                        DrawPatternPinActivity.binding.verifyHeader.setVisibility(View.GONE);
                        DrawPatternPinActivity.binding.verifyPrompt.setVisibility(View.GONE);
                        DrawPatternPinActivity.binding.pinLayout.setVisibility(View.GONE);
                        DrawPatternPinActivity.binding.patternLayout.setVisibility(View.VISIBLE);
                        MessageHelper.showMessage(drawPatternPinActivity, 2131951785, DrawPatternPinActivity.binding.selectionTitle);
                        MessageHelper.showMessage(drawPatternPinActivity, drawPatternPinActivity.isDiaryLocked ? 2131951833 : 2131951834, DrawPatternPinActivity.binding.setupPrompt);
                        return;
                    }
                    // A match outside a pin change ends the lock screen and finishes with -1, the
                    // value of Activity.RESULT_OK.
                    AppState.isLockScreenActive = false;
                    drawPatternPinActivity.setResult(-1);
                    drawPatternPinActivity.finish();
                    return;
                } else if (DrawPatternPinActivity.isFirstEntry) {
                    // The first entry becomes the reference pin. enteredDots is cleared so the
                    // second entry can be compared against it, and the first-entry hint is hidden.
                    drawPatternPinActivity.pinList.addAll(drawPatternPinActivity.enteredDots);
                    drawPatternPinActivity.enteredDots.clear();
                    DrawPatternPinActivity.isFirstEntry = false;
                    DrawPatternPinActivity.binding.firstEntryHint.setVisibility(View.INVISIBLE);
                    DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(drawPatternPinActivity, 2131100674));
                    DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(drawPatternPinActivity, 2131100674));
                    DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(drawPatternPinActivity, 2131100674));
                    DrawPatternPinActivity.binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(drawPatternPinActivity, 2131100674));
                    MessageHelper.showMessage(drawPatternPinActivity, drawPatternPinActivity.isDiaryLocked ? 2131952152 : 2131952151, DrawPatternPinActivity.binding.pinTitle);
                    return;
                } else if (!DrawPatternPinActivity.listsEqual(drawPatternPinActivity.enteredDots, drawPatternPinActivity.pinList)) {
                    DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(drawPatternPinActivity, 2131100674));
                    DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(drawPatternPinActivity, 2131100674));
                    DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(drawPatternPinActivity, 2131100674));
                    StringPadding.applyCardColor(drawPatternPinActivity, 2131100674, DrawPatternPinActivity.binding.dotFour, drawPatternPinActivity.enteredDots);
                    MessageHelper.showMessage(drawPatternPinActivity, 2131952315, DrawPatternPinActivity.binding.pinTitle);
                    return;
                } else {
                    DrawPatternPinActivity.binding.dotOne.setCardBackgroundColor(ColorCompat.getColor(drawPatternPinActivity, 2131100674));
                    DrawPatternPinActivity.binding.dotTwo.setCardBackgroundColor(ColorCompat.getColor(drawPatternPinActivity, 2131100674));
                    DrawPatternPinActivity.binding.dotThree.setCardBackgroundColor(ColorCompat.getColor(drawPatternPinActivity, 2131100674));
                    DrawPatternPinActivity.binding.dotFour.setCardBackgroundColor(ColorCompat.getColor(drawPatternPinActivity, 2131100674));
                    // A matching confirmation serializes enteredDots with Gson before the list is
                    // cleared below; clearing first would save an empty list.
                    String pinJson = new Gson().toJson(drawPatternPinActivity.enteredDots);
                    drawPatternPinActivity.prefs.putBoolean("diary_lock", true);
                    // The key name pin_lock_arrayy_list is spelled as shown and has to match
                    // exactly wherever the pin is read back.
                    drawPatternPinActivity.prefs.putString("pin_lock_arrayy_list", pinJson);
                    drawPatternPinActivity.prefs.putString("lock_type", "pin");
                    drawPatternPinActivity.prefs.putBoolean("user_enable", true);
                    // screenMode is set before SecurityQuestionActivity starts, so it is already
                    // in place when that screen opens.
                    AppState.screenMode = "set_security_question";
                    drawPatternPinActivity.updateFingerprintSetting();
                    drawPatternPinActivity.enteredDots.clear();
                    drawPatternPinActivity.pinList.clear();
                    drawPatternPinActivity.startActivity(new Intent(drawPatternPinActivity, SecurityQuestionActivity.class));
                    drawPatternPinActivity.finish();
                    return;
                }
            case 7:
                // Types 7 to 12 each hand the target to one static helper of its own class and
                // return.
                s_2$a.a((s_2) payload);
                return;
            case 8:
                K_2$b.d((K_2) payload);
                return;
            case 9:
                b_2$a.a((com.vungle.ads.internal.b_2) payload);
                return;
            case 10:
                com.vungle.ads.internal.j_2.b((com.vungle.ads.internal.j_2) payload);
                return;
            case 11:
                c_2.a((c_2) payload);
                return;
            case 12:
                com.vungle.ads.internal.presenter.f_2.e((com.vungle.ads.internal.presenter.f_2) payload);
                return;
            default:
                // Any other type treats the target as a Context and runs DispatchRunnable type 12
                // on a new executor with no core threads and at most one; execute still starts a
                // thread because none exists, and with zero keep-alive that thread ends once the
                // queue is empty. Each such run builds its own executor.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new DispatchRunnable((Context) payload, 12));
                return;
        }
    }
}
