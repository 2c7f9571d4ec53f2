/*
 * Stand-in for XPopup (com.lxj.xpopup): a frame drawn as a rounded bubble with a triangular arrow
 * (the "look") on one side, filled with the bubble colour or with an image clipped to the bubble.
 * The arrow sits at lookPosition along its side, moved by arrowOffset; children are padded clear
 * of it.
 */
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    public enum Look {
        LEFT, TOP, RIGHT, BOTTOM
    }

    public int arrowOffset = 0;
    private Look mLook = Look.BOTTOM;
    private int mLookPosition;
    private int mLookWidth;
    private int mLookLength;
    private int mBubbleRadius;
    private Drawable mBubbleImageBg;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public BubbleLayout(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mLookWidth = (int) (10 * density);
        mLookLength = (int) (9 * density);
        mBubbleRadius = (int) (6 * density);
        mPaint.setColor(Color.WHITE);
        setWillNotDraw(false);
        applyPadding();
    }

    public void setLook(Look look) {
        mLook = look;
        applyPadding();
    }

    public int getLookPosition() {
        return mLookPosition;
    }

    public void setBubbleImageBgRes(int res) {
        mBubbleImageBg = getContext().getDrawable(res);
        invalidate();
    }

    public void setBubbleRadius(int radius) {
        mBubbleRadius = radius;
        invalidate();
    }

    public void setLookWidth(int lookWidth) {
        mLookWidth = lookWidth;
        invalidate();
    }

    public void setLookLength(int lookLength) {
        mLookLength = lookLength;
        applyPadding();
    }

    private void applyPadding() {
        setPadding(mLook == Look.LEFT ? mLookLength : 0, mLook == Look.TOP ? mLookLength : 0,
                mLook == Look.RIGHT ? mLookLength : 0, mLook == Look.BOTTOM ? mLookLength : 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        boolean vertical = mLook == Look.LEFT || mLook == Look.RIGHT;
        // The arrow is centred on its side unless arrowOffset moves it.
        mLookPosition = (vertical ? h : w) / 2 - mLookWidth / 2 + arrowOffset;
        RectF body = new RectF(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        mPath.reset();
        mPath.addRoundRect(body, mBubbleRadius, mBubbleRadius, Path.Direction.CW);
        Path arrow = new Path();
        float a = mLookPosition;
        float b = mLookPosition + mLookWidth;
        float mid = mLookPosition + mLookWidth / 2f;
        switch (mLook) {
            case LEFT: arrow.moveTo(body.left, a); arrow.lineTo(0, mid); arrow.lineTo(body.left, b); break;
            case TOP: arrow.moveTo(a, body.top); arrow.lineTo(mid, 0); arrow.lineTo(b, body.top); break;
            case RIGHT: arrow.moveTo(body.right, a); arrow.lineTo(w, mid); arrow.lineTo(body.right, b); break;
            default: arrow.moveTo(a, body.bottom); arrow.lineTo(mid, h); arrow.lineTo(b, body.bottom); break;
        }
        arrow.close();
        mPath.op(arrow, Path.Op.UNION);
        if (mBubbleImageBg != null) {
            canvas.save();
            canvas.clipPath(mPath);
            mBubbleImageBg.setBounds(0, 0, w, h);
            mBubbleImageBg.draw(canvas);
            canvas.restore();
        } else {
            // No shadow is drawn around the bubble in this stub, unlike XPopup's BubbleLayout,
            // which can cast one.
            canvas.drawPath(mPath, mPaint);
        }
        super.onDraw(canvas);
    }
}
