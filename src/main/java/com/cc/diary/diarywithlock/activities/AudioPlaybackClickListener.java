/*
 * Opens the options popup for one audio block in AddDiaryActivity. If the activity's static
 * toolbarHidden flag is set, a click instead only clears that flag and restores the tools layout.
 * When the popup opens, the activity's shared audioPlayerView is first pointed at the clicked
 * block's player. That player's MediaPlayer is replaced by a new one loaded from the block's file
 * path, and its controls are wired. The popup then offers two options: one is handled by
 * PopupOptionClickListener with this block's anchor view and position, the other by
 * ShareLockClickListener with the block's label.
 */
package com.cc.diary.diarywithlock.activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cc.diary.diarywithlock.model_classes.SelectUserAudioFileHelpeerClass;
import com.google.android.play.core.appupdate.d_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import listeners.ShareLockClickListener;
import me.jagar.chatvoiceplayerlibrary.PlayerVisualizerSeekbar;
import voiceplayer.PlayerCompletionListener;
import voiceplayer.PlayerPreparedListener;

public final class AudioPlaybackClickListener implements View.OnClickListener {
    public final AddDiaryActivity activity;
    public final ArrayList audioFiles;
    public final View anchorView;
    /**
     * Index into audioFiles of this block's entry. It is read again on every click, so the list
     * must still hold that entry at this index.
     */
    public final int position;
    /**
     * Passed unchanged to the share option.
     */
    public final String label;

    public AudioPlaybackClickListener(AddDiaryActivity activity, ArrayList audioFiles, View anchorView, int position, String label) {
        this.activity = activity;
        this.audioFiles = audioFiles;
        this.anchorView = anchorView;
        this.position = position;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        AddDiaryActivity diaryActivity = activity;
        // The keyboard is hidden on every click, before either branch runs.
        diaryActivity.hideKeyboard();
        // toolbarHidden is static, so it is shared by every instance. A click while it is set is
        // spent on restoring the layout and opens no popup; only the next click opens it.
        if (AddDiaryActivity.toolbarHidden) {
            AddDiaryActivity.toolbarHidden = false;
            // The format toolbar is hidden and the bottom toolbar is shown.
            diaryActivity.binding.emojiPanel.setVisibility(View.GONE);
            diaryActivity.binding.emojiOverlay.setVisibility(View.GONE);
            diaryActivity.binding.topBar.setElevation((float)8);
            diaryActivity.binding.toolsRecycler.setElevation((float)8);
            diaryActivity.binding.toolsRecycler.setVisibility(View.VISIBLE);
            diaryActivity.binding.fragmentContainer.setVisibility(View.GONE);
        } else {
            LayoutInflater inflater = (LayoutInflater) diaryActivity.getSystemService("layout_inflater");

            View popupView = inflater.inflate(2131558474, null);

            // The clicked block's player takes the block's own entry, at this listener's position;
            // the entry must be a SelectUserAudioFileHelpeerClass.
            diaryActivity.audioPlayerView = anchorView.findViewById(2131363192);
            diaryActivity.audioPlayerView.w = ((SelectUserAudioFileHelpeerClass)audioFiles.get(position)).filePath;
            if (diaryActivity.audioPlayerView.H != null) {
                diaryActivity.audioPlayerView.H.release();
            }
            diaryActivity.audioPlayerView.H = null;
            // A new MediaPlayer is made every time the popup opens; the one before is released.
            diaryActivity.audioPlayerView.H = new MediaPlayer();
            // With a null path the new player gets no data source, but the controls below are
            // still wired.
            if (diaryActivity.audioPlayerView.w != null) {
                try {
                    diaryActivity.audioPlayerView.H.setDataSource(diaryActivity.audioPlayerView.w);
                    diaryActivity.audioPlayerView.H.setAudioStreamType(3);
                    // prepare() is synchronous, so the file is loaded on the UI thread before the
                    // popup shows. An IOException from setDataSource or prepare is only printed,
                    // and the popup still opens.
                    diaryActivity.audioPlayerView.H.prepare();
                    diaryActivity.audioPlayerView.H.setVolume(10, 10);
                    diaryActivity.audioPlayerView.H.setOnPreparedListener(new PlayerPreparedListener(diaryActivity.audioPlayerView));
                    diaryActivity.audioPlayerView.H.setOnCompletionListener(new PlayerCompletionListener(diaryActivity.audioPlayerView));
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }

            // The listeners stored on the player view are attached to its controls again on each
            // click, because the player view can belong to a different block than on the last
            // click.
            diaryActivity.audioPlayerView.E.setOnSeekBarChangeListener(diaryActivity.audioPlayerView.L);
            diaryActivity.audioPlayerView.B.setOnClickListener(diaryActivity.audioPlayerView.K);

            diaryActivity.audioPlayerView.C.setOnClickListener(diaryActivity.audioPlayerView.M);

            diaryActivity.audioPlayerView.D.setOnClickListener(diaryActivity.audioPlayerView.N);
            // The seek bar data is refreshed only for a file while the bar is shown.
            if (diaryActivity.audioPlayerView.w != null && diaryActivity.audioPlayerView.J.getVisibility() == View.VISIBLE) {
                PlayerVisualizerSeekbar seekbar = diaryActivity.audioPlayerView.J;
                seekbar.d = d_2.n(new File(diaryActivity.audioPlayerView.w));
                seekbar.invalidate();
                diaryActivity.audioPlayerView.J.setOnSeekBarChangeListener(diaryActivity.audioPlayerView.L);
                seekbar = diaryActivity.audioPlayerView.J;
                seekbar.d = d_2.n(new File(diaryActivity.audioPlayerView.w));
                seekbar.invalidate();
            }

            // The width comes from popupWidth, and the height is -2, which is WRAP_CONTENT.
            PopupWindow popupWindow = new PopupWindow(popupView, diaryActivity.popupWidth, -2);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupDismissListener());
            LinearLayout deleteLayout = popupView.findViewById(2131362157);
            // Receives the anchor view, the position and this popup window, which ties its action
            // to this block and this popup.
            deleteLayout.setOnClickListener(new PopupOptionClickListener(diaryActivity, anchorView,
                    position, popupWindow));

            LinearLayout shareLayout = popupView.findViewById(2131362921);

            shareLayout.setOnClickListener(new ShareLockClickListener(1, diaryActivity, label));
            // The popup is anchored to the clicked view, not to anchorView.
            popupWindow.showAsDropDown(view, 0, 5, 8388613);
        }
    }
}
