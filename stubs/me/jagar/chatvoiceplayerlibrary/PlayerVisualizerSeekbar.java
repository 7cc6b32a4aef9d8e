// Stand-in for me.jagar.chatvoiceplayerlibrary.PlayerVisualizerSeekbar (ChatVoicePlayer, published
// on JitPack only, not on Maven Central): a SeekBar that draws the audio bytes in d as bars, the
// played part darker. Field d keeps the shrunk name the app writes.
package me.jagar.chatvoiceplayerlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class PlayerVisualizerSeekbar extends SeekBar {

    /** Raw bytes of the audio file, drawn as bars; null or empty draws a plain seek bar. */
    public byte[] d;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlayerVisualizerSeekbar(Context context) {
        super(context);
    }

    public PlayerVisualizerSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        byte[] bytes = d;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (bytes == null || bytes.length == 0 || width <= 0) {
            super.onDraw(canvas);
            return;
        }
        int bars = Math.max(1, width / 6);
        float barWidth = width / (float) bars;
        float middle = getHeight() / 2f;
        float played = getMax() > 0 ? getProgress() / (float) getMax() : 0f;
        for (int i = 0; i < bars; i++) {
            int level = Math.abs(bytes[(int) ((long) i * bytes.length / bars)]);
            float half = Math.max(2f, level / 128f * middle);
            paint.setColor(i < played * bars ? Color.DKGRAY : Color.LTGRAY);
            float left = getPaddingLeft() + i * barWidth;
            canvas.drawRect(left + 1, middle - half, left + barWidth - 1, middle + half, paint);
        }
    }
}
