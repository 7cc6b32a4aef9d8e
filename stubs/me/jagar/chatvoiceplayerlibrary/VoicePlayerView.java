// Stand-in for me.jagar.chatvoiceplayerlibrary.VoicePlayerView (ChatVoicePlayer): the library is
// published on JitPack only, not on Maven Central, so a working replacement lives here. The field
// names are the shrunk ones the app reads (w path, H player, B play, C pause, D share, E seek bar,
// J visualizer bar, K/L/M/N listeners); G is the time text. Its views are built in code.
package me.jagar.chatvoiceplayerlibrary;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class VoicePlayerView extends LinearLayout {

    /** Path of the audio file. */
    public String w;
    public MediaPlayer H;
    public ImageView B;
    public ImageView C;
    public ImageView D;
    public SeekBar E;
    /** "position/duration" as hh:mm:ss. */
    public TextView G;
    public PlayerVisualizerSeekbar J;

    /** Play: starts the player and swaps the play icon for the pause icon. */
    public View.OnClickListener K = v -> play();

    /** Seeks the player when the user drags either bar. */
    public SeekBar.OnSeekBarChangeListener L = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser && H != null) {
                try {
                    H.seekTo(progress);
                    showTime(progress, H.getDuration());
                } catch (IllegalStateException ignored) {
                    // the player was released
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /** Pause: pauses the player and swaps the icons back. */
    public View.OnClickListener M = v -> pause();

    /** Share: offers the audio file to other apps. */
    public View.OnClickListener N = v -> share();

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            try {
                if (H != null && H.isPlaying()) {
                    int position = H.getCurrentPosition();
                    E.setProgress(position);
                    J.setProgress(position);
                    showTime(position, H.getDuration());
                    postDelayed(this, 100);
                }
            } catch (IllegalStateException ignored) {
                // the player was released
            }
        }
    };

    public VoicePlayerView(Context context) {
        this(context, null);
    }

    public VoicePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(6);
        setPadding(pad, pad, pad, pad);

        B = icon(context, android.R.drawable.ic_media_play);
        B.setOnClickListener(K);
        C = icon(context, android.R.drawable.ic_media_pause);
        C.setVisibility(GONE);
        C.setOnClickListener(M);
        E = new SeekBar(context);
        E.setOnSeekBarChangeListener(L);
        J = new PlayerVisualizerSeekbar(context);
        J.setVisibility(GONE);
        J.setOnSeekBarChangeListener(L);
        G = new TextView(context);
        G.setText("00:00:00/00:00:00");
        G.setPadding(pad, 0, pad, 0);
        D = icon(context, android.R.drawable.ic_menu_share);
        D.setOnClickListener(N);

        addView(B, new LayoutParams(dp(40), dp(40)));
        addView(C, new LayoutParams(dp(40), dp(40)));
        addView(E, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(J, new LayoutParams(0, dp(40), 1f));
        addView(G, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(D, new LayoutParams(dp(40), dp(40)));
    }

    /** Loads the file into a new player; the bars take its length when it is prepared. */
    public void setAudio(String path) {
        w = path;
        if (H != null) {
            try {
                H.release();
            } catch (IllegalStateException ignored) {
                // already released
            }
        }
        H = new MediaPlayer();
        H.setOnPreparedListener(mp -> {
            E.setMax(mp.getDuration());
            J.setMax(mp.getDuration());
            showTime(0, mp.getDuration());
        });
        H.setOnCompletionListener(mp -> {
            removeCallbacks(progressUpdater);
            C.setVisibility(GONE);
            B.setVisibility(VISIBLE);
            E.setProgress(0);
            J.setProgress(0);
        });
        if (path == null) {
            return;
        }
        try {
            H.setDataSource(path);
            H.prepare();
        } catch (Exception e) {
            // an unreadable file leaves a player that does not play
        }
    }

    public void setShareButtonVisibility(boolean visible) {
        D.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Background colour (a colour value) behind the play and pause icons. */
    public void setPlayPaueseBackgroundColor(int color) {
        for (ImageView view : new ImageView[]{B, C}) {
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(color);
            view.setBackground(background);
        }
    }

    private void play() {
        if (H == null) {
            setAudio(w);
        }
        try {
            H.start();
        } catch (RuntimeException e) {
            // not prepared (no readable file) or released
            return;
        }
        B.setVisibility(GONE);
        C.setVisibility(VISIBLE);
        removeCallbacks(progressUpdater);
        post(progressUpdater);
    }

    private void pause() {
        removeCallbacks(progressUpdater);
        try {
            if (H != null && H.isPlaying()) {
                H.pause();
            }
        } catch (IllegalStateException ignored) {
            // the player was released
        }
        C.setVisibility(GONE);
        B.setVisibility(VISIBLE);
    }

    private void share() {
        if (w == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("audio/*");
        send.putExtra(Intent.EXTRA_STREAM, Uri.parse(w));
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(chooser);
        } catch (RuntimeException ignored) {
            // no app takes it
        }
    }

    private void showTime(int positionMs, int durationMs) {
        G.setText(format(positionMs) + "/" + format(durationMs));
    }

    private static String format(int ms) {
        int seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private ImageView icon(Context context, int drawable) {
        ImageView view = new ImageView(context);
        view.setImageResource(drawable);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(progressUpdater);
        super.onDetachedFromWindow();
    }
}
