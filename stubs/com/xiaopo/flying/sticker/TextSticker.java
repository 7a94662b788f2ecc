// Stand-in for the sticker library's text sticker (com.xiaopo.flying.sticker), which no registry
// here serves: a block of text in one colour and size whose box fits the text.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {
    private final Context context;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int padding;
    private String text = "";
    private StaticLayout layout;

    public TextSticker(Context context) {
        this.context = context;
        paint.setColor(Color.BLACK);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, context.getResources().getDisplayMetrics()));
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        resizeText();
    }

    /** Sets the text; {@link #resizeText()} fits the box to it. */
    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    /** The text. */
    public String getText() {
        return text;
    }

    /** Sets the text colour. */
    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    /** Sets the text size in sp and fits the box to it. */
    public TextSticker setMaxTextSize(int size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics()));
        return resizeText();
    }

    /** Lays the text out again and fits the box to it; lines wrap at the screen width. */
    public TextSticker resizeText() {
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels - 2 * padding;
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, Math.min(width, maxWidth)))
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(padding, padding);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return layout.getWidth() + 2 * padding;
    }

    @Override
    public int getHeight() {
        return layout.getHeight() + 2 * padding;
    }
}
