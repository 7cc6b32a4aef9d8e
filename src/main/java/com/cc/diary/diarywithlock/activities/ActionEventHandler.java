/*
 * Reacts to string events from an observed value and turns each into an action on the host
 * activity. The int selector picks one of three branches: 0 handles tool choices in the diary
 * editor, 1 switches the editor's bottom area between recording mode and the tools row, and any
 * other value sets the pen colour in the drawing screen. Each branch casts hostActivity to the
 * type it needs, so the selector passed in must match the activity, or the cast throws
 * ClassCastException. Most actions change layout visibility or start another screen. Some first
 * check permission or network state.
 */
package com.cc.diary.diarywithlock.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.diary.adapters.DispatchRunnable;
import callbacks.PermissionResultCallback;
import app.diary.utils.PermissionHelper;
import recording.RecordingStartRunnable;
import common.AppState;
import text.TextStyleRunnable;

import com.cc.diary.diarywithlock.R;
import com.cc.diary.diarywithlock.room_database.DiaryModelClass;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One instance is bound to one activity and one branch for its whole life, because both fields are
 * final.
 */
public final class ActionEventHandler implements Observer {
    /**
     * 0 expects an AddDiaryActivity for tool actions, 1 expects an AddDiaryActivity for the
     * recording toggle, and any other number expects a Canvace_DrawingActivity for colour changes.
     */
    public final int selector;
    public final AppCompatActivity hostActivity;

    public ActionEventHandler(AppCompatActivity hostActivity, int selector) {
        this.selector = selector;
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onChanged(Object o) {
        // Any non-String emission fails this cast. A null value would throw at the first
        // equalsIgnoreCase call in the chosen branch.
        String value = (String) o;
        switch (selector) {
            case 0:
                ArrayList<Uri> pickedImageUris = AddDiaryActivity.pickedImageUris;
                AddDiaryActivity activity = (AddDiaryActivity) hostActivity;
                // Dereferencing the activity here throws NullPointerException at once if
                // hostActivity is null.
                activity.getClass();
                DiaryModelClass currentDiaryStore = AppState.currentDiaryStore;
                Handler handler;
                Runnable runnable;
                // "bg", "text_style" and "recording" follow the same pattern: mark the toolbar
                // hidden, hide the keyboard, then post the matching runnable, which runs 100 ms
                // later at the shared postDelayed below.
                if (value.equalsIgnoreCase("bg")) {
                    AddDiaryActivity.toolbarHidden = true;
                    activity.hideKeyboard();
                    // The no-argument Handler binds to the calling thread's Looper, so the delayed
                    // runnable runs on that same thread.
                    handler = new Handler();
                    runnable = new DispatchRunnable(activity, 5);
                } else if (value.equalsIgnoreCase("text_style")) {
                    AddDiaryActivity.toolbarHidden = true;
                    activity.hideKeyboard();
                    handler = new Handler();
                    runnable = new TextStyleRunnable(activity, 4);
                } else {
                    // Every value except "recording" is handled inside this block and returns
                    // early. Only "recording" falls through to the shared delayed post.
                    if (!value.equalsIgnoreCase("recording")) {
                        if (value.equalsIgnoreCase("add_photo")) {
                            int sdkInt = Build.VERSION.SDK_INT;
                            String[] permissions = new String[1];
                            // On API 33 and above the check uses READ_MEDIA_IMAGES, and below it
                            // READ_EXTERNAL_STORAGE. The dialog title and message below are chosen
                            // by the same threshold.
                            if (sdkInt >= 33) {
                                permissions[0] = "android.permission.READ_MEDIA_IMAGES";
                            } else {
                                permissions[0] = "android.permission.READ_EXTERNAL_STORAGE";
                            }
                            // If permission is already granted, the picker opens at once.
                            // Otherwise PermissionHelper asks for it, using
                            // activity.photoPermission and a callback built with code 2.
                            if (PermissionHelper.hasPermissions(activity, permissions)) {
                                activity.openPhotoPicker();
                                return;
                            }
                            int titleRes = sdkInt >= 33 ? R.string.file_access : R.string.file_service;
                            int messageRes = sdkInt >= 33 ? R.string.file_permission_d : R.string.extra_file_permission_data;
                            PermissionHelper.requestPermissions(activity, activity.photoPermission, titleRes, messageRes, R.string.gallery_access, new PermissionResultCallback(activity, 2));
                            return;
                        }
                        if (value.equalsIgnoreCase("speak_to_text")) {
                            ConnectivityManager systemService = (ConnectivityManager) activity.getSystemService("connectivity");
                            NetworkCapabilities networkCapabilities = systemService.getNetworkCapabilities(systemService.getActiveNetwork());
                            // Transports 0, 1 and 3 are the NetworkCapabilities cellular, Wi-Fi
                            // and Ethernet constants. Null capabilities, for example with no
                            // active network, lead to the toast instead.
                            if (networkCapabilities != null && (networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(3))) {
                                // This replaces the process-wide VM policy with one built with no
                                // checks enabled, before the recognizer intent is launched.
                                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                                intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
                                intent.putExtra("android.speech.extra.PROMPT", "Speak to text");
                                // Any exception from launch, such as having no speech recognizer
                                // installed, is only printed. The user sees no message in that
                                // case.
                                try {
                                    activity.speechLauncher.launch(intent);
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }
                            }
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(activity, R.string.speak_text, 0).show();
                            return;
                        }
                        if (value.equalsIgnoreCase("canvace")) {
                            activity.startActivity(new Intent(activity, Canvace_DrawingActivity.class));
                            return;
                        }
                        // Emoji posts its own runnable with the same 100 ms delay. Any value that
                        // matches no name ends here and does nothing.
                        if (value.equalsIgnoreCase("emoji")) {
                            AddDiaryActivity.toolbarHidden = true;
                            activity.hideKeyboard();
                            new Handler().postDelayed(new AddDiaryRunnable(activity, 0), 100L);
                        }
                        return;
                    }
                    AddDiaryActivity.toolbarHidden = true;
                    activity.hideKeyboard();
                    handler = new Handler();
                    runnable = new RecordingStartRunnable(activity, 7);
                }
                handler.postDelayed(runnable, 100L);
                return;
            // Branch 1 ignores the empty string completely. "start_rec" enters recording mode, and
            // any other non-empty value restores the tools row.
            case 1:
                AddDiaryActivity editor = (AddDiaryActivity) hostActivity;
                editor.getClass();
                if (!value.equalsIgnoreCase("")) {
                    if (value.equalsIgnoreCase("start_rec")) {
                        AddDiaryActivity.toolbarHidden = true;
                        AddDiaryActivity.fragmentActive = false;
                        // Entering recording mode swaps the bottom fragment, hides the toolbar and
                        // scroll content, and shows the recording layout.
                        FragmentManager supportFragmentManager = editor.getSupportFragmentManager();
                        supportFragmentManager.getClass();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.replace(R.id.bottomFrag, editor.toolFragment);
                        // commit() schedules the replacement to run later rather than at once. It
                        // throws IllegalStateException if called after the activity has saved its
                        // state.
                        transaction.commit();
                        editor.binding.toolsRecycler.setVisibility(View.GONE);
                        editor.binding.fragmentContainer.setVisibility(View.VISIBLE);
                        editor.binding.emojiOverlay.setVisibility(View.GONE);
                        // Both bars get an elevation of 8 px while recording mode is shown.
                        editor.binding.topBar.setElevation(8.0F);
                        editor.binding.toolsRecycler.setElevation(8.0F);
                    } else {
                        // This does not swap the fragment back. It only resets the flag and flips
                        // the two containers' visibility.
                        AddDiaryActivity.toolbarHidden = false;
                        editor.binding.toolsRecycler.setVisibility(View.VISIBLE);
                        editor.binding.fragmentContainer.setVisibility(View.GONE);
                    }
                }
                return;
            // Colour names map to fixed hex values parsed by Color.parseColor. "start" gives
            // -16777216, which is 0xFF000000, opaque black, and "white" gives -1, which is
            // 0xFFFFFFFF.
            default:
                Canvace_DrawingActivity drawingActivity = (Canvace_DrawingActivity) hostActivity;
                drawingActivity.getClass();
                String colorHex;
                int parseColor;
                if (value.equalsIgnoreCase("red")) {
                    colorHex = "#DC3F63";
                    parseColor = Color.parseColor(colorHex);
                } else if (value.equalsIgnoreCase("orange")) {
                    colorHex = "#FF9518";
                    parseColor = Color.parseColor(colorHex);
                } else if (value.equalsIgnoreCase("green")) {
                    colorHex = "#98EB56";
                    parseColor = Color.parseColor(colorHex);
                } else if (value.equalsIgnoreCase("bluee")) {
                    colorHex = "#25B1FF";
                    parseColor = Color.parseColor(colorHex);
                } else if (value.equalsIgnoreCase("start")) {
                    parseColor = -16777216;
                } else if (!value.equalsIgnoreCase("light_red")) {
                    if (!value.equalsIgnoreCase("white")) {
                        return;
                    }
                    parseColor = -1;
                } else {
                    colorHex = "#FF79C2";
                    parseColor = Color.parseColor(colorHex);
                }
                // The colour is stored on the activity and also pushed to the drawing view, so
                // both stay in step.
                drawingActivity.pathColor = parseColor;
                drawingActivity.drawingView.setPathColor(parseColor);
                return;
        }
    }
}
