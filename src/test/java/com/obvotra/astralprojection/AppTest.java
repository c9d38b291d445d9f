/*
 * Robolectric tests that drive the splash, list and reading screens through their lifecycles and
 * check what each one shows, starts or stores. The splash must open Home at three seconds unless
 * back was pressed, Home must list the raw JSON entries and open Read for a tapped row, and Read
 * must switch between day and night colours and remember the choice under "LIGHT" in the "PREFS"
 * preferences. The helpers at the end build a Read screen, read a row's text and check one colour
 * mode.
 */
package com.obvotra.astralprojection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void splashOpensHomeAfterThreeSecondsUnlessBackWasPressed() {
        // The clock is read before setup so the idle below can stop 2900 ms after this point; if
        // setup moved the clock on 400 ms, it idles only 2500 ms.
        long start = SystemClock.uptimeMillis();
        MainActivity splash = Robolectric.setupActivity(MainActivity.class);
        // the logo's fade-in may already have moved the clock on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2900 - SystemClock.uptimeMillis()));
        // At 2900 ms nothing may have started; the next 100 ms reaches 3000 ms, when Home must
        // start and the splash must finish.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, splash.isFinishing());

        // A second splash gets back pressed before its timer, so even a full three seconds later
        // it starts nothing.
        MainActivity left = Robolectric.setupActivity(MainActivity.class);
        left.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    @Test
    public void homeListsEveryEntryOfTheRawJson() throws Exception {
        InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.astral);
        // The "\A" delimiter matches only the start of input, so next() returns the whole file as
        // one token.
        JSONArray expected = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        ListView lv = Robolectric.setupActivity(Home.class).findViewById(R.id.listView);
        assertEquals(expected.length(), lv.getAdapter().getCount());
        for (int i = 0; i < expected.length(); i++) {
            // A null convertView makes the adapter build a fresh row for each position.
            View row = lv.getAdapter().getView(i, null, lv);
            assertEquals(expected.getJSONObject(i).getString("id"), text(row, R.id.listTv1));
            assertEquals(expected.getJSONObject(i).getString("TITLE"), text(row, R.id.listTv2));
        }
    }

    @Test
    public void tappingARowOpensReadWithThatEntry() {
        Home home = Robolectric.setupActivity(Home.class);
        ListView lv = home.findViewById(R.id.listView);
        // Clicks the third row (position 2, id 2); the started intent is then fed to a new Read
        // screen.
        lv.performItemClick(null, 2, 2);
        Intent intent = shadowOf(home).getNextStartedActivity();
        Method m = home.methods.get(2);
        Read read = Robolectric.buildActivity(Read.class, intent).setup().get();
        // Read shows "id - title" in its first text view and the method text in the second.
        assertEquals(m.getId() + " - " + m.getTitle(), read.tv1.getText().toString());
        assertEquals(m.getMethod(), read.tv2.getText().toString());
    }

    @Test
    public void loadListStopsAtABadEntryAndIgnoresTextThatIsNoArray() {
        Home home = Robolectric.setupActivity(Home.class);
        // The list is cleared so the count below reflects only this call.
        home.methods.clear();
        // The second entry has no METHOD, so loading stops there and the valid third entry is
        // never added.
        home.loadList("[{\"id\":\"7\",\"TITLE\":\"A\",\"METHOD\":\"a\"},{\"id\":\"8\",\"TITLE\":\"B\"},"
                + "{\"id\":\"9\",\"TITLE\":\"C\",\"METHOD\":\"c\"}]");
        assertEquals(1, home.listAdapter.getCount());
        assertEquals("7", home.methods.get(0).getId());
        // A JSON object rather than an array adds nothing and leaves the earlier entry in place.
        home.loadList("{\"id\":\"1\"}");
        assertEquals(1, home.listAdapter.getCount());
    }

    @Test
    public void lightSwitchTogglesDayAndNightAndIsRemembered() {
        Read read = read();
        // Day mode is dark primary text on white; night is white text on black.
        int dark = ContextCompat.getColor(read, R.color.colorPrimaryDark);
        assertMode(read, "DAY", dark, Color.WHITE);
        read.findViewById(R.id.ivLight).performClick();
        assertMode(read, "NIGHT", Color.WHITE, Color.BLACK);
        read.findViewById(R.id.ivLight).performClick();
        assertMode(read, "DAY", dark, Color.WHITE);
        read.findViewById(R.id.ivLight).performClick();
        // A freshly built Read starts in night mode, which shows the stored choice is applied when
        // the screen is set up.
        assertMode(read(), "NIGHT", Color.WHITE, Color.BLACK);
    }

    @Test
    public void homeHidesTheLightSwitchAndBothScreensAskForABanner() {
        Home home = Robolectric.setupActivity(Home.class);
        assertEquals(View.GONE, home.findViewById(R.id.ivLight).getVisibility());
        // A non-null request means loadAd was called on that banner during setup.
        assertNotNull(((AdView) home.findViewById(R.id.adView)).request);
        Read read = read();
        assertEquals(View.VISIBLE, read.findViewById(R.id.ivLight).getVisibility());
        assertNotNull(((AdView) read.findViewById(R.id.adView)).request);
    }

    /**
     * Supplies the ID, TITLE and METHOD extras and runs the full setup lifecycle.
     */
    private static Read read() {
        Intent intent = new Intent().putExtra("ID", "1").putExtra("TITLE", "T").putExtra("METHOD", "M");
        return Robolectric.buildActivity(Read.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertMode(Read read, String stored, int text, int background) {
        assertEquals(stored, read.getSharedPreferences("PREFS", 0).getString("LIGHT", null));
        assertEquals(text, read.tv1.getCurrentTextColor());
        assertEquals(text, read.tv2.getCurrentTextColor());
        // Both backgrounds are cast to ColorDrawable, so these views must carry plain colour
        // backgrounds.
        assertEquals(background, ((ColorDrawable) read.findViewById(R.id.navBg).getBackground()).getColor());
        assertEquals(background, ((ColorDrawable) read.linearLayout.getBackground()).getColor());
    }
}
