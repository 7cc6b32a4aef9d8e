// Stand-in for com.reginald.patternlockview.PatternLockView: the library is not served by Maven
// Central (com.reginald:patternlockview is missing there), so a working replacement lives here.
// A 3x3 grid of nodes 0..8 (row by row); a drag reports each node reached and, on release, hands the
// pattern to the CallBack. Custom XML attributes (lock_nodeSize ...) are accepted and not read.
// J and the nested e_2 keep the shrunk names the app uses.
package com.reginald.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PatternLockView extends View {

    public static final int CODE_PASSWORD_CORRECT = 1;
    public static final int CODE_PASSWORD_ERROR = 2;

    public interface CallBack {
        /** Returns CODE_PASSWORD_CORRECT or CODE_PASSWORD_ERROR (shown until the finish timeout). */
        int onFinish(Password password);
    }

    public interface OnNodeTouchListener {
        void onNodeTouched(int nodeId);
    }

    /** A drawn pattern: the node ids in order, and the same ids as one string ("0125"). */
    public static class Password {
        public final List<Integer> list;
        public final String string;

        public Password(List<Integer> list) {
            this.list = list;
            StringBuilder builder = new StringBuilder();
            for (Integer id : list) {
                builder.append(id);
            }
            this.string = builder.toString();
        }
    }

    /**
     * Replays pattern d on view c: the nodes light up one by one, e ms apart, f times (-1: until
     * cancelled); setting g cancels it.
     */
    public static class e_2 extends Thread {
        public WeakReference<PatternLockView> c;
        public List<Integer> d;
        public long e;
        public int f;
        public volatile boolean g;

        public e_2() {
            setDaemon(true);
        }

        @Override
        public void run() {
            List<Integer> pattern = d == null ? Collections.<Integer>emptyList() : new ArrayList<>(d);
            for (int round = 0; !g && (f < 0 || round < f); round++) {
                for (int i = 0; i <= pattern.size(); i++) {
                    if (!show(pattern.subList(0, i)) || !pause()) {
                        return;
                    }
                }
            }
        }

        private boolean pause() {
            try {
                Thread.sleep(Math.max(e, 1L));
            } catch (InterruptedException ex) {
                return false;
            }
            return !g;
        }

        private boolean show(List<Integer> nodes) {
            final PatternLockView view = c == null ? null : c.get();
            if (view == null || g) {
                return false;
            }
            final List<Integer> copy = new ArrayList<>(nodes);
            view.post(() -> {
                if (!g) {
                    view.b(copy);
                }
            });
            return true;
        }
    }

    /** The running replay, if any. */
    public e_2 J;

    private final List<Integer> selected = new ArrayList<>();
    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable resetRunnable = this::c;
    private OnNodeTouchListener nodeTouchListener;
    private CallBack callBack;
    private long finishTimeout = 1000;
    private boolean touchEnabled = true;
    private boolean dragging;
    private int resultCode;
    private float touchX;
    private float touchY;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnNodeTouchListener(OnNodeTouchListener listener) {
        nodeTouchListener = listener;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /** How long the result colour stays before the grid clears, in ms. */
    public void setFinishTimeout(long timeout) {
        finishTimeout = timeout;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Shows the given nodes (ids 0..8) as a drawn pattern. */
    public void b(List<Integer> nodes) {
        removeCallbacks(resetRunnable);
        selected.clear();
        if (nodes != null) {
            selected.addAll(nodes);
        }
        dragging = false;
        resultCode = 0;
        invalidate();
    }

    /** Clears the grid. */
    public void c() {
        removeCallbacks(resetRunnable);
        selected.clear();
        dragging = false;
        resultCode = 0;
        invalidate();
    }

    private float cell() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int node) {
        float cell = cell();
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - 3 * cell) / 2;
        return left + (node % 3 + 0.5f) * cell;
    }

    private float centerY(int node) {
        float cell = cell();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - 3 * cell) / 2;
        return top + (node / 3 + 0.5f) * cell;
    }

    private int nodeAt(float x, float y) {
        float reach = cell() * 0.35f;
        for (int node = 0; node < 9; node++) {
            float dx = x - centerX(node);
            float dy = y - centerY(node);
            if (dx * dx + dy * dy <= reach * reach) {
                return node;
            }
        }
        return -1;
    }

    private int stateColor() {
        if (resultCode == CODE_PASSWORD_ERROR) {
            return Color.rgb(229, 57, 53);
        }
        return resultCode == CODE_PASSWORD_CORRECT ? Color.rgb(67, 160, 71) : Color.rgb(33, 150, 243);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cell();
        if (cell <= 0) {
            return;
        }
        int color = stateColor();
        linePaint.setColor(color);
        linePaint.setStrokeWidth(cell * 0.06f);
        for (int i = 1; i < selected.size(); i++) {
            int from = selected.get(i - 1);
            int to = selected.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), linePaint);
        }
        if (dragging && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
        for (int node = 0; node < 9; node++) {
            boolean on = selected.contains(node);
            nodePaint.setColor(on ? color : Color.LTGRAY);
            canvas.drawCircle(centerX(node), centerY(node), cell * (on ? 0.15f : 0.1f), nodePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                c();
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                touchNode();
                return true;
            case MotionEvent.ACTION_MOVE:
                touchNode();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                finish();
                return true;
            default:
                return true;
        }
    }

    private void touchNode() {
        int node = nodeAt(touchX, touchY);
        if (node >= 0 && !selected.contains(node)) {
            selected.add(node);
            if (nodeTouchListener != null) {
                nodeTouchListener.onNodeTouched(node);
            }
            invalidate();
        }
    }

    private void finish() {
        if (!selected.isEmpty() && callBack != null) {
            resultCode = callBack.onFinish(new Password(new ArrayList<>(selected)));
        }
        invalidate();
        postDelayed(resetRunnable, finishTimeout);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (J != null) {
            J.g = true;
        }
        removeCallbacks(resetRunnable);
        super.onDetachedFromWindow();
    }
}
