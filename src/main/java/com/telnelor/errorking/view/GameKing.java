/*
 * Custom view that draws the entries of a CiYuInfo as horizontally centred lines stacked
 * vertically. Lines listed as errors get a filled square behind them and, in the error colour, the
 * right character, the line's own text or a question mark, chosen by the status's game and answer
 * styles; other lines are plain text. Cell size and text metrics are computed in onDraw from the
 * view height and line count.
 */
package com.telnelor.errorking.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.telnelor.errorking.R;
import com.ixlalia.crackdef.data.CiYuInfo;
import com.ixlalia.crackdef.data.CiYuStatus;

public class GameKing extends View {
    private CiYuStatus status;
    private int color;
    /**
     * The colour of the text drawn over the filled error cells.
     */
    private int errorColor = Color.WHITE;
    private Paint textPaint ;
    private Paint fillPaint;
    /**
     * Starting at -1 makes the first draw always compute the layout.
     */
    private int viewWidth = -1, viewHeight = -1;
    private boolean needsLayout = false;
    private float cellSize = 0.f;
    private float textBaseline;

    public GameKing(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaints();
    }

    public GameKing(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaints();
    }

    public GameKing(Context context) {
        super(context);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaints();
    }
    /**
     * Linear scan; an empty array never contains any index.
     */
    public static boolean containsIndex(int[] errorIndexes, int index) {
        boolean contains = false;
        for (int errorIndex : errorIndexes) {
            if (errorIndex == index) {
                contains = true;
                break;
            }
        }
        return contains;
    }
    private void initPaints() {
        Resources resources = getResources();
        color = resources.getColor(R.color.text_gray_blue_level1);
        textPaint.setDither(true);
        textPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
    }

    /**
     * Does not invalidate, so the screen keeps its content until the next redraw, which then draws
     * nothing.
     */
    public final void clearStatus() {
        this.status = null;
    }
    public final void setStatus(CiYuStatus status) {
        this.status = status;
        this.needsLayout = true;
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        CiYuStatus status = this.status;
        // Nothing is drawn until a status with word info is set.
        if (status == null || status.ciYuInfo == null) return;
        if (needsLayout || viewWidth != getWidth() || viewHeight != getHeight()) {
            needsLayout = true;
            viewWidth = getWidth();
            viewHeight = getHeight();
            int minNumberCell = 4;
            int ciYuLen = status.ciYuInfo.ciyu.length;
            if(ciYuLen < minNumberCell) ciYuLen  = minNumberCell;
            // cell size in whole pixels, derived from the number of lines (at least four)
            int numberOfHeightNeeded = (ciYuLen << 1) + (ciYuLen + 3);
            // E.g. a 600-pixel-high view with 5 lines needs 3*5+3 = 18 units, and 600/18 truncates
            // to 33, so cellSize is 33.0.
            cellSize = viewHeight / numberOfHeightNeeded;

            textPaint.setTextSize(2.f * cellSize);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float textHeight = fontMetrics.bottom - fontMetrics.top;
            float textSize = textPaint.getTextSize();
            // Distance from a line's top to the text baseline: the text size minus half of how
            // much the font's top-to-bottom height exceeds it.
            textBaseline = textSize - (textHeight - textSize) * 0.5f;
        }

        final CiYuInfo ciYuInfo = status.ciYuInfo;
        String[] ciyu = ciYuInfo.ciyu;

        int halfWidth = viewWidth >> 1;
        int lineCount = ciyu.length;
        float cellHeight = cellSize * 3;
        // Each line takes three cells and the block is one cell shorter than that total; this uses
        // the real line count, not the minimum of four used for cellSize.
        float lineAllHeight = ciyu.length * cellHeight - cellSize;

        // Centres the block vertically and nudges it down by 0.3 cells; with the numbers above,
        // (600 - 462) / 2 + 9.9 = 78.9.
        float offsetY  = (viewHeight - lineAllHeight) * 0.5f + cellSize * 0.3f;
        float offsetX;
        // The square is 2.6 cells wide, centred one cell below the line top.
        float fillRectHalfSize = cellSize * 1.3f;

        int[] errorIndexes = ciYuInfo.errorIndexs;
        int errorLen = errorIndexes.length;

        int baseColor = textPaint.getColor();
        // Error lines use errorColor over the filled square; the base colour is restored after the
        // loop.
        textPaint.setColor(errorColor);
        for (int i = 0; i < errorLen; i++) {
            int errorIndex = errorIndexes[i];
            float lineTop = offsetY + errorIndex * cellHeight;
            canvas.drawRect(halfWidth - fillRectHalfSize, cellSize + lineTop - fillRectHalfSize,
                            halfWidth + fillRectHalfSize, cellSize + lineTop + fillRectHalfSize, fillPaint);

            // gameStyle 0 shows the right character (answerStyle 0) or the line's text
            // (answerStyle 1), gameStyle 1 a centred question mark; other values leave only the
            // square.
            switch (status.gameStyle) {
                case 0: {
                    offsetX = (int) ((viewWidth - (int) textPaint.measureText(ciyu[errorIndex])) * 0.5f);
                    switch (status.answerStyle) {
                        case 0:
                            canvas.drawText(ciYuInfo.rightChar, offsetX, textBaseline + lineTop, textPaint);
                            break;
                        case 1:
                            canvas.drawText(ciyu[errorIndex], offsetX, textBaseline + lineTop, textPaint);
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 1:
                    offsetX = (viewWidth - (int) textPaint.measureText("？")) * 0.5f;
                    canvas.drawText("？", (int) offsetX, textBaseline + lineTop, textPaint);
                    break;
                default:
                    break;
            }
        }
        textPaint.setColor(baseColor);

        for (int i = 0; i < lineCount; i++) {
            // Error lines were already drawn above, so they are skipped here.
            if(!containsIndex(errorIndexes, i)) {
                offsetX = (viewWidth - (int) textPaint.measureText(ciyu[i])) * 0.5f;
                canvas.drawText(ciyu[i], (int) offsetX, offsetY + i * cellHeight + textBaseline, textPaint);
            }
        }
    }
}
