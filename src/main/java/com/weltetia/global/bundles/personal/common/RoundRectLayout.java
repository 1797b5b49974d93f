/*
 * FrameLayout that clips its children, and itself when a radius is set, to a rounded rectangle.
 * The radius is read from the first styled attribute in PersonalIconIds.singleIconId.
 * onSizeChanged keeps bounds equal to the view size, and buildClipPath rebuilds the one shared
 * Path from bounds on every draw. From API 28 (P) the canvas is clipped directly; on older
 * versions drawing goes into an offscreen layer, and painting the rounded path with a DST_IN paint
 * keeps only the pixels inside it.
 */
package com.weltetia.global.bundles.personal.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltetia.global.bundles.personal.PersonalIconIds;

public class RoundRectLayout extends FrameLayout {

  private float cornerRadius;
  private boolean clipEnabled;
  private Paint maskPaint;
  private Path clipPath;
  private RectF bounds;

  public RoundRectLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundRectLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, PersonalIconIds.singleIconId);
    cornerRadius = typedArray.getDimension(0, 0);
    // A missing or zero radius turns off clipping in draw(). dispatchDraw still clips the
    // children, and radius 0 then gives a plain rectangle.
    clipEnabled = cornerRadius > 0;
    typedArray.recycle();

    clipPath = new Path();
    maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    bounds = new RectF();

    // DST_IN keeps the layer's existing pixels only where the mask path is drawn and clears the
    // rest.
    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
  }

  private Path buildClipPath() {
    clipPath.reset();
    clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    return clipPath;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      canvas.save();
      canvas.clipPath(buildClipPath());
      super.dispatchDraw(canvas);
      canvas.restore();
    } else {
      // Example: a 300 x 200 view with radius 16 saves a 300 x 200 layer, draws the children into
      // it, then masks away everything outside the 16 px rounded corners.
      canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
      super.dispatchDraw(canvas);
      canvas.drawPath(buildClipPath(), maskPaint);
      canvas.restore();
    }
  }

  @SuppressLint("MissingSuperCall")
  @Override
  public void draw(Canvas canvas) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      if (clipEnabled) {
        canvas.save();
        canvas.clipPath(buildClipPath());
        super.draw(canvas);
        canvas.restore();
      } else {
        super.draw(canvas);
      }
    } else {
      if (clipEnabled) {
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.drawPath(buildClipPath(), maskPaint);
        canvas.restore();
      } else {
        super.draw(canvas);
      }
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    bounds.set(0, 0, w, h);
  }
}
