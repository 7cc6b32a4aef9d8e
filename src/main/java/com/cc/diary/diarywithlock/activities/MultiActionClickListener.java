/*
 * Serves three click actions chosen by act, with obj and activity cast to match. Act 0 writes a
 * Bitmap as a JPEG into an images folder under the external cache and shares it through
 * AddDiaryActivity.sharePhoto. Act 1 dismisses an AlertDialog and finishes a
 * SecurityQuestionActivity. Any other act deletes the ViewDiaryActivity's diary on a background
 * thread and waits for it, then starts DashBoardScreenActivity, clears the task with
 * finishAffinity and dismisses the dialog.
 */
package com.cc.diary.diarywithlock.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cc.diary.diarywithlock.room_database.DiaryModelClass;
import com.cc.diary.diarywithlock.room_database.DiaryRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import common.AppState;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object obj;
    public final int act;
    public final AppCompatActivity activity;

    public MultiActionClickListener(AppCompatActivity activity, Object obj, int act) { this.act = act; this.activity = activity; this.obj = obj; }
    @Override
    public final void onClick(View v) {
        switch (act) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                // The refresh flags are set before the file write, so they stay set even if
                // writing fails.
                AppState.refreshRequest = "1";
                ((AddDiaryActivity)activity).needsRefresh = true;
                long timex = System.currentTimeMillis();
                File file = new File(((AddDiaryActivity)activity).getExternalCacheDir().getAbsolutePath());
                File image = new File(file,"/images/");
                if (!image.exists())
                    image.mkdirs();
                // The file is named after the current time in milliseconds. If a file with that
                // name already exists, nothing is written or shared.
                File newFile = new File(image,timex+".jpg");

                if (!newFile.exists()) {
                    try (FileOutputStream outputStream = new FileOutputStream(newFile)) {
                        // Quality 100 is the highest JPEG setting.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();
                        ((AddDiaryActivity)activity).sharePhoto(newFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                ((AlertDialog)obj).dismiss();
                ((SecurityQuestionActivity)activity).finish();
                break;
            default:
                DiaryModelClass diary = ((ViewDiaryActivity)activity).diary;
                DiaryRepository repository = ((ViewDiaryActivity)activity).diaryViewModel.repository;
                // A new single-thread executor is made for each delete and is shut down in
                // finally.
                ExecutorService service = Executors.newSingleThreadExecutor();
                Future future = service.submit(new DiaryRepository.DeleteCallable(repository.dao, diary));
                // Any exception from the task is ignored, and navigation to the dashboard still
                // happens.
                try {
                    // Wait until the background task has finished.
                    future.get();
                } catch (Exception e) {
                } finally {
                    service.shutdown();
                }
                ((ViewDiaryActivity)activity).startActivity(new Intent(((ViewDiaryActivity)activity), DashBoardScreenActivity.class));
                ((ViewDiaryActivity)activity).finishAffinity();
                ((AlertDialog)obj).dismiss();
                // Only a currentScreen of "photo" is changed, to "photo_delete"; any other value
                // is kept.
                if (AppState.currentScreen.equalsIgnoreCase("photo")) {
                    AppState.currentScreen = "photo_delete";
                }
        }
    }
}
