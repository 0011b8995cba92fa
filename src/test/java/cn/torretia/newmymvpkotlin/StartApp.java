/*
 * Runs the app from its launcher activity the way a device would, and reports the screen it
 * settles on. start asks the package manager for the launcher activity and then loops. Each intent
 * is built into an activity and set up, and settle pumps the main looper until that activity
 * starts another, whose intent is built next. When an activity starts nothing within the wait, the
 * loop ends on it. Its view tree is then laid out at 480×800, walked for visible texts and drawn
 * into a PNG.
 */
package cn.torretia.newmymvpkotlin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import cn.torretia.stubserver.AppServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the launcher under Robolectric, follows each activity it starts
 * as the system would, then prints the texts of the screen it ends on and writes its picture to
 * target/screen.png. The app's servers are the stand-in AppServerStub (none with -DnoServer=true).
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // the app's servers: the stand-in on a free loopback port (sets app.server.url); with
        // -DnoServer=true none, the app's requests go to a closed loopback port
        if (Boolean.getBoolean("noServer")) {
            System.setProperty(AppServerStub.PROPERTY, "http://127.0.0.1:1/");
            System.out.println("No server");
        } else {
            System.out.println("Server stand-in: " + AppServerStub.start());
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // The first launcher match is used. Its package and class name turn the generic launcher
        // intent into an explicit one, so the loop can read a class name from getComponent().
        Intent next = new Intent(launcher).setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Activity activity = null;
        while (next != null) {
            // Robolectric builds activities by class, so the class name carried by the intent is
            // loaded reflectively; asSubclass throws if it is not an Activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("== " + cls.getSimpleName());
            // Passing the intent along keeps the extras the previous activity put on it.
            activity = Robolectric.buildActivity(cls, next).setup().get();
            next = settle(activity);
        }
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the decor view at exactly 480 by 800 gives every view a size
        // before it is drawn into a bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen texts:" + texts);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist,
        // or FileOutputStream throws.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen picture: " + png.getAbsolutePath());
    }

    /** Lets the main looper and background work run for a while; gives the next started activity. */
    private static Intent settle(Activity activity) throws InterruptedException {
        // 50 rounds of 100 ms, about five seconds; a null result ends the loop in start on the
        // current activity.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // A started intent without a component, which is an implicit one, is passed over,
            // because the caller needs a class name to build the next activity.
            if (started != null && started.getComponent() != null) {
                return started;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void collectTexts(View view, StringBuilder out) {
        // Views that are not visible, and everything under them, are left out. Each nonempty
        // TextView is appended as " [text]", so two labels read " [a] [b]".
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
