package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

/**
 * The drawing screen's custom colour dialog, built in code: a preview swatch over hue, saturation
 * and brightness bars. OK hands the colour to the callback; Cancel only closes. Shown by the
 * caller through {@link #dialog}.
 */
public final class DialogBuilder {
    /** Receives the colour chosen with OK. */
    public interface ResultCallback {
        void onColorPicked(int color);
    }

    public final Dialog dialog;

    private final View preview;
    private final SeekBar hue;
    private final SeekBar saturation;
    private final SeekBar brightness;

    public DialogBuilder(Context context, ResultCallback callback) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, 0);

        preview = new View(context);
        content.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(48 * density)));
        hue = addBar(context, content, 359, 0);
        saturation = addBar(context, content, 100, 100);
        brightness = addBar(context, content, 100, 100);
        showPreview();

        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (d, which) -> callback.onColorPicked(currentColor()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** The colour the bars describe now. */
    private int currentColor() {
        return Color.HSVToColor(new float[]{hue.getProgress(), saturation.getProgress() / 100f, brightness.getProgress() / 100f});
    }

    private SeekBar addBar(Context context, LinearLayout content, int max, int progress) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        // Set before the listener, so the preview is first drawn once all three bars exist.
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                showPreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = Math.round(12 * context.getResources().getDisplayMetrics().density);
        content.addView(bar, params);
        return bar;
    }

    private void showPreview() {
        GradientDrawable swatch = new GradientDrawable();
        swatch.setCornerRadius(8 * preview.getResources().getDisplayMetrics().density);
        swatch.setColor(currentColor());
        preview.setBackground(swatch);
    }
}
