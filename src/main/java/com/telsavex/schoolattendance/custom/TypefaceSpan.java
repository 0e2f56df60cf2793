/*
 * Loads one font from assets when the span is built, then applies it to the paint both when text
 * is measured and when it is drawn.
 */
package com.telsavex.schoolattendance.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text in a font from the app's assets, fonts/ followed by the file name.
 */
public class TypefaceSpan extends MetricAffectingSpan {

    private Typeface typeface;

    public TypefaceSpan(Context context, String fontFileName) {
        // The font is read here, once per span, so a missing asset fails when the span is created
        // rather than when text is drawn.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFileName);
    }

    /**
     * Measuring with the same font that draws keeps line widths and wrapping in step with the
     * glyphs that are actually painted.
     */
    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
