/*
 * Robolectric tests that drive MainActivity through a controller built afresh for each test
 * instance, plus the splash, list and settings screens it leads to. Started activities are not
 * launched automatically, so each test rebuilds the next screen from the recorded intent. Dialogs
 * are read back only after idling the main looper. The settings test checks the full loop of
 * preferences written on up, reapplied on resume and shown again as extras.
 */
package net.melrazo.hitudan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * setup() runs create, start and resume, so views and the options menu exist before any test
     * body runs.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();

    private AlertDialog latestDialog() {
        // Showing a DialogFragment commits a fragment transaction later, so without idling the
        // looper the latest dialog could still be an earlier one or null.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void splashOpensMainAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second in, nothing may be started yet; the second second must launch MainActivity
        // and finish the splash.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A splash that is recreated and then destroyed must start nothing, even after its full
        // two-second wait.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.recreate();
        left.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(left.get()).peekNextStartedActivity());
    }

    @Test
    public void sendWarnsOnEmptyAndSendsInChosenMode() {
        main.findViewById(R.id.button).performClick();
        AlertDialog dialog = latestDialog();
        // Empty input must produce the dialog titled "警告", not the member dialog.
        assertEquals("警告", shadowOf(dialog).getTitle());
        dialog.dismiss();

        ((EditText) main.findViewById(R.id.editText)).setText("こんにちは");
        main.findViewById(R.id.button).performClick();
        dialog = latestDialog();
        assertEquals("aiueo\nいろはにほ\nABCDE\nおいおい", shadowOf(dialog).getMessage());
        // The neutral button is expected to yield mode "直接"; the looper is idled again so the
        // callback runs before the label is read.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[直接] こんにちは", text(R.id.textView));
        assertEquals("", text(R.id.editText));
    }

    @Test
    public void memberMenuShowsDia1() {
        shadowOf(main).clickMenuItem(R.id.member);
        AlertDialog dialog = latestDialog();
        assertEquals("メンバー一覧", shadowOf(dialog).getTitle());
        assertEquals("aiueo\nいろはにほ\nABCDE\nおいおい", shadowOf(dialog).getMessage());
    }

    @Test
    public void aiteMenuListsMembersAndUpCloses() {
        shadowOf(main).clickMenuItem(R.id.aite);
        // Builds the list screen from the intent MainActivity recorded, so it receives the real
        // "aite" extra.
        listActivity list = Robolectric.buildActivity(listActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListAdapter items = ((ListView) list.findViewById(R.id.listView)).getAdapter();
        assertEquals(main.members.length, items.getCount());
        for (int i = 0; i < items.getCount(); i++) {
            // Each adapter row must match members by position, not just by count.
            assertEquals(main.members[i], items.getItem(i));
        }
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    /**
     * Each call clicks the settings item and builds a new settings activity from the resulting
     * intent, so it reflects whatever preferences are currently saved.
     */
    private setteiActivity openSettei() {
        shadowOf(main).clickMenuItem(R.id.settei);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(setteiActivity.class, intent).setup().get();
    }

    @Test
    public void setteiSavesOnUpAndShowsOnNextOpen() {
        setteiActivity settei = openSettei();
        TextView size = settei.findViewById(R.id.textView4);
        // "18" is DEFSIZE shown before anything is saved; setting progress 25 must show "30".
        assertEquals("18", size.getText().toString());
        ((SeekBar) settei.findViewById(R.id.seekBar)).setProgress(25);
        assertEquals("30", size.getText().toString());
        ((EditText) settei.findViewById(R.id.editText)).setText("太郎");
        ((CheckBox) settei.findViewById(R.id.checkBox)).setChecked(true);
        ((CheckBox) settei.findViewById(R.id.checkBox3)).setChecked(true);
        // Only the up action is used to leave, so the preference assertions depend on it doing the
        // saving.
        shadowOf(settei).clickMenuItem(android.R.id.home);
        assertTrue(settei.isFinishing());

        SharedPreferences pref = settei.getSharedPreferences("SETTEI", Context.MODE_PRIVATE);
        assertEquals("太郎", pref.getString("name", null));
        assertEquals(30, pref.getInt("size", 0));
        assertTrue(pref.getBoolean("dispname", false));
        // A default of true here means the assertion passes only if false was written explicitly
        // for defmember.
        assertFalse(pref.getBoolean("defmember", true));
        assertTrue(pref.getBoolean("broad", false));
        // Cycling the controller triggers onResume, which must reread "size" and apply 30 to the
        // label.
        controller.pause().stop().restart().start().resume();
        assertEquals(30f, ((TextView) main.findViewById(R.id.textView)).getTextSize(), 0f);

        settei = openSettei();
        // The second open must show the saved size, name and checkboxes, which come from the
        // extras copied out of preferences.
        assertEquals("30", ((TextView) settei.findViewById(R.id.textView4)).getText().toString());
        assertEquals("太郎", ((TextView) settei.findViewById(R.id.editText)).getText().toString());
        assertTrue(((CheckBox) settei.findViewById(R.id.checkBox)).isChecked());
        assertTrue(((CheckBox) settei.findViewById(R.id.checkBox3)).isChecked());
    }
}
