// Stand-in for MPAndroidChart: BarChart (a View that draws plain bars, values and x labels from its data).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {
    // Animator whose phaseY scales the bar heights.
    public final i0.ChartAnimator animator;
    public m0.BarData data;
    public final l0.XAxis xAxis = new l0.XAxis();
    public CharSequence description;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator = new i0.ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidate();
            }
        });
    }

    // Null draws no description.
    public void setDescription(CharSequence description) {
        this.description = description;
        invalidate();
    }

    public void setData(m0.BarData data) {
        this.data = data;
        invalidate();
    }

    public l0.XAxis getXAxis() {
        return xAxis;
    }

    // Every entry of every set, in order, with its set.
    private List<Object[]> bars() {
        List<Object[]> out = new ArrayList<>();
        if (data == null) {
            return out;
        }
        for (m0.BarDataSet set : data.sets) {
            for (m0.BarEntry entry : set.entries) {
                out.add(new Object[]{set, entry});
            }
        }
        return out;
    }

    /**
     * MPAndroidChart draws through renderers with axis lines, grid and legend; this draws only
     * bars, their values, x labels and the description.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Object[]> bars = bars();
        if (bars.isEmpty()) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float labelSpace = xAxis.textSize * 1.6f;
        float maxValueText = 0f;
        float max = 0f;
        for (Object[] bar : bars) {
            max = Math.max(max, ((m0.BarEntry) bar[1]).y);
            maxValueText = Math.max(maxValueText, ((m0.BarDataSet) bar[0]).valueTextSize);
        }
        if (max <= 0f) {
            max = 1f;
        }
        float top = getPaddingTop() + maxValueText * 1.4f;
        float bottom = getPaddingTop() + height - labelSpace;
        // Each entry of every set gets an equal slot in list order, whatever its x; MPAndroidChart
        // places each bar at its x value instead.
        float slot = width / bars.size();
        for (int i = 0; i < bars.size(); i++) {
            m0.BarDataSet set = (m0.BarDataSet) bars.get(i)[0];
            m0.BarEntry entry = (m0.BarEntry) bars.get(i)[1];
            int index = set.entries.indexOf(entry);
            float left = getPaddingLeft() + slot * i + slot * 0.2f;
            float right = left + slot * 0.6f;
            float barTop = bottom - (bottom - top) * (entry.y / max) * animator.getPhaseY();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.colors.isEmpty() ? Color.GRAY : set.colors.get(index % set.colors.size()));
            canvas.drawRect(left, barTop, right, bottom, paint);
            // value above the bar
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(set.valueTextSize);
            paint.setColor(set.valueColors.isEmpty() ? Color.BLACK : set.valueColors.get(index % set.valueColors.size()));
            String value = entry.y == (int) entry.y ? String.valueOf((int) entry.y) : String.valueOf(entry.y);
            canvas.drawText(value, (left + right) / 2f, barTop - set.valueTextSize * 0.3f, paint);
            // x label below
            paint.setTextSize(xAxis.textSize);
            paint.setColor(xAxis.textColor);
            canvas.drawText(xAxis.label(entry.x), (left + right) / 2f, bottom + xAxis.textSize * 1.2f, paint);
        }
        if (description != null) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(xAxis.textSize);
            paint.setColor(Color.GRAY);
            canvas.drawText(description.toString(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), paint);
        }
    }
}
