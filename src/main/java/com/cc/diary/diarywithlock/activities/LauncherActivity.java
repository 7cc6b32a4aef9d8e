package com.cc.diary.diarywithlock.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.util.ArrayList;

import common.AppState;
import utils.AppPreferences;

/**
 * The app's start (MAIN/LAUNCHER) and the target of shares. Stores the display size the screens
 * read, then opens the editor for shared content, the name screen on a first run, else the dashboard
 * (which asks for the lock first when it is on).
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences prefs = new AppPreferences(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (!prefs.sharedPreferences.contains("height")) {
            prefs.editor.putInt("height", metrics.heightPixels).putInt("width", metrics.widthPixels).apply();
        }
        if (!prefs.sharedPreferences.contains("locale")) {
            prefs.putBoolean("locale", false);
        }
        AppState.themeKey = prefs.sharedPreferences.getString("theme_pick", "1");

        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            startActivity(sharedContent(intent));
        } else if (!prefs.sharedPreferences.getBoolean("login", false)) {
            startActivity(new Intent(this, NameScreenActivity.class));
        } else {
            AppState.lockOnStart = true;
            startActivity(new Intent(this, DashBoardScreenActivity.class));
        }
        finish();
    }

    /** The editor's intent for a share: images as a list (or one "img"), one "audio", or "txt". */
    private Intent sharedContent(Intent shared) {
        AppState.sourceAction = "share";
        AppState.editMode = "";
        String type = shared.getType() == null ? "" : shared.getType();
        ArrayList<Uri> images = new ArrayList<>();
        String image = "", audio = "", text = "";
        if (Intent.ACTION_SEND_MULTIPLE.equals(shared.getAction())) {
            ArrayList<Uri> streams = shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (streams != null && type.startsWith("image/")) images.addAll(streams);
        } else {
            Uri stream = shared.getParcelableExtra(Intent.EXTRA_STREAM);
            if (type.startsWith("image/") && stream != null) image = stream.toString();
            else if (type.startsWith("audio/") && stream != null) audio = stream.toString();
            else if (shared.getStringExtra(Intent.EXTRA_TEXT) != null) text = shared.getStringExtra(Intent.EXTRA_TEXT);
        }
        return new Intent(this, AddDiaryActivity.class)
                .putParcelableArrayListExtra("ARRAYLIST_img", images)
                .putExtra("img", image)
                .putExtra("audio", audio)
                .putExtra("txt", text);
    }
}
