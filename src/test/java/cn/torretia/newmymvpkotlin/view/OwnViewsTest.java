package cn.torretia.newmymvpkotlin.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import cn.torretia.newmymvpkotlin.databinding.FragmentDrinkWaterBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnViewsTest {

    private static Bitmap draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 300);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    @Test
    public void bendLineDrawsTheChartAndTheTargetLine() {
        FragmentDrinkWaterBinding binding = FragmentDrinkWaterBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        BendLineMonth chart = binding.weightLine;
        ArrayList<Integer> values = new ArrayList<>(Arrays.asList(50, 60, 70));
        ArrayList<String> labels = new ArrayList<>(Arrays.asList("1日", "2日", "3日"));

        chart.updateTime(values, labels, 0);
        Bitmap noTarget = draw(chart);
        assertTrue(count(noTarget, Color.parseColor("#A062B7")) > 0);

        chart.updateTime(values, labels, 55);
        Bitmap withTarget = draw(chart);
        // the dashed target line sits at the height of 55 on the points' scale
        float oneHeight = (300 - chart.dp2px(20) - textHeight(chart)) / 100f;
        int row = Math.round(300 - oneHeight * 55 - chart.dp2px(20));
        int dashed = 0;
        for (int x = 0; x < 400; x++) {
            if (withTarget.getPixel(x, row) != noTarget.getPixel(x, row)) dashed++;
        }
        assertTrue("target line drawn: " + dashed, dashed > 100);
        assertEquals(0, count(draw(new BendLineMonth(RuntimeEnvironment.getApplication())), Color.parseColor("#A062B7")));
    }

    private static float textHeight(BendLineMonth chart) {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTextSize(chart.dp2px(11));
        android.graphics.Rect rect = new android.graphics.Rect();
        paint.getTextBounds("公斤", 0, 2, rect);
        return rect.height() * 2;
    }
}
