package voiceplayer;

import android.media.MediaPlayer;

import java.util.Locale;

import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

/**
 * Once the editor's audio player is prepared, both seek bars span the clip and the time text
 * reads "00:00:00/hh:mm:ss".
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VoicePlayerView playerView;

    public PlayerPreparedListener(VoicePlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        int duration = player.getDuration();
        playerView.E.setMax(duration);
        playerView.J.setMax(duration);
        int seconds = Math.max(duration, 0) / 1000;
        playerView.G.setText(String.format(Locale.US, "00:00:00/%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
