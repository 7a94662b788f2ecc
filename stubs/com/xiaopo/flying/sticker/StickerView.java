// Stand-in for the sticker library's view (com.xiaopo.flying.sticker), which no registry here
// serves: holds stickers and draws them over its children; the picked sticker shows a border, a
// delete handle (top-left) and a scale/rotate handle (bottom-right). Dragging moves a sticker, taps
// and double taps are reported, and the view draws into a bitmap like any other.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    /** Placement flags of {@link #addSticker(Sticker, int)}; a side not named is centred. */
    private static final int TOP = 2;
    private static final int LEFT = 4;
    private static final int RIGHT = 8;
    private static final int BOTTOM = 16;

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int DELETE = 3;

    public interface OnStickerOperationListener {
        /** A sticker was added. */
        void a(@NonNull Sticker sticker);

        /** A sticker was tapped. */
        void b(@NonNull Sticker sticker);

        /** A sticker was deleted through its handle. */
        void c(@NonNull Sticker sticker);

        /** A sticker was tapped twice in quick succession (after the tap's own report). */
        void d(@NonNull Sticker sticker);

        /** A drag of a sticker ended. */
        void e(@NonNull Sticker sticker);

        /** A finger went down on a sticker. */
        void f(@NonNull Sticker sticker);

        /** A scale/rotate through the handle ended. */
        void g(@NonNull Sticker sticker);

        /** The picked sticker was replaced (redrawn) through {@link #replace(Sticker)}. */
        void h(@NonNull Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final int touchSlop;
    private final Matrix downMatrix = new Matrix();
    private OnStickerOperationListener listener;
    private Sticker handling;
    private boolean locked;
    private boolean constrained;
    private boolean showIcons = true;
    private boolean showBorder = true;
    private int mode = NONE;
    private boolean moved;
    private float downX;
    private float downY;
    private PointF zoomCenter;
    private float downDistance;
    private float downAngle;
    private Sticker lastTapSticker;
    private long lastTapTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        iconRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        markPaint.setColor(Color.WHITE);
        markPaint.setStrokeWidth(borderPaint.getStrokeWidth() * 2);
        markPaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Adds a sticker, placed by the flags (2 top, 4 left, 8 right, 16 bottom), and picks it. */
    public void addSticker(Sticker sticker, int position) {
        // In this stub a new sticker keeps its own size and is placed using the view's current
        // width and height, even before layout. The library waits for layout when needed and
        // scales a new sticker to half of the size that would fit the view.
        float x = (position & LEFT) != 0 ? 0 : (position & RIGHT) != 0 ? getWidth() - sticker.getWidth() : (getWidth() - sticker.getWidth()) / 2f;
        float y = (position & TOP) != 0 ? 0 : (position & BOTTOM) != 0 ? getHeight() - sticker.getHeight() : (getHeight() - sticker.getHeight()) / 2f;
        sticker.matrix.setTranslate(x, y);
        stickers.add(sticker);
        handling = sticker;
        if (listener != null) {
            listener.a(sticker);
        }
        invalidate();
    }

    /** Puts {@code sticker} in the picked sticker's place (same position) and redraws; false when none is picked. */
    public boolean replace(Sticker sticker) {
        if (handling == null) {
            return false;
        }
        if (sticker != handling) {
            sticker.matrix.set(handling.matrix);
            stickers.set(stickers.indexOf(handling), sticker);
            handling = sticker;
        }
        if (listener != null) {
            listener.h(sticker);
        }
        invalidate();
        return true;
    }

    /** A locked view takes no touches. */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** A constrained view keeps each sticker's centre inside its bounds. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
        if (handling == null) {
            return;
        }
        float[] c = handling.corners();
        if (showBorder) {
            for (int i = 0; i < 4; i++) {
                int j = (i + 1) % 4;
                canvas.drawLine(c[2 * i], c[2 * i + 1], c[2 * j], c[2 * j + 1], borderPaint);
            }
        }
        // Only the delete handle (top-left) and the scale/rotate handle (bottom-right) are drawn
        // here. By default the library also has a flip handle at the top-right corner.
        if (showIcons) {
            float r = iconRadius / 2;
            iconPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
            canvas.drawCircle(c[0], c[1], iconRadius, iconPaint);
            canvas.drawLine(c[0] - r, c[1] - r, c[0] + r, c[1] + r, markPaint);
            canvas.drawLine(c[0] - r, c[1] + r, c[0] + r, c[1] - r, markPaint);
            iconPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(c[4], c[5], iconRadius, iconPaint);
            canvas.drawCircle(c[4], c[5], r, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        // This stub tracks a single finger only, so a second pointer is ignored. The library also
        // scales and rotates the picked sticker with a two-finger gesture.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return down(x, y);
            case MotionEvent.ACTION_MOVE:
                move(x, y);
                return true;
            case MotionEvent.ACTION_UP:
                up(x, y, event.getEventTime());
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
        }
        return true;
    }

    private boolean down(float x, float y) {
        downX = x;
        downY = y;
        moved = false;
        mode = NONE;
        if (handling != null && showIcons) {
            float[] c = handling.corners();
            if (near(x, y, c[0], c[1])) {
                mode = DELETE;
                return true;
            }
            if (near(x, y, c[4], c[5])) {
                mode = ZOOM;
                downMatrix.set(handling.matrix);
                zoomCenter = handling.center();
                downDistance = (float) Math.hypot(x - zoomCenter.x, y - zoomCenter.y);
                downAngle = (float) Math.toDegrees(Math.atan2(y - zoomCenter.y, x - zoomCenter.x));
                return true;
            }
        }
        Sticker touched = null;
        for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
            if (stickers.get(i).contains(x, y)) {
                touched = stickers.get(i);
            }
        }
        handling = touched;
        invalidate();
        if (touched == null) {
            return false;
        }
        mode = DRAG;
        downMatrix.set(touched.matrix);
        if (listener != null) {
            listener.f(touched);
        }
        return true;
    }

    private void move(float x, float y) {
        if (!moved && Math.hypot(x - downX, y - downY) > touchSlop) {
            moved = true;
        }
        if (mode == DRAG && moved) {
            handling.matrix.set(downMatrix);
            handling.matrix.postTranslate(x - downX, y - downY);
            if (constrained) {
                constrain(handling);
            }
            invalidate();
        } else if (mode == ZOOM && downDistance > 0) {
            float scale = (float) Math.hypot(x - zoomCenter.x, y - zoomCenter.y) / downDistance;
            float angle = (float) Math.toDegrees(Math.atan2(y - zoomCenter.y, x - zoomCenter.x));
            handling.matrix.set(downMatrix);
            handling.matrix.postScale(scale, scale, zoomCenter.x, zoomCenter.y);
            handling.matrix.postRotate(angle - downAngle, zoomCenter.x, zoomCenter.y);
            invalidate();
        }
    }

    private void up(float x, float y, long now) {
        Sticker sticker = handling;
        if (mode == DELETE && sticker != null && near(x, y, sticker.corners()[0], sticker.corners()[1])) {
            stickers.remove(sticker);
            handling = null;
            if (listener != null) {
                listener.c(sticker);
            }
            invalidate();
        } else if (mode == ZOOM && sticker != null) {
            if (listener != null) {
                listener.g(sticker);
            }
        } else if (mode == DRAG && sticker != null && listener != null) {
            if (moved) {
                listener.e(sticker);
            } else {
                listener.b(sticker);
                if (sticker == lastTapSticker && now - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    lastTapSticker = null;
                    listener.d(sticker);
                } else {
                    lastTapSticker = sticker;
                    lastTapTime = now;
                }
            }
        }
        mode = NONE;
    }

    private boolean near(float x, float y, float cx, float cy) {
        return Math.hypot(x - cx, y - cy) <= iconRadius * 1.5f;
    }

    private void constrain(Sticker sticker) {
        PointF center = sticker.center();
        float dx = center.x < 0 ? -center.x : center.x > getWidth() ? getWidth() - center.x : 0;
        float dy = center.y < 0 ? -center.y : center.y > getHeight() ? getHeight() - center.y : 0;
        sticker.matrix.postTranslate(dx, dy);
    }
}
