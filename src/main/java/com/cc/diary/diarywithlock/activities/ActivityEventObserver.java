/*
 * Reacts to LiveData values in one of three ways, chosen by kind, and casts both the value and the
 * held activity to match. A kind paired with the wrong activity or value type fails with
 * ClassCastException. Kind 0 takes a String for AddDiaryActivity and opens the audio picker or the
 * recording panel. Kind 1 takes an AudioItem for AudioPickActivity, previews the file and makes it
 * the selection. Any other kind takes the diary list for DashBoardScreenActivity, stores it in
 * AppState and reselects the bottom navigation tab for the current screen.
 */
package com.cc.diary.diarywithlock.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import common.AppState;
import common.AudioItem;

import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import java.io.IOException;
import java.util.List;

public final class ActivityEventObserver implements Observer {
    /**
     * Selects the branch of onChanged: 0, 1, or any other value for the default branch.
     */
    public final int kind;
    public final AppCompatActivity activity;


    public ActivityEventObserver(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                // Only "file" and "recording", in any letter case, lead to an action; other
                // strings do nothing, and a null value throws at the comparison.
                String classType = (String) obj;
                AddDiaryActivity activity = (AddDiaryActivity) this.activity;
                if (classType.equalsIgnoreCase("file")) {
                    Intent intent = new Intent(activity, AudioPickActivity.class);
                    activity.startActivity(intent);
                } else if (classType.equalsIgnoreCase("recording")) {
                    // Shows the recorder: raises the static AddDiaryActivity.fragmentActive flag,
                    // hides the tools list and puts activity.recordTool in bottomFrag in place of
                    // whatever was there.
                    AddDiaryActivity.fragmentActive = true;

                    activity.binding.toolsRecycler.setVisibility(View.GONE);
                    activity.binding.fragmentContainer.setVisibility(View.VISIBLE);
                    FragmentManager childFragmentManager = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.replace(R.id.bottomFrag, activity.recordTool);
                    transaction.commit();
                    activity.binding.emojiOverlay.setVisibility(View.VISIBLE);
                    activity.binding.topBar.setElevation(8);
                    activity.binding.toolsRecycler.setElevation(8);
                }
                break;
            case 1:
                AudioItem audioItem = (AudioItem) obj;
                AudioPickActivity audioPicker = (AudioPickActivity) this.activity;
                // An item with an empty path is ignored, which leaves the previous selection and
                // its playback in place.
                if (!audioItem.path.equalsIgnoreCase("")) {
                    audioPicker.selectedPath = audioItem.path;
                    audioPicker.selectedTitle = audioItem.name;
                    // The previous preview is stopped before a new MediaPlayer replaces the field,
                    // so two previews don't play at once.
                    audioPicker.stopPlayback();

                    // prepare() runs synchronously on this thread. If the file can't be opened,
                    // the exception is swallowed and the item still becomes the selection shown
                    // below.
                    try {
                        audioPicker.mediaPlayer = new MediaPlayer();
                        audioPicker.mediaPlayer.setDataSource(audioPicker.selectedPath);
                        audioPicker.mediaPlayer.prepare();
                        audioPicker.mediaPlayer.start();
                    } catch (IllegalStateException e) {
                        DiaryModelClass currentDiary2 = AppState.currentDiaryStore;
                    } catch (IOException e1) {
                    }

                    audioPicker.binding.doneLayout.setVisibility(View.VISIBLE);
                    audioPicker.binding.selectedSearchLayout.setVisibility(View.VISIBLE);
                    audioPicker.binding.searchButtonLayout.setVisibility(View.GONE);
                }
                break;
            default:
                List<DiaryModelClass> diaryList = (List<DiaryModelClass>) obj;
                DashBoardScreenActivity dashboard = (DashBoardScreenActivity) this.activity;
                // The old list object is emptied before the fields are pointed at the new one (a
                // list delivered again is kept). Afterwards allDiaries and diaries refer to the same list.
                if (AppState.allDiaries != diaryList) {
                    AppState.allDiaries.clear();
                }
                AppState.allDiaries = diaryList;
                AppState.diaries = diaryList;
                AppState.hasDiaries = diaryList.size() != 0;
                // Reselects the tab for AppState.currentScreen. home, photo, menu and menu_diary
                // go to homeScreen; calendar goes to calender; photo_delete and photo_view go to
                // mainScreen; any other name returns without selecting a tab.
                if (AppState.currentScreen.equalsIgnoreCase("home")) {
                    dashboard.bottomNavigationView.setSelectedItemId(R.id.homeScreen);
                } else if (AppState.currentScreen.equalsIgnoreCase("photo")) {
                    dashboard.bottomNavigationView.setSelectedItemId(R.id.homeScreen);
                } else if (AppState.currentScreen.equalsIgnoreCase("calendar")) {
                    dashboard.bottomNavigationView.setSelectedItemId(R.id.calender);
                } else if (AppState.currentScreen.equalsIgnoreCase("menu")) {
                    dashboard.bottomNavigationView.setSelectedItemId(R.id.homeScreen);
                } else if (AppState.currentScreen.equalsIgnoreCase("photo_delete")) {
                    dashboard.bottomNavigationView.setSelectedItemId(R.id.mainScreen);
                } else if (AppState.currentScreen.equalsIgnoreCase("menu_diary")) {
                    dashboard.bottomNavigationView.setSelectedItemId(R.id.homeScreen);
                } else {
                    if (!AppState.currentScreen.equalsIgnoreCase("photo_view")) {
                        return;
                    }
                    dashboard.bottomNavigationView.setSelectedItemId(R.id.mainScreen);
                }
                break;
        }
    }
}
