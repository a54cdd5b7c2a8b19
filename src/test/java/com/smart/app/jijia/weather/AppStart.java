/*
 * Starts the WeatherServer, takes the Robolectric application, and resolves and builds its
 * launcher activity through setup. It then drains the main looper and prints the visible texts.
 * With -Dagree it clicks the consent button and follows the activity that click starts. Finally it
 * draws the current activity's decor view into a bitmap and writes it as PNG. show and print walk
 * the view tree depth first.
 */
package com.smart.app.jijia.weather;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: boots the app under Robolectric as Android would (the Application named in
 * the manifest, then the manifest's LAUNCHER activity), prints what the screen shows and saves a
 * screenshot as target/start-screen.png. Not part of the test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        weatherserver.WeatherServer.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The intent the home launcher uses, MAIN plus LAUNCHER, limited to the app's own package
        // so no other package's activity can match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // With no launcher match the method ends here: no activity is built and no screenshot file
        // is written.
        if (launchers.isEmpty()) {
            System.out.println("No LAUNCHER activity in the build yet: only the Application started.");
            return;
        }
        // The first match is used; asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        // Runs what setup posted to the main looper, so the printed texts include views filled in
        // by posted work.
        shadowOf(Looper.getMainLooper()).idle();
        show(activity);
        // --agree (-Dagree): tap the consent's real agree button, then follow the app to its next page
        View agree = activity.findViewById(com.smart.app.jijia.xin.MorningWeather.R.id.privacy_agree);
        // Only the property's presence is checked, not its value. Without the agree view on screen
        // the step is skipped even when the property is set.
        if (System.getProperty("agree") != null && agree != null) {
            System.out.println("Tapping: " + ((TextView) agree).getText());
            agree.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Pops the intent the click started. With none, or one without an explicit component,
            // the current activity stays and is printed again.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The next activity is built from the started intent itself, so it receives its
                // data and extras.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
            }
            show(activity);
        }
        View root = activity.getWindow().getDecorView();
        File png = new File("target/start-screen.png");
        // createBitmap rejects a zero size, so an unlaid-out 0x0 decor view yields a 1x1 bitmap
        // instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void show(Activity activity) {
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Children are visited in index order, so the texts print top-down in tree order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
