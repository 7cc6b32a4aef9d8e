package canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The drawing surface of Canvace_DrawingActivity. A finger stroke is drawn live as a path and,
 * when the finger lifts, painted into canvasBitmap through drawCanvas. undoBitmaps holds the
 * history (its first entry is the blank base state, then one entry per finished stroke, pushed when
 * the next stroke starts); the activity pushes the current bitmap when pendingChange is set and
 * moves entries between undoBitmaps and redoBitmaps itself.
 */
public class DrawingView extends View {
    /** Stroke width in px used when a tool passes size 0 (the brush). */
    private static final int DEFAULT_BRUSH_SIZE = 20;

    public Bitmap canvasBitmap;
    public Canvas drawCanvas;
    public final ArrayList<Bitmap> undoBitmaps = new ArrayList<>();
    public final ArrayList<Bitmap> redoBitmaps = new ArrayList<>();
    /** True once a stroke has been drawn that is not in undoBitmaps yet. */
    public boolean pendingChange;

    private final Path drawPath = new Path();
    private final Paint drawPaint = new Paint();
    private final Paint canvasPaint = new Paint(Paint.DITHER_FLAG);
    private int pathColor = Color.BLACK;
    private boolean erase;

    public DrawingView(Context context) {
        super(context);
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setColor(pathColor);
        setBrushSize(0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (canvasBitmap != null) {
            // Keep what is drawn when the view is resized.
            new Canvas(bitmap).drawBitmap(canvasBitmap, 0, 0, canvasPaint);
        }
        canvasBitmap = bitmap;
        drawCanvas = new Canvas(canvasBitmap);
        if (undoBitmaps.isEmpty()) {
            undoBitmaps.add(canvasBitmap.copy(canvasBitmap.getConfig(), true));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvasBitmap != null) {
            canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);
        }
        // While erasing, the stroke is applied to the bitmap only (CLEAR would punch through the view).
        if (!erase) {
            canvas.drawPath(drawPath, drawPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The previous stroke becomes a history step before the next one starts, so
                // undo goes back one stroke at a time.
                if (pendingChange) {
                    undoBitmaps.add(canvasBitmap.copy(canvasBitmap.getConfig(), true));
                    pendingChange = false;
                }
                drawPath.moveTo(x, y);
                // A tap without movement still leaves a dot.
                drawPath.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
                drawPath.lineTo(x, y);
                if (erase) {
                    drawCanvas.drawPath(drawPath, drawPaint);
                }
                break;
            case MotionEvent.ACTION_UP:
                drawPath.lineTo(x, y);
                drawCanvas.drawPath(drawPath, drawPaint);
                drawPath.reset();
                pendingChange = true;
                // A new stroke makes the undone steps unreachable.
                redoBitmaps.clear();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /** The background (colour or page drawable) with the drawing on top, at the view's size. */
    public Bitmap getBitmap() {
        int width = canvasBitmap != null ? canvasBitmap.getWidth() : Math.max(getWidth(), 1);
        int height = canvasBitmap != null ? canvasBitmap.getHeight() : Math.max(getHeight(), 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Drawable background = getBackground();
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        if (canvasBitmap != null) {
            canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);
        }
        return result;
    }

    /** Eraser on: strokes clear the drawing down to the background. */
    public void setErase(boolean isErase) {
        erase = isErase;
        if (isErase) {
            drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            drawPaint.setXfermode(null);
            drawPaint.setColor(pathColor);
        }
    }

    public void setPathColor(int color) {
        pathColor = color;
        drawPaint.setColor(color);
        invalidate();
    }

    /** Stroke width in px for new strokes (thick pen 40, thin pen 9); 0 selects the brush width. */
    public void setBrushSize(int newSize, int lastSize) {
        drawPaint.setStrokeWidth(newSize > 0 ? newSize : DEFAULT_BRUSH_SIZE);
    }
}
