/*
 * Vertical letter index drawn as 27 equal cells, "#" followed by A to Z. A touch or drag maps the
 * finger's y position to a cell and highlights it. The letter is reported to the listener only
 * when the cell changes. Lifting or cancelling the touch clears the highlight.
 */
package com.synotia.gpsbf.haoyou.add;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 联系人列表右侧的字母索引
 */
public class SideBar extends View {
	private static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F",
			"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
			"U", "V", "W", "X", "Y", "Z" };
	private OnLetterChangedListener listener;
	private final Paint paint = new Paint();
	/**
	 * -1 means no cell is highlighted; otherwise this is an index into LETTERS.
	 */
	private int selected = -1;

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each cell is an equal share of the height, e.g. 540 px / 27 = 20 px. The text is 80% of
		// the cell, and its baseline sits 0.8 cells into cell i.
		float cell = getHeight() / (float) LETTERS.length;
		paint.setAntiAlias(true);
		paint.setTextSize(cell * 0.8f);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == selected ? Color.rgb(0xff, 0x7f, 0x00) : Color.DKGRAY);
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			selected = -1;
		} else {
			// The index is proportional to y. For example, y 270 in a 540 px view gives 0.5 * 27 =
			// 13.5, truncated to 13 ("M"). Clamping covers a finger dragged above or below the
			// view.
			int index = (int) (event.getY() / getHeight() * LETTERS.length);
			index = Math.max(0, Math.min(LETTERS.length - 1, index));
			if (index != selected && listener != null) {
				listener.onLetterChanged(LETTERS[index]);
			}
			selected = index;
		}
		invalidate();
		// Returning true keeps the gesture's MOVE and UP events coming to this view.
		return true;
	}
}
