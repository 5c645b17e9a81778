/*
 * Each move rebuilds matrix from savedMatrix, which is snapshotted on every finger down and on
 * every lift that leaves a finger behind. It then applies the drag from start or, with two
 * fingers, the spread ratio and angle change about their midpoint, so move events do not compound.
 */
package com.twodwarfs.multitouchtut;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Working replacement for the outside multitouch view, which no registry serves: it draws one
 * bitmap through a Matrix that one finger drags and two fingers zoom (by their spread) and rotate
 * (by their angle).
 */
public class MultiTouchView extends View {
    private Bitmap widget;
    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private float oldDist, oldAngle;

    public MultiTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinchWidget(Bitmap bitmap) {
        widget = bitmap;
        matrix.reset();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            savedMatrix.set(matrix);
            start.set(event.getX(), event.getY());
            break;
        case MotionEvent.ACTION_POINTER_DOWN:
            savedMatrix.set(matrix);
            oldDist = spread(event);
            oldAngle = angle(event);
            mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
            break;
        case MotionEvent.ACTION_POINTER_UP:
            // The finger that stays drags on from where it is.
            savedMatrix.set(matrix);
            int rest = event.getActionIndex() == 0 ? 1 : 0;
            start.set(event.getX(rest), event.getY(rest));
            break;
        case MotionEvent.ACTION_MOVE:
            matrix.set(savedMatrix);
            if (event.getPointerCount() > 1 && oldDist > 0) {
                float scale = spread(event) / oldDist;
                matrix.postScale(scale, scale, mid.x, mid.y);
                matrix.postRotate(angle(event) - oldAngle, mid.x, mid.y);
            } else {
                matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
            }
            invalidate();
            break;
        }
        return true;
    }

    private static float spread(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (widget != null) {
            canvas.drawBitmap(widget, matrix, null);
        }
    }
}
