/*
 * Robolectric tests for the main screen's drawer, the start-time dialog, course search and
 * download against a local HTTP server from CourseServer, and the start-up offer to import from an
 * older installed package. connectTo starts the server on a free port and stores its URL as
 * "ConnectURL" in the "Golttona" preferences; it must run before StartTest.start. A search goes
 * drawer item, DialogFragmentSearch in the menu fragment, OK, then the started intent is used to
 * build ActivitySearchClub. StartTest.waitFor polls until loading has ended, and results are
 * checked on the list, in the database and on the main card.
 */
package com.fenvelor.golttonaF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvelor.android.golttona.ActivityMain;
import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.android.golttona.DialogFragmentMessageBox;
import com.fenvelor.android.golttona.DialogFragmentTime;
import com.fenvelor.android.golttona.FragmentMainMenu;
import com.fenvelor.android.golttona.analysis.ActivityAnalysis;
import com.fenvelor.android.golttona.condition.ActivityCondition;
import com.fenvelor.android.golttona.game_style.ActivityDraviLin;
import com.fenvelor.android.golttona.gears.ActivityGears;
import com.fenvelor.android.golttona.hdcpsystem.ActivityHdcpSystem;
import com.fenvelor.android.golttona.main.FragmentMain;
import com.fenvelor.android.golttona.milatia.ActivityBook;
import com.fenvelor.android.golttona.search_cc.ActivitySearchClub;
import com.fenvelor.android.golttona.search_cc.DialogFragmentSearch;
import com.fenvelor.android.golttona.search_cc.DialogFragmentSearchCourse;
import com.fenvelor.android.golttona.setting.ActivitySettingMain;
import com.sun.net.httpserver.HttpServer;

import golttona.stubserver.CourseServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Drawer items, start time, course search/download against the stand-in server, start-up import offer. */
@RunWith(RobolectricTestRunner.class)
public class DrawerSearchTest {
    /**
     * Set by connectTo and stopped after each test. It stays null when no server was started or it
     * was shut down on purpose.
     */
    private HttpServer server;
    /**
     * The course file the server reads. A test may point this at its own temporary file before
     * calling connectTo.
     */
    private Path courses = Path.of("stubs/server/courses.txt");

    @Before
    public void resetStatics() throws Exception {
        StartTest.resetStatics();
    }

    @After
    public void stopServer() {
        // stop(0) closes the server without waiting for open exchanges.
        if (server != null) server.stop(0);
    }

    // ---------------------------------------------------------------- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Points the app at the stand-in server (or at a closed port) before anything reads the URL. */
    private void connectTo(boolean up) throws Exception {
        // Port 0 lets the system choose a free port, which is read back from the bound address.
        server = CourseServer.start(0, courses);
        int port = server.getAddress().getPort();
        // With up false the server is stopped at once, so the saved URL points at a closed port
        // and every request fails to connect.
        if (!up) {
            server.stop(0);
            server = null;
        }
        // commit writes synchronously, so the URL is in place before the app starts and reads it.
        app().getSharedPreferences("Golttona", Context.MODE_PRIVATE).edit()
                .putString("ConnectURL", "http://127.0.0.1:" + port).commit();
    }

    private static FragmentMainMenu menu(ActivityMain a) {
        // The menu fragment is registered under its class name as the tag.
        return (FragmentMainMenu) a.getSupportFragmentManager().findFragmentByTag(FragmentMainMenu.class.getName());
    }

    private static void click(FragmentActivity a, int id) {
        a.getWindow().getDecorView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> cls) {
        // Only direct children of parent are looked at. Null means none was found, and callers
        // assert on it.
        for (Fragment f : parent.getChildFragmentManager().getFragments())
            if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    private static Dialog dialog(DialogFragment f) {
        // requireDialog throws when the fragment has no dialog, so a dialog that never opened
        // fails here.
        return f.requireDialog();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Drawer → search by course name → the ActivitySearchClub that ActivityMain starts, with its list loaded. */
    private ActivitySearchClub searchByName(ActivityMain a, String word) throws InterruptedException {
        click(a, R.id.drawer_search_course);
        DialogFragmentSearch search = child(menu(a), DialogFragmentSearch.class);
        assertNotNull(search);
        Dialog d = dialog(search);
        ((Spinner) d.findViewById(R.id.spnSearchType)).setSelection(2); // search_type_code[2] = 2: name
        // Idles so that the spinner's selection handler has run before the search text is entered.
        ShadowLooper.idleMainLooper();
        ((EditText) d.findViewById(R.id.edtSearchText)).setText(word);
        return submit(a, d, 2);
    }

    /** OK in the search dialog → the ActivitySearchClub that ActivityMain starts, with its list loaded. */
    private ActivitySearchClub submit(ActivityMain a, Dialog d, int type) throws InterruptedException {
        // Robolectric records started activities but does not launch them. The recorded intent is
        // therefore checked and replayed through buildActivity to get the search screen.
        d.findViewById(R.id.btnOk).performClick();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivitySearchClub.class.getName(), started.getComponent().getClassName());
        assertEquals(type, started.getIntExtra(ActivityMain.SEARCH_TYPE, -1));
        ActivitySearchClub s = Robolectric.buildActivity(ActivitySearchClub.class, started).setup().get();
        View root = s.getWindow().getDecorView();
        // The list is ready once the wait view is hidden, whether rows or an error message are
        // shown.
        StartTest.waitFor(() -> root.findViewById(R.id.linWait).getVisibility() != View.VISIBLE);
        return s;
    }

    /** Club names of the rows the search list shows. */
    private static List<String> listed(ActivitySearchClub s) {
        RecyclerView rv = s.getWindow().getDecorView().findViewById(R.id.rvCC);
        // Only rows attached after layout are read. With a 4000-pixel height, any rows below that
        // would not be counted.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(text(rv.getChildAt(i), R.id.txtSubTitle));
        return out;
    }

    private static String courseNames(ActivityMain a) {
        StringBuilder sb = new StringBuilder();
        // Each course name is followed by '|', e.g. "North|South|", so the card can be compared
        // before and after as one string.
        for (View v : StartTest.<View>all(a.getWindow().getDecorView(), R.id.courseName)) sb.append(((TextView) v).getText()).append('|');
        return sb.toString();
    }

    private static List<String> rows(ActivityMain a, String sql) {
        // Opened read-only. Each row's columns are joined with ',', e.g. "0,North,Blue,1".
        SQLiteDatabase d = SQLiteDatabase.openDatabase(a.getDatabasePath("Golttona.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        List<String> out = new ArrayList<>();
        try (Cursor c = d.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) sb.append(i == 0 ? "" : ",").append(c.getString(i));
                out.add(sb.toString());
            }
        }
        d.close();
        return out;
    }

    // ---------------------------------------------------------------- drawer

    @Test
    public void drawerItemsStartTheirScreens() throws Exception {
        ActivityMain a = StartTest.start();
        int[] ids = {R.id.drawer_score_book, R.id.drawer_handicap, R.id.drawer_game_style, R.id.drawer_geares,
                R.id.drawer_setting, R.id.drawer_condition, R.id.drawer_analysis};
        Class<?>[] screens = {ActivityBook.class, ActivityHdcpSystem.class, ActivityDraviLin.class, ActivityGears.class,
                ActivitySettingMain.class, ActivityCondition.class, ActivityAnalysis.class};
        for (int i = 0; i < ids.length; i++) {
            // Each click records one started intent, and getNextStartedActivity consumes them in
            // order, pairing each id with its screen.
            click(a, ids[i]);
            Intent it = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), it.getComponent().getClassName());
        }
        // analysis opens on the current card
        click(a, R.id.drawer_analysis);
        // From the drawer, analysis gets BookNo -1 for the card in progress, while the book list
        // passes a saved card's number.
        assertEquals(-1, shadowOf(a).getNextStartedActivity().getIntExtra("BookNo", 0));

        // search course opens the search dialog
        click(a, R.id.drawer_search_course);
        assertNotNull(child(menu(a), DialogFragmentSearch.class));

        // share opens a chooser with the app name
        click(a, R.id.drawer_share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, and its text must carry the
        // app name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(a.getString(R.string.app_name)));

        // version label
        assertEquals(a.getString(R.string.version) + " " + a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName,
                text(a.getWindow().getDecorView(), R.id.txtVersion));
    }

    @Test
    public void reviewAndPolicyOpenOnlyWithPlayStore() {
        // Until a package named com.android.vending is installed, neither item starts anything.
        // Afterwards, review opens the market URL for this package and the policy item opens an
        // ACTION_VIEW intent.
        ActivityMain a = StartTest.start();
        click(a, R.id.drawer_review);
        click(a, R.id.drawer_privacy_policy);
        assertNull(shadowOf(a).getNextStartedActivity());

        PackageInfo vending = new PackageInfo();
        vending.packageName = "com.android.vending";
        vending.applicationInfo = new android.content.pm.ApplicationInfo();
        vending.applicationInfo.packageName = vending.packageName;
        shadowOf(a.getPackageManager()).installPackage(vending);
        click(a, R.id.drawer_review);
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        click(a, R.id.drawer_privacy_policy);
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void startTimeF9SetsRoundAndLabel() {
        // Index 0 of the start time is the front nine. Setting 7:45 there must leave the back
        // nine's hour at 0 and its label empty.
        ActivityMain a = StartTest.start();
        click(a, R.id.drawer_start_time);
        click(a, R.id.drawer_start_time_f9);
        DialogFragmentTime time = child(menu(a), DialogFragmentTime.class);
        assertNotNull(time);
        Dialog d = dialog(time);
        TimePicker tp = d.findViewById(R.id.timValue);
        tp.setHour(7);
        tp.setMinute(45);
        d.findViewById(R.id.btnOk).performClick();
        ShadowLooper.idleMainLooper();

        ApplicationGolfine g = (ApplicationGolfine) a.getApplication();
        assertEquals(7, g.getRoundData().getCCData().getStarTimeHour(0));
        assertEquals(45, g.getRoundData().getCCData().getStarTimeMinute(0));
        assertEquals(0, g.getRoundData().getCCData().getStarTimeHour(1));
        String label = text(a.getWindow().getDecorView(), R.id.start_time_text_f9);
        assertTrue(label, label.contains("7:45"));
        assertEquals("", text(a.getWindow().getDecorView(), R.id.start_time_text_b9));
    }

    // ---------------------------------------------------------------- search and download

    @Test
    public void searchByNameListsClubsAndDownloadFillsBookAndCard() throws Exception {
        // The search for "Club" must list exactly these two clubs from the server's course file,
        // in this order.
        connectTo(true);
        ActivityMain a = StartTest.start();
        ActivitySearchClub s = searchByName(a, "Club");
        List<String> clubs = listed(s);
        assertEquals(List.of("Maple Ridge Golf Club", "Cedar Valley Country Club"), clubs);

        // pick Maple Ridge → course dialog → OK (front North/Blue, back South/Blue)
        RecyclerView rv = s.getWindow().getDecorView().findViewById(R.id.rvCC);
        // The download icon on the first row opens the course dialog as a child of the fragment in
        // R.id.container.
        rv.getChildAt(0).findViewById(R.id.imgDownload).performClick();
        ShadowLooper.idleMainLooper();
        Fragment list = s.getSupportFragmentManager().findFragmentById(R.id.container);
        DialogFragmentSearchCourse course = child(list, DialogFragmentSearchCourse.class);
        assertNotNull(course);
        Dialog d = dialog(course);
        // OK is pressed only once the course lists have loaded and the back-nine spinner has moved
        // to position 1.
        StartTest.waitFor(() -> d.findViewById(R.id.linWait).getVisibility() != View.VISIBLE
                && ((Spinner) d.findViewById(R.id.spnCourseB9)).getSelectedItemPosition() == 1);
        d.findViewById(R.id.btnOk).performClick();
        StartTest.waitFor(s::isFinishing);

        assertEquals(List.of("Maple Ridge Golf Club,390-0101,0263550101"),
                rows(a, "SELECT CLUB_NAME, ZIP_CODE, PHONE_NO FROM SCORE_BOOK WHERE BOOK_NO=0"));
        // HALF_DATA numbers NINE from 0, and the back nine starts at hole 10.
        assertEquals(List.of("0,North,Blue,1", "1,South,Blue,10"),
                rows(a, "SELECT NINE, COURSE_NAME, USE_TEE_NAME, START_HOLE_NO FROM HALF_DATA WHERE BOOK_NO=0 ORDER BY NINE"));
        List<String> holes = rows(a, "SELECT NINE, HOLE_ORDER, PAR, YRD, HDCP FROM HOLE_DATA WHERE BOOK_NO=0 ORDER BY NINE, HOLE_ORDER");
        // 18 holes, nine for each half. The first hole's 414 yards is also what the card must
        // show.
        assertEquals(18, holes.size());
        assertEquals("1,1,4,414,3", holes.get(0)); // NINE and HOLE_ORDER count from 1 here
        assertEquals("2,9,4,349,8", holes.get(17));

        // the card shows the downloaded course
        assertTrue(courseNames(a), courseNames(a).startsWith("North|South|"));
        assertEquals("414", text(a.getWindow().getDecorView(), R.id.holeYard));
    }

    @Test
    public void japaneseNameSearchMatchesAHiraganaQueryToKatakana() throws Exception {
        // A one-line tab-separated course file whose club name is written in katakana.
        courses = Files.createTempFile("courses", ".txt");
        Files.writeString(courses, "club\t2001\tメープルヒルズ\t100-0001\tA\t0300000001\t35.0\t139.0\n");
        connectTo(true);
        Locale def = Locale.getDefault();
        // The default locale is changed for this test only and restored in finally, so later tests
        // are unaffected.
        Locale.setDefault(Locale.JAPAN);
        try {
            // めーぷる → ﾒｰﾌﾟﾙ on the search screen → メープル to the server
            assertEquals(List.of("メープルヒルズ"), listed(searchByName(StartTest.start(), "めーぷる")));
        } finally {
            Locale.setDefault(def);
        }
    }

    @Test
    public void searchWithServerDownShowsErrorAndKeepsCard() throws Exception {
        // The URL points at a closed port, so the search request fails.
        connectTo(false);
        ActivityMain a = StartTest.start();
        String namesBefore = courseNames(a);
        List<String> bookBefore = rows(a, "SELECT CLUB_NAME FROM SCORE_BOOK WHERE BOOK_NO=0");

        ActivitySearchClub s = searchByName(a, "Club");
        String msg = text(s.getWindow().getDecorView(), R.id.txtMessage);
        // The message must be neither empty nor the not-found text. The list stays empty, the
        // search screen stays open, and the main card and book 0 are left as they were.
        assertFalse(msg.isEmpty());
        assertFalse(msg.equals(s.getString(R.string.msg_not_found)));
        assertTrue(listed(s).isEmpty());
        assertFalse(s.isFinishing());
        assertEquals(namesBefore, courseNames(a));
        assertEquals(bookBefore, rows(a, "SELECT CLUB_NAME FROM SCORE_BOOK WHERE BOOK_NO=0"));
    }

    @Test
    public void locationSearchSendsLatLonAndListsNearestFirst() throws Exception {
        connectTo(true);
        Locale def = Locale.getDefault();
        // The app is given location permission and a simulated fix at 35.3, 139.3 after position 4
        // is chosen, so the dialog has a position to send.
        Locale.setDefault(Locale.GERMANY); // a decimal-comma locale must still send "lat,lon" with dots
        try {
            shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            ActivityMain a = StartTest.start();
            click(a, R.id.drawer_search_course);
            Dialog d = dialog(child(menu(a), DialogFragmentSearch.class));
            ((Spinner) d.findViewById(R.id.spnSearchType)).setSelection(4); // current location
            ShadowLooper.idleMainLooper();
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(35.3);
            here.setLongitude(139.3);
            shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            ShadowLooper.idleMainLooper();

            ActivitySearchClub s = submit(a, d, 4);
            // The search word is latitude and longitude with six decimals each, joined by a comma.
            assertEquals("35.300000,139.300000", s.getIntent().getStringExtra(ActivityMain.SEARCH_WORD));
            // The four clubs must come back ordered by distance from 35.3, 139.3.
            assertEquals(List.of("Sandpiper Links", "Maple Ridge Golf Club", "Cedar Valley Country Club", "Heron Lake Golf Resort"), listed(s));
        } finally {
            Locale.setDefault(def);
        }
    }

    // ---------------------------------------------------------------- start-up

    @Test
    public void installedOldPackageGetsImportOffer() throws Exception {
        // Installs the older package with a launcher activity. The intent filter lets a query for
        // its MAIN/LAUNCHER activity resolve.
        String old = app().getString(R.string.old_package_free);
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = old;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = old;
        pm.installPackage(info);
        ComponentName launcher = new ComponentName(old, old + ".ActivityMain");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);

        ActivityMain a = StartTest.start();
        Fragment main = a.getSupportFragmentManager().findFragmentByTag(FragmentMain.class.getName());
        // The offer is shown by a message box that the main fragment opens in its child manager,
        // possibly after start returns, so the test polls for it.
        StartTest.waitFor(() -> child(main, DialogFragmentMessageBox.class) != null);
        Dialog box = dialog(child(main, DialogFragmentMessageBox.class));
        assertEquals(a.getString(R.string.msg_installed_old_application), text(box.getWindow().getDecorView(), R.id.txtTitle));

        // OK hands over to the old app for the export and closes this one
        box.findViewById(R.id.btnOk).performClick();
        ShadowLooper.idleMainLooper();
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(old, it.getComponent().getPackageName());
        // The older package's component is started with DatabaseMigration 5 and this package's
        // name, and this screen finishes.
        assertEquals(5, it.getIntExtra("DatabaseMigration", -1));
        assertEquals(a.getPackageName(), it.getStringExtra("NewPackageName"));
        assertTrue(a.isFinishing());
    }
}
