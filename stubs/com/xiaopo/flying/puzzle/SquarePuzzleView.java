/*
 * Draws each area of the d layout as a path in view pixels. Each filled area is painted with a
 * shader whose matrix rotates the photo, scales it to cover the area, flips it and centres it.
 * Photos fill areas in order, so piece i always sits in area i, and the edit calls act on the
 * piece last tapped. Unlike the library's puzzle view, which lets pieces be dragged and zoomed by
 * touch, this stub only selects a piece on a press.
 */
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import c.g.a.a.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the puzzle library's square puzzle view: it fills the areas of a layout with photos,
 * each centre-cropped into its area with its own rotation and flips, the corners rounded by the
 * radian, the lines drawn when asked; a tap selects the piece under it.
 */
public class SquarePuzzleView extends View {
    public interface OnPieceSelectedListener {
        void onPieceSelected(Piece piece, int index);
    }

    /** A photo in one area of the layout. */
    public static class Piece {
        public Bitmap bitmap;
        public float rotation;
        public boolean flipH, flipV;
    }

    private d layout;
    private final List<Piece> pieces = new ArrayList<>();
    private int selected = -1;
    private boolean touchEnable, needDrawLine;
    private int lineSize = 4;
    private float pieceRadian;
    private OnPieceSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.DKGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setPuzzleLayout(d layout) {
        this.layout = layout;
        pieces.clear();
        selected = -1;
        postInvalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        this.listener = listener;
    }

    /** Puts a photo into the next empty area. */
    public void a(Bitmap bitmap) {
        if (layout != null && pieces.size() < layout.d()) {
            Piece piece = new Piece();
            piece.bitmap = bitmap;
            pieces.add(piece);
            postInvalidate();
        }
    }

    /** The selected piece, or a loose one that nothing draws when none is selected; redraws. */
    private Piece selectedPiece() {
        postInvalidate();
        return selected >= 0 && selected < pieces.size() ? pieces.get(selected) : new Piece();
    }

    /** Replaces the selected piece's photo. */
    public void b(Bitmap bitmap) {
        selectedPiece().bitmap = bitmap;
    }

    /** Rotates the selected piece. */
    public void a(float degrees) {
        selectedPiece().rotation += degrees;
    }

    /** Flips the selected piece horizontally. */
    public void b() {
        Piece piece = selectedPiece();
        piece.flipH = !piece.flipH;
    }

    /** Flips the selected piece vertically. */
    public void c() {
        Piece piece = selectedPiece();
        piece.flipV = !piece.flipV;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        postInvalidate();
    }

    public boolean d() {
        return needDrawLine;
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        postInvalidate();
    }

    public int getLineSize() {
        return lineSize;
    }

    public void setPieceRadian(float pieceRadian) {
        this.pieceRadian = pieceRadian;
        postInvalidate();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || layout == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX() / getWidth(), y = event.getY() / getHeight();
            for (int i = 0; i < pieces.size(); i++) {
                if (contains(layout.areas.get(i), x, y)) {
                    selected = i;
                    if (listener != null) {
                        listener.onPieceSelected(pieces.get(i), i);
                    }
                    break;
                }
            }
        }
        return true;
    }

    /** Whether the point lies inside the polygon (a ray cast to its right crosses an odd number of edges). */
    private static boolean contains(float[] polygon, float x, float y) {
        boolean inside = false;
        for (int i = 0, j = polygon.length - 2; i < polygon.length; j = i, i += 2) {
            if ((polygon[i + 1] > y) != (polygon[j + 1] > y) && x < (polygon[j] - polygon[i])
                    * (y - polygon[i + 1]) / (polygon[j + 1] - polygon[i + 1]) + polygon[i]) {
                inside = !inside;
            }
        }
        return inside;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null) {
            return;
        }
        CornerPathEffect corners = new CornerPathEffect(pieceRadian);
        paint.setPathEffect(corners);
        linePaint.setPathEffect(corners);
        linePaint.setStrokeWidth(lineSize);
        for (int i = 0; i < layout.d(); i++) {
            float[] area = layout.areas.get(i);
            Path path = new Path();
            path.moveTo(area[0] * getWidth(), area[1] * getHeight());
            for (int p = 2; p < area.length; p += 2) {
                path.lineTo(area[p] * getWidth(), area[p + 1] * getHeight());
            }
            path.close();
            if (i < pieces.size()) {
                Piece piece = pieces.get(i);
                Bitmap bitmap = piece.bitmap;
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                // Rotate the photo, scale it so that it covers the area, flip it, then centre it.
                Matrix matrix = new Matrix();
                matrix.setRotate(piece.rotation);
                RectF turned = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                matrix.mapRect(turned);
                float scale = Math.max(bounds.width() / turned.width(), bounds.height() / turned.height());
                matrix.preTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
                matrix.postScale(piece.flipH ? -scale : scale, piece.flipV ? -scale : scale);
                matrix.postTranslate(bounds.centerX(), bounds.centerY());
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
                canvas.drawPath(path, paint);
            }
            if (needDrawLine) {
                canvas.drawPath(path, linePaint);
            }
        }
    }
}
