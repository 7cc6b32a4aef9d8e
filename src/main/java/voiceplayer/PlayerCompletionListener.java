package voiceplayer;

import android.media.MediaPlayer;
import android.view.View;

import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

/**
 * When the editor's audio clip ends, the pause icon gives way to the play icon.
 */
public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VoicePlayerView playerView;

    public PlayerCompletionListener(VoicePlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        playerView.C.setVisibility(View.GONE);
        playerView.B.setVisibility(View.VISIBLE);
    }
}
