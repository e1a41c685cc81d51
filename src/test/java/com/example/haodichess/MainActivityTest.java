/*
 * Robolectric tests drive the app as a user would. They start from the launcher intent, click
 * views, then launch whatever activity the click requested and check what it loaded. launch turns
 * a captured Intent into a running activity and drains the main looper before any assertion runs.
 * The first-start agreement dialog stores consent in the "user" shared preferences. The course
 * tile and banner tests follow intents into OssVideosActivity and PrivacyActivity.
 */
package com.example.haodichess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.haodichess.ui.dashboard.IMGBean;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Runs each job from the launcher, as a user would, with Robolectric standing in for Android. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Application context shared by the launcher lookup, the color lookups and the shared
     * preferences checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the intent names, as the system would; also the README's start. */
    private Activity launch(Intent intent) throws ClassNotFoundException {
        // Resolves the intent's component class by name so that any captured intent can be
        // started; a class that is not an Activity fails here.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume with the intent attached, so extras are readable in
        // onCreate.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets work posted during startup run before the test inspects views or dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Activity start() throws ClassNotFoundException {
        // Uses the package manager's launcher intent, so the test begins at whatever activity the
        // manifest marks as the entry point.
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void launcherShowsCourseScreenAndAgreementOnFirstStart() throws Exception {
        Activity main = start();
        assertTrue(main instanceof MainActivity);
        assertTrue(main.findViewById(R.id.banner).isShown());
        int[] tiles = {R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5, R.id.view6, R.id.view7};
        for (int tile : tiles) {
            assertTrue(main.findViewById(tile).isClickable());
        }
        // The dialog appears because each test starts with no stored consent.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView agreement = dialog.findViewById(R.id.webView1);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(agreement).getLastLoadedUrl());
    }

    @Test
    public void agreementIsStoredOnlyWhenCheckedAndSubmitted() throws Exception {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        CheckBox box = dialog.findViewById(R.id.checkBox);
        Button submit = dialog.findViewById(R.id.clause_submit);
        int blue = app.getColor(R.color.app_blue_color);
        int gray = app.getColor(R.color.clause_gray);

        // Submitting while the box is unchecked must leave the dialog open.
        submit.performClick();
        assertTrue(dialog.isShowing());
        // Each box click toggles both the box and the submit text between the blue and gray
        // colors.
        box.performClick();
        assertEquals(blue, box.getCurrentTextColor());
        assertEquals(blue, submit.getCurrentTextColor());
        box.performClick();
        assertEquals(gray, box.getCurrentTextColor());
        assertEquals(gray, submit.getCurrentTextColor());
        // Back in the gray state, submit still does nothing and no consent is written.
        submit.performClick();
        assertTrue(dialog.isShowing());
        assertFalse(app.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("user_private_agree", false));

        // Only a checked box followed by submit closes the dialog and stores true under
        // user_private_agree.
        box.performClick();
        submit.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(app.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("user_private_agree", false));
        // Once consent is stored, a second start shows no new dialog, so the latest dialog is
        // still the old one.
        start();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void courseTileOpensItsVideosAndATappedTitlePlays() throws Exception {
        Activity main = start();
        // The click's intent is recorded rather than run, so the test launches it by hand to reach
        // the video screen.
        main.findViewById(R.id.view5).performClick();
        Activity videos = launch(shadowOf(main).getNextStartedActivity());

        VideoView player = videos.findViewById(R.id.videoView);
        // The "raw" extra holds the course's first episode, which plays as soon as the screen
        // opens.
        assertEquals("https://media.example/xq/1111/e1.mp4", shadowOf(player).getVideoURIString());
        ListView titles = videos.findViewById(R.id.listView);
        assertEquals(5, titles.getCount());
        for (int i = 0; i < 5; i++) {
            assertEquals("屏风马破五七炮" + (i + 1), titles.getItemAtPosition(i));
        }
        // Position 2 must play e3, which shows that titles and URLs share one order.
        shadowOf(titles).performItemClick(2);
        assertEquals("https://media.example/xq/1111/e3.mp4", shadowOf(player).getVideoURIString());
    }

    @Test
    public void bannerItemsOpenTheirPagesInPrivacyActivity() throws Exception {
        Activity main = start();
        Banner banner = main.findViewById(R.id.banner);
        // getRealCount counts data items only, so it must equal the IMGBean list size.
        assertEquals(IMGBean.getData().size(), banner.getRealCount());
        // The first child of the ViewPager2 is its internal RecyclerView, which is used to find
        // the page's view.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        for (int item = 0; item < 2; item++) {
            // Banner positions sit one above data positions, so item 0 selects position 1 and must
            // open getData().get(0).clickUrl. Only the first two entries are clicked.
            banner.setCurrentItem(item + 1, false);
            // Layout must finish before findViewByPosition can return the selected page.
            shadowOf(Looper.getMainLooper()).idle();
            pages.getLayoutManager().findViewByPosition(banner.getCurrentItem()).performClick();
            Activity page = launch(shadowOf(main).getNextStartedActivity());

            // PrivacyActivity sets its WebView as the content view, so it is the first child of
            // the content root.
            WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(IMGBean.getData().get(item).clickUrl, shadowOf(web).getLastLoadedUrl());
        }
    }
}
