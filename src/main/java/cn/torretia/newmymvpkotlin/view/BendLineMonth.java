/*
 * Draws a line chart of integer values with text labels under each point and an optional target
 * line. updateTime stores the data and requests a redraw. Each onDraw recomputes the scale from
 * the measured size, builds the points, then draws the dashed target line, a smoothed curve, value
 * text, markers and labels, a gradient fill under the curve and a bottom rule. measure() must run
 * before toGetXy(), and toGetXy() before any drawing. baseLinePath is shared: it is stroked first,
 * then extended and closed for the fill.
 */
package cn.torretia.newmymvpkotlin.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BendLineMonth extends View {

    private Paint mPaint; //画笔
    private Paint linePaint;
    private Paint textPaint;
    /**
     * scorePaint draws both grey rules; the dash effect set in drawLine stays on this paint, so
     * the bottom rule is dashed once a target line has been drawn.
     */
    private Paint scorePaint,shadowPaint, baseShadow;
    private float width, height;
    /**
     * Pixels per index step and per value unit, set in measure() on every draw.
     */
    private float oneWidth, oneHeight;
    private float maxTime;

    private ArrayList<Integer> timeList; //时间列表
    private ArrayList<String> dataList; //x坐标对应数据
    /**
     * Rebuilt on every draw with one point per timeList entry in the same order, so index i also
     * selects the matching dataList label.
     */
    private ArrayList<PointF> xyList; // 坐标点集合

    private Paint circlePaint,circlePaint2;

    /**
     * Fraction of the neighbour-to-neighbour span used to place Bezier control points; 0 would
     * give straight segments.
     */
    private float smoothness = 0.36f; // 曲度

    private Path baseLinePath;

    public BendLineMonth(Context context) {
        super(context);
        initPaint();
    }


    public BendLineMonth(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * 0 means no target line is drawn.
     */
    private int targetWeight;

    // 底部间距
    private float buttomHeiht;

    private void initPaint() {

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#A062B7"));
        linePaint.setAntiAlias(true);
        linePaint.setTextSize(dp2px(getContext(),12));
        linePaint.setStrokeWidth(dp2px(getContext(),5));

        shadowPaint = new Paint();
        shadowPaint.setColor(Color.parseColor("#CBCEFF"));
        shadowPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(dp2px(getContext(),11));

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStrokeWidth(dp2px(getContext(),2));
        circlePaint.setStyle(Paint.Style.STROKE);

        circlePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint2.setColor(Color.parseColor("#A062B7"));
        circlePaint2.setStyle(Paint.Style.FILL);


        baseShadow = new Paint();
        baseShadow.setAntiAlias(true);
        baseShadow.setColor(0x50A062B7);
        baseShadow.setStyle(Paint.Style.FILL);

         // Strip kept free at the bottom for the labels; points, the target line and the fill
         // baseline are all lifted by it.
         buttomHeiht =  dp2px(20);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#A062B7"));
        mPaint.setStrokeWidth(dp2px(getContext(),3));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);



        scorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scorePaint.setStyle(Paint.Style.STROKE);
        scorePaint.setStrokeCap(Paint.Cap.ROUND);
        scorePaint.setColor(Color.parseColor("#DDDDDD"));
        scorePaint.setStrokeWidth(dp2px(0.5f));

        baseLinePath = new Path();



    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Keeps whatever size the default measurement gave; width and height feed every later
        // layout calculation.
        setMeasuredDimension((int) width, (int) height);
    }

    /**
     * 测量
     */
    private void measure() {
        // Starting at 100 makes the scale the larger of 100 and the largest value, so values up to
        // 80 map against 100 while a value of 130 reaches the top.
        maxTime = 100f;
        for (int i = 0; i < timeList.size(); i++) {
            if(maxTime <= timeList.get(i)){
                maxTime = timeList.get(i);
            }
        }
        if (maxTime < 20) {
            maxTime = 20;
        }
        Rect rect = new Rect();
        textPaint.getTextBounds("公斤", 0, 2, rect);
        // Usable height excludes the bottom strip and two text heights, leaving room for value
        // text above the highest point, e.g. (600 - 60 - 2*30) / 100 = 4.8 px per unit.
        oneHeight = (height - buttomHeiht - rect.height() * 2) / maxTime;
        // With width 1050 and 10 values this gives 100, placing points at x = 100 through 1000 and
        // leaving 50 px at the right.
        oneWidth = (float) ((width / timeList.size()) / 1.05);


    }

    /**
     * 更新datetime
     */
    public void updateTime(ArrayList<Integer> timeList, ArrayList<String> dataList,int targetWeight) {
        this.timeList = timeList;
        this.dataList = dataList;
        this.targetWeight = targetWeight;
        // The fields are replaced even for empty input; only the redraw is skipped. onDraw checks
        // only for null lists.
        if (null == timeList || timeList.size() <= 0 || null == this.dataList || this.dataList.size() <=0) {
            return;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null == timeList || null == dataList) {
            return;
        }
        // measure() replaces this value before it is used.
        maxTime = getMaxTime(timeList);
        measure(); // 测量需要的数据
        toGetXy();
        toDrawLine(canvas);
    }

    /**
     * 获取坐标
     */
    private void toGetXy() {
        xyList = new ArrayList<>();
        for (int i = 0; i < timeList.size(); i++) {
            /*需要从原点后移一个单位，往右继续移动*/
            float xX = oneWidth;
            float yY = oneHeight * timeList.get(i);
            // Screen y grows downward, so the value is measured up from the bottom: with height
            // 600, oneHeight 4.8 and a bottom strip of 60, a value of 50 lands at 600 - 240 - 60 =
            // 300.
            yY = height - yY;
            xyList.add(new PointF(xX + (oneWidth * i), yY - buttomHeiht));
        }
    }

    /**
     * 画线
     *
     * @param canvas
     */
    private void toDrawLine(Canvas canvas) {
        drawLine(canvas);
        if (xyList == null || xyList.size() == 0) {
            return;
        }
        List<PointF> pointList = new ArrayList<>();
        pointList.addAll(xyList);
        baseLinePath.reset();
        baseLinePath.moveTo(pointList.get(0).x, pointList.get(0).y);
        // Carry the offset computed for the previous point; they start at 0, so the first
        // segment's first control point is the start point itself.
        float prex = 0, prey = 0;
        for (int index = 1; index < pointList.size(); index++) {
            PointF curPointF = pointList.get(index);
            //上一个点
            PointF nowPointF = pointList.get(index - 1);
            //上一个点的控制点坐标,第一个点的控制点即为自己
            float nowOcX = nowPointF.x + prex;
            float nowOcY = nowPointF.y + prey;
            //下一个点,当前点已经是最后一个点,直接使用最后一个点
            int nextIndex = index + 1 < pointList.size() ? index + 1 : index;
            PointF nextPointF = pointList.get(nextIndex);
            //当前的点控制坐标
            prex = (nextPointF.x - nowPointF.x) / 2 * smoothness;
            prey = (nextPointF.y - nowPointF.y) / 2 * smoothness;
            float curOcX = curPointF.x - prex;
            float curOcY = curPointF.y - prey;
            //当前点始终是单调的，不会单独出现上升和下降
            if (nowOcY == curPointF.y) {
                curOcY = nowOcY;
            }
            baseLinePath.cubicTo(nowOcX, nowOcY, curOcX, curOcY, curPointF.x, curPointF.y);
        }
        // Stroked before drawArea appends the closing edges to this same path.
        canvas.drawPath(baseLinePath, mPaint);
        for (int i = 0; i < pointList.size(); i++) {
            float cX = pointList.get(i).x;
            float cY = pointList.get(i).y;
            // dataList must hold at least as many entries as timeList, or get(i) throws.
            String time = String.valueOf(timeList.get(i));
            Rect timeRect = new Rect();
            linePaint.getTextBounds(time, 0, time.length(), timeRect);
            // Value text is centred on the point with its baseline 6dp above it.
            canvas.drawText(time, cX - (timeRect.width() / 2), cY - (dp2px(6)), linePaint);
            // A white ring is drawn first, then a filled dot inside it.
            canvas.drawCircle(cX,cY,dp2px(3),circlePaint);
            canvas.drawCircle(cX,cY,dp2px(2),circlePaint2);
            Rect dataRect = new Rect();
            textPaint.getTextBounds(dataList.get(i), 0, dataList.get(i).length(), dataRect);
            canvas.drawText(dataList.get(i), cX - (dataRect.width() / 2), height - (float) dp2px(2), textPaint);
        }
        // The fill is drawn after the text and markers, so it paints over them where they overlap.
        drawArea(canvas,pointList);
        drawBottomLine(canvas);
    }

    /**画目标线*/
    private void drawLine(Canvas canvas) {
        Rect rect = new Rect();
        scorePaint.getTextBounds("0", 0, 1, rect);
        if(targetWeight!=0){
            String bText = "目标：" + targetWeight + "公斤";
            // Uses the same scale and bottom lift as the points, so the line sits at the target's
            // height on the curve's axis.
            float wSize = (height - (oneHeight * targetWeight));
            canvas.drawText(bText, 0, wSize - buttomHeiht - rect.height() / 2 - dp2px(4), textPaint);
            // 10 px dashes with 10 px gaps.
            DashPathEffect dashPathEffect =new DashPathEffect(new float[]{10,10},0);
            scorePaint.setPathEffect(dashPathEffect);
            canvas.drawLine(0, wSize -  buttomHeiht  , width, wSize  -buttomHeiht , scorePaint);
        }
    }

    private void drawBottomLine(Canvas canvas) {
        Rect rect = new Rect();
        scorePaint.getTextBounds("0", 0, 1, rect);
        // Horizontal rule 15dp above the bottom edge, shifted up by half a digit's height.
        canvas.drawLine(0, height - dp2px(15) - rect.height() / 2, width, height - dp2px(15) - rect.height() / 2, scorePaint);

    }


    /** 画渐变 */

    private void drawArea(Canvas canvas, List<PointF> pointList) {
        // Vertical gradient over the full view height; above 50% it is the first colour, then it
        // blends to the last colour by 85%.
        Shader mShader = new LinearGradient(
                0,
                0,
                0,
                getMeasuredHeight(),
                new int[]{
                        Color.parseColor("#A062B7"),
                        Color.parseColor("#CBCEFF"),
                        Color.parseColor("#F4F8FF")
                },
                new float[]{0.5f, 0.65f, 0.85f},
                Shader.TileMode.REPEAT);
        baseShadow.setShader(mShader);
        if(pointList.size()<=0 || null==xyList || xyList.size()<=0){
            return;
        }
        // Drops from the last point to the baseline, runs back under the first point, and close()
        // returns to the curve start, enclosing the area under the curve.
        baseLinePath.lineTo(xyList.get(pointList.size()-1).x, height - buttomHeiht);
        baseLinePath.lineTo(xyList.get(0).x, height - buttomHeiht);
        baseLinePath.close();

        canvas.drawPath(baseLinePath,baseShadow);
    }

    /***
     * 根据实际情况来转换dp
     * @param dpValue
     * @return
     */
    public int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 3dp gives
        // 8.25 + 0.5 = 8.75, which becomes 8.
        return (int) (dpValue * scale + 0.5f);
    }

    /** 获取最大时间 */
    public float getMaxTime(List<Integer> timeList){
        maxTime = 0;
        for (int i = 0; i < timeList.size(); i++) {
            if(maxTime < timeList.get(i)){
                maxTime = timeList.get(i);
            }
        }
        if(maxTime <= 10){
            maxTime = 10;
        }
        // Adds 20% headroom: a largest value of 50 gives 60, and anything up to 10 gives 12.
        maxTime *= 1.2;
        return maxTime;
    }

    // 根据手机的分辨率从 dp 的单位 转成为 px(像素)
    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //根据手机的分辨率从 sp 转成为 px
    public float sp2px(Resources resources, float spValue) {
        final float fontScale = resources.getDisplayMetrics().scaledDensity;
        return spValue * fontScale;
    }

    //根据手机的分辨率从 dp 转成为 px
    public float dp2px(Resources resources, float dpValue) {
        final float scale = resources.getDisplayMetrics().density;
        // Returns a float, so the added 0.5 stays in the result instead of being truncated away.
        return dpValue * scale + 0.5f;
    }


}
