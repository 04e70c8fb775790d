/*
 * Robolectric tests that drive each screen by building activities, clicking views and reading the
 * intents they start from the shadow activity's queue. Most tests begin with main(), which grants
 * INTERNET and builds the song list. Work that is posted to the main looper, such as the stub ad's
 * close callback, runs only after idle(), so the order of idle() calls decides what each assertion
 * sees.
 */
package com.belrorel.tyoorjanaapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The same store page that Activity_MoreApp and the list's menuButton11 open.
     */
    private static final String DEVELOPER = "https://play.google.com/store/apps/developer?id=Example_Developer";

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so
        // views exist and listeners are set.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** INTERNET is granted first, as a real install grants it. */
    private static Activity_MainMusic main() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // A null intent starts the list in its normal, all-songs mode.
        return start(Activity_MainMusic.class, null);
    }

    private static Intent next(Activity a) {
        // Removes and returns the oldest queued intent, so each call yields the next one and null
        // once the queue is empty.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void idle() {
        // Runs every task posted to the main looper, such as the stub ad's onAdClosed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the drawer's slide end: the host draws no frames, so the test draws the one that ends it. */
    private static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the clock moves on, computeScroll lets the drawer's drag helper finish the slide
        // it started.
        drawer.computeScroll();
        idle();
    }

    private static void settingsNotWritable(Activity a) {
        // Sets the write-settings op to errored for this app, the state in which the two settings
        // tests expect ACTION_MANAGE_WRITE_SETTINGS.
        shadowOf(a.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), a.getPackageName(), AppOpsManager.MODE_ERRORED);
    }

    /**
     * Runs the drawer item as if it were tapped, reaching the activity's navigation handler.
     */
    private static void nav(Activity a, int item) {
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    private static String rowName(Activity a, int row) {
        ListView lv = a.findViewById(R.id.listview_music1);
        // Passing a null convertView makes the adapter inflate and bind a fresh row.
        return ((TextView) lv.getAdapter().getView(row, null, lv).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void launcherButtonOpensTheList() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage("com.belrorel.tyoorjanaapp");
        Activity_secandPage a = start(Activity_secandPage.class, launch);
        a.findViewById(R.id.start).performClick();
        // The click must start the list screen by class name.
        assertEquals(Activity_MainMusic.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void listShowsTheSeventyTwoSongs() {
        Activity_MainMusic a = main();
        ListView lv = a.findViewById(R.id.listview_music1);
        // Row 71 is the last of 72 positions, 0 to 71.
        assertEquals(72, lv.getAdapter().getCount());
        assertEquals("الله الله علي الازهر", rowName(a, 4));
        android.view.View row = lv.getAdapter().getView(71, null, lv);
        assertEquals("00", ((TextView) row.findViewById(R.id.time)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
        assertNotNull(a.getSupportActionBar());
    }

    @Test
    public void drawerOpensClosesAndNavigates() {
        // The steps depend on order: with the drawer open, back only closes it; the later nav
        // items each queue one intent, read in turn.
        Activity_MainMusic a = main();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        a.findViewById(R.id.menuButton).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        a.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Closing the drawer must not finish the activity.
        assertFalse(a.isFinishing());
        nav(a, R.id.nav_slideshow);
        assertEquals(Activity_MoreApp.class.getName(), next(a).getComponent().getClassName());
        nav(a, R.id.nav_manage);
        assertEquals(Activity_AboutUs.class.getName(), next(a).getComponent().getClassName());
        assertFalse(a.isFinishing());
        nav(a, R.id.nav_camera);
        Intent all = next(a);
        assertEquals(Activity_MainMusic.class.getName(), all.getComponent().getClassName());
        assertEquals(0, all.getIntExtra("i", -1));
        // nav_camera restarts the list with extra i set to 0 and finishes this instance, unlike
        // the other two items.
        assertTrue(a.isFinishing());
    }

    @Test
    public void storeButtonOpensDeveloperPage() {
        Activity_MainMusic a = main();
        a.findViewById(R.id.menuButton11).performClick();
        Intent view = next(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(DEVELOPER, view.getDataString());
    }

    @Test
    public void tappingASongOpensItAfterTheAdOrAtOnce() {
        Activity_MainMusic a = main();
        ListView lv = a.findViewById(R.id.listview_music1);
        // The ad loaded during setup, so the first tap shows it and starts nothing until the ad
        // reports closed.
        lv.performItemClick(null, 3, 3);
        assertNull(next(a));
        // Runs the stub's posted onAdClosed, which lets the song screen start with position 3.
        idle();
        assertEquals(3, next(a).getIntExtra("pos", -1));
        // The earlier show() left the ad unloaded, so this tap starts the song screen at once.
        lv.performItemClick(null, 5, 5);
        Intent song = next(a);
        assertEquals(SongActivity.class.getName(), song.getComponent().getClassName());
        assertEquals(5, song.getIntExtra("pos", -1));
    }

    @Test
    public void songScreenPlaysPausesAndResumes() {
        // Gives every media source a 1000 ms duration and no preparation delay, so
        // MediaPlayer.create succeeds under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        main();
        start(SongActivity.class, new Intent().putExtra("pos", 1));
        MediaPlayer first = Activity_MainMusic.mp;
        SongActivity s = start(SongActivity.class, new Intent().putExtra("pos", 6));
        // Opening a second song must release the first player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // Position 6 plays raw resource a7 and sets the shared position to 6.
        assertEquals(R.raw.a7, shadowOf(Activity_MainMusic.mp).getSourceResId());
        assertEquals(6, Activity_MainMusic.PositionFinal);
        assertEquals("نداء منا الينا", ((TextView) s.findViewById(R.id.songName)).getText().toString());
        assertTrue(Activity_MainMusic.mp.isPlaying());
        TextView play = s.findViewById(R.id.play);
        // Each click toggles the player, and the label then names the next action.
        play.performClick();
        assertFalse(Activity_MainMusic.mp.isPlaying());
        assertEquals(s.getString(R.string.play), play.getText().toString());
        play.performClick();
        assertTrue(Activity_MainMusic.mp.isPlaying());
        assertEquals(s.getString(R.string.pause), play.getText().toString());
    }

    @Test
    public void likeStoresTheCurrentSong() {
        Activity_MainMusic a = main();
        // Like acts on whatever song the shared position points to, so the test sets it directly.
        Activity_MainMusic.PositionFinal = 9;
        a.findViewById(R.id.like).performClick();
        Cursor c = new Activity_DataBase(a).allDataLike();
        assertTrue(c.moveToNext());
        // Every column reads back as text: position 9 holds id 10, raw a10 and drawable a1.
        assertArrayEquals(new String[]{"10", "ربنا ربنا ياولي النعم", String.valueOf(R.raw.a10), "00", String.valueOf(R.drawable.a1)},
                new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)});
        // Exactly one row proves the database starts empty in this test.
        assertFalse(c.moveToNext());
    }

    @Test
    public void likedListShowsEveryLikedSong() {
        Activity_MainMusic a = main();
        for (int pos : new int[]{2, 5, 9}) {
            Activity_MainMusic.PositionFinal = pos;
            a.findViewById(R.id.like).performClick();
        }
        // nav_gallery queues an intent that, built into a new list activity, shows only liked
        // songs.
        nav(a, R.id.nav_gallery);
        Activity_MainMusic liked = start(Activity_MainMusic.class, next(a));
        // Three likes give three rows, in the order they were liked.
        assertEquals(3, ((ListView) liked.findViewById(R.id.listview_music1)).getAdapter().getCount());
        assertEquals("اللهم انت ربي", rowName(liked, 0));
        assertEquals("بالحب تلقائك البدور", rowName(liked, 1));
        assertEquals("ربنا ربنا ياولي النعم", rowName(liked, 2));
    }

    @Test
    public void shareSendsTheCurrentSongName() {
        Activity_MainMusic a = main();
        Activity_MainMusic.PositionFinal = 10;
        a.findViewById(R.id.share).performClick();
        Intent chooser = next(a);
        // Share wraps an ACTION_SEND intent in a chooser; the song name must appear in its text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("اري الدنيا لمن في يديه"));
    }

    @Test
    public void backWithDrawerClosedReturnsToStartPage() {
        Activity_MainMusic a = main();
        // With the drawer closed, back starts the launcher screen and finishes the list.
        a.onBackPressed();
        assertEquals(Activity_secandPage.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void optionsMenuConsumesSettings() {
        Activity_MainMusic a = main();
        // Lets the posted options-menu creation run, so the toolbar menu holds action_settings.
        idle();
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        assertTrue(a.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_settings)));
    }

    @Test
    public void deniedPermissionOpensWriteSettings() {
        // Built without granting INTERNET, so the activity asks for INTERNET and
        // ACCESS_NETWORK_STATE together.
        Activity_MainMusic a = start(Activity_MainMusic.class, null);
        assertArrayEquals(new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settingsNotWritable(a);
        // Drops whatever setup started, so the next assertions see only what the result handler
        // starts.
        shadowOf(a).clearNextStartedActivities();
        // Request code 101 with a granted result must start nothing.
        a.onRequestPermissionsResult(101, new String[]{Manifest.permission.INTERNET}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(next(a));
        a.onRequestPermissionsResult(101, new String[]{Manifest.permission.INTERNET}, new int[]{PackageManager.PERMISSION_DENIED});
        // A denied result must open the write-settings screen for result with request code 200.
        ShadowActivity.IntentForResult settings = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());
        assertEquals(200, settings.requestCode);
    }

    @Test
    public void rOpensWriteSettings() {
        Activity_MainMusic a = main();
        // r is static, yet what it starts shows up on this activity's queue; while settings stay
        // writable it starts nothing.
        Activity_MainMusic.r();
        assertNull(next(a));
        settingsNotWritable(a);
        Activity_MainMusic.r();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, next(a).getAction());
    }

    @Test
    public void copyRawToSdCardCopiesEveryByte() throws Exception {
        // Only main()'s side effect is needed here; the activity it returns is not used.
        main();
        File out = File.createTempFile("song", ".wav");
        Activity_MainMusic.CopyRAWtoSDCard(R.raw.a1, out.getPath());
        // The source is read from the module folder, so the test must run with that folder as the
        // working directory.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/res/raw/a1.wav")), Files.readAllBytes(out.toPath()));
    }

    @Test
    public void ratePromptComesAtTheSetCountUntilRated() {
        Activity_MainMusic a = main();
        // The loop runs LAUNCHES_UNTIL_PROMPT minus 2 times, once for a value of 3, so the test
        // relies on main()'s start having counted the first launch.
        for (int i = 1; i < AppRater.LAUNCHES_UNTIL_PROMPT - 1; i++) {
            AppRater.app_launched(a);
        }
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // This call reaches the prompt count and shows the dialog.
        AppRater.app_launched(a);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs posted work so the store intent from the positive button is queued.
        idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.belrorel.tyoorjanaapp", next(a).getDataString());
        AppRater.app_launched(a);
        // After rating, further launches show no new dialog, so the count of shown dialogs stays
        // 1.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void moreAppsOpensDeveloperPage() {
        Activity_MoreApp a = start(Activity_MoreApp.class, null);
        a.findViewById(R.id.moreApps).performClick();
        // The button's intent must carry the developer store page.
        assertEquals(DEVELOPER, next(a).getDataString());
    }

    @Test
    public void aboutUsShowsItsText() {
        Activity_AboutUs a = start(Activity_AboutUs.class, null);
        // The about text must not be empty.
        assertTrue(((TextView) a.findViewById(R.id.about)).getText().length() > 0);
    }
}
