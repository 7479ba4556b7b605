/*
 * Launches the app's launcher activity under Robolectric and follows the chain of started
 * activities to the last one. After two seconds of looper time, each screen's next started intent
 * is rebuilt as a new activity until none is recorded. It then prints that screen's class name and
 * the text of every TextView in its view tree.
 */
package net.melrazo.hitudan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app under Robolectric (mvn -B -q test -Dtest=Start) and prints the open screen; no test. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Two seconds covers the splash delay that AppTest checks, so the splash has already
        // started the next screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Only the first recorded start of each screen is followed; the loop ends when a screen
        // starts nothing, leaving screen as the last one opened.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            screen = open(next);
        }
        System.out.println("画面: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The class is resolved from the intent's component name, so a component that names no
        // loadable class throws ClassNotFoundException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first walk; TextView subclasses such as EditText and Button are printed with their
     * text, while leaf views that are not TextViews print nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
