/*
 * Robolectric tests that drive the settings screen, the file browser and the background service
 * through database backup, restore, move, reset, schema upgrade and the maintenance buttons. Each
 * test clicks views and drains the main looper so posted work finishes before it asserts. Services
 * the app starts are taken from the shadow application and run by hand until they stop themselves.
 * Results are checked by opening the SQLite file directly, apart from the app's own connection. A
 * hand-built version-103 database exercises the upgrade path, and service preference flags
 * simulate an upgrade fill that was cut off.
 */
package com.fenvelor.golttonaF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.android.golttona.ActivityMain;
import com.fenvelor.android.golttona.DialogFragmentConvertWait;
import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.android.golttona.ServiceGolttona;
import com.fenvelor.android.golttona.engin.Golfine;
import com.fenvelor.android.golttona.engin.download_data.ServerData;
import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.database.sql.DBFileManager;
import com.fenvelor.android.golttona.select_file.ActivitySelectFile;
import com.fenvelor.android.golttona.select_file.DialogFragmentEditFileName;
import com.fenvelor.android.golttona.setting.ActivitySettingMain;
import com.fenvelor.android.golttona.setting.DialogFragmentWait;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Settings: app version, DB backup / restore / move / reset, the file browser, the upgrade service. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The Robolectric application. It is fetched again in every setUp and cast to
     * ApplicationGolfine to reach the engine.
     */
    private Application app;

    /**
     * Runs before every test. StartTest.resetStatics comes first, so the application and its
     * engine are read only after that reset.
     */
    @Before
    public void setUp() throws Exception {
        StartTest.resetStatics();
        app = RuntimeEnvironment.getApplication();
        // The DB buttons need the storage permission: granted as the user would.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs after every test, including one that failed, so a Snackbar left on screen cannot delay
     * the next test's Snackbar.
     */
    @After
    public void tearDown() {
        snackbarRunsOut();   // the manager outlives the test: the next test's Snackbar shows at once
    }

    // ---------------------------------------------------------------- helpers

    private Golfine golfine() {
        // Scores written here and screens built later share this one engine, because it hangs off
        // the single application object.
        return ((ApplicationGolfine) app).getGolfine();
    }

    /**
     * setup() takes the activity through create, start and resume, and the idle then runs whatever
     * was posted meanwhile. Each call builds a new activity, so its views reflect the engine state
     * at that moment. A test that changes tee names between calls relies on this.
     */
    private static ActivitySettingMain settings() {
        ActivitySettingMain s = Robolectric.buildActivity(ActivitySettingMain.class).setup().get();
        ShadowLooper.idleMainLooper();
        return s;
    }

    /**
     * After the click, the main looper is drained so handlers, dialogs and service starts posted
     * by the click have happened before the next assertion. An unknown id throws
     * NullPointerException.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the service the app has just started (Robolectric does not run started services) until it stops itself. */
    private ServiceGolttona runService(int action) throws InterruptedException {
        // getNextStartedService removes the intent from the shadow's queue, so each call consumes
        // one start. A second start queued by the first service is left for the next call. The
        // ACTION extra defaults to 0 here, so an intent without it fails the check.
        Intent i = shadowOf(app).getNextStartedService();
        assertNotNull("no service started", i);
        assertEquals(action, i.getIntExtra(ServiceGolttona.ACTION, 0));
        // Flags 0 and start id 1 stand in for a normal start. The service then works on its own
        // thread until it calls stopSelf.
        ServiceController<ServiceGolttona> c = Robolectric.buildService(ServiceGolttona.class, i).create().startCommand(0, 1);
        StartTest.waitFor(() -> shadowOf(c.get()).isStoppedBySelf());
        // The final idle delivers what the service posted back to the UI, such as the Snackbar,
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    /**
     * Lets the shown Snackbar time out. The manager queues a new one behind a shown one and holds
     * the queued one only weakly, so a garbage collection while it waits loses it.
     */
    private static void snackbarRunsOut() {
        // Advances the main looper clock by four seconds and runs every message that falls due in
        // that span, including the timeout that dismisses a shown Snackbar.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    }

    /** The text of the Snackbar shown on the activity, or null. */
    private static String snackbar(Activity a) {
        // Looks for views with the Material snackbar text id anywhere under the decor view and
        // uses the last match in the list, or returns null when there is none.
        List<TextView> t = StartTest.all(a.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return t.isEmpty() ? null : t.get(t.size() - 1).getText().toString();
    }

    /**
     * Depth-first search. A fragment that matches is returned before its own child fragments are
     * searched, and null means no fragment of that class exists at any depth.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T c = find(f.getChildFragmentManager(), cls);
            if (c != null) return c;
        }
        return null;
    }

    /** Starts the file browser the settings screen has just asked for. */
    private static ActivitySelectFile browser(Activity from) {
        // Pops the activity intent the settings screen queued and builds the browser from that
        // same intent, so whatever extras it carries reach the browser. With no intent queued,
        // this throws NullPointerException.
        Intent it = shadowOf(from).getNextStartedActivity();
        assertEquals(ActivitySelectFile.class.getName(), it.getComponent().getClassName());
        ActivitySelectFile b = Robolectric.buildActivity(ActivitySelectFile.class, it).setup().get();
        ShadowLooper.idleMainLooper();
        return b;
    }

    private static int queryInt(File db, String sql) {
        // Opens the file with its own read-only connection, so the value is what is committed on
        // disk, not what the engine holds in memory.
        SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = d.rawQuery(sql, null)) {
            // Fails with the SQL text as its message when there is no row. Otherwise column 0 of
            // the first row is returned.
            assertTrue(sql, c.moveToFirst());
            return c.getInt(0);
        } finally {
            d.close();
        }
    }

    /** Settings with both tees named "SECRET_TEE_NAME": the maintenance section shows. */
    private ActivitySettingMain secretSettings() {
        // Both tee slots must carry the name. The first test shows that setting slot 0 alone
        // leaves the maintenance section hidden.
        golfine().getRoundData().getCCData().setUseTeeName(0, "SECRET_TEE_NAME");
        golfine().getRoundData().getCCData().setUseTeeName(1, "SECRET_TEE_NAME");
        return settings();
    }

    /**
     * Same as queryInt, but reads column 0 as a string.
     */
    private static String queryStr(File db, String sql) {
        SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = d.rawQuery(sql, null)) {
            assertTrue(sql, c.moveToFirst());
            return c.getString(0);
        } finally {
            d.close();
        }
    }

    private static void exec(File db, String sql, Object... args) {
        // Opens a read-write connection for this one statement and closes it afterwards, so a loop
        // of calls opens the file once per row.
        SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        try {
            d.execSQL(sql, args);
        } finally {
            d.close();
        }
    }

    /**
     * Tests write this cell through setScore(0, 0, 0, n) and read n back here. So the engine's
     * zero-based indexes land on NINE=1 and HOLE_ORDER=1 in the table.
     */
    private static final String SCORE_1 = "SELECT SCORE FROM SCORE_DATA WHERE BOOK_NO=0 AND PLAYER_ID=0 AND NINE=1 AND HOLE_ORDER=1";

    /** Settings → backup → the service's Action 1. */
    private void backup(ActivitySettingMain s) throws InterruptedException {
        // The wait dialog must already be up when the click returns, before the service runs.
        click(s, R.id.linBackup);
        assertNotNull(find(s.getSupportFragmentManager(), DialogFragmentWait.class));
        runService(1);
    }

    /** Settings → move → the browser at the app's files dir → "save here" → Action 2. */
    private File move(ActivitySettingMain s) throws InterruptedException {
        // The browser has to be built from the intent the click queued. Its "save here" button
        // then starts Action 2 and finishes the browser.
        click(s, R.id.linMove);
        ActivitySelectFile b = browser(s);
        click(b, R.id.btnSaveHare);
        runService(2);
        assertTrue(b.isFinishing());
        // The location the test expects the database to move to, derived from the external files
        // dir, not read from the app.
        return new File(app.getExternalFilesDir(null), "Golttona.db");
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void settingsShowVersionDbAndMaintenanceOnlyForSecretTees() throws Exception {
        ActivitySettingMain s = settings();
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        // StartTest.all returns every view with this id, the container and then the label, so
        // index 1 is the label.
        List<View> version = StartTest.all(s.getWindow().getDecorView(), R.id.linAppVersion);   // the container and the label
        assertEquals(s.getString(R.string.version) + " " + versionName, ((TextView) version.get(1)).getText().toString());
        assertTrue(text(s.getWindow().getDecorView(), R.id.txtDbFile).contains(app.getDatabasePath("Golttona.db").getPath()));
        assertTrue(text(s.getWindow().getDecorView(), R.id.txtBackupDir).contains(DBFileManager.getBackupFilePath(app)));
        // No backup has been made yet, so the last-backup line shows the not-found message.
        assertEquals(s.getString(R.string.msg_not_found_backup_file), text(s.getWindow().getDecorView(), R.id.txtLastBackup));
        assertEquals(View.GONE, s.findViewById(R.id.linSettingSecret).getVisibility());

        // Only one tee slot is set here. A new settings screen still hides the section, because
        // visibility is decided when the screen is built.
        golfine().getRoundData().getCCData().setUseTeeName(0, "SECRET_TEE_NAME");
        assertEquals(View.GONE, settings().findViewById(R.id.linSettingSecret).getVisibility());

        golfine().getRoundData().getCCData().setUseTeeName(1, "SECRET_TEE_NAME");
        ActivitySettingMain secret = settings();
        assertEquals(View.VISIBLE, secret.findViewById(R.id.linSettingSecret).getVisibility());
        // 112 is the version code the maintenance section is expected to show.
        assertTrue(text(secret.getWindow().getDecorView(), R.id.txtVersionCode).endsWith("112"));
    }

    @Test
    public void backupWritesCopyThatOpensAsGolttonaDb() throws Exception {
        // Score 5 goes into the live database before the backup, so the copy can be told apart
        // from an empty database.
        golfine().setScore(0, 0, 0, 5);
        ActivitySettingMain s = settings();
        backup(s);

        File copy = new File(DBFileManager.getBackupFilePath(app));
        assertTrue(copy.exists());
        assertEquals(5, queryInt(copy, SCORE_1));
        assertEquals(s.getString(R.string.msg_backuped), snackbar(s));
        assertTrue(text(s.getWindow().getDecorView(), R.id.txtLastBackup)
                .startsWith(s.getString(R.string.last_modified).split("%")[0]));
    }

    @Test
    public void restoreBringsOldRowsBackAndCardRedraws() throws Exception {
        // The main screen is set up before the settings screen so it stays behind it and can
        // receive the redraw message after the restore.
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class).setup();
        golfine().setScore(0, 0, 0, 5);
        main.pause();   // the main screen saves the card as it goes behind the settings
        ActivitySettingMain s = settings();
        backup(s);
        snackbarRunsOut();   // the restore's Snackbar is not queued behind the backup's
        // The live score becomes 7 while the backup holds 5, so only a real restore can bring 5
        // back.
        golfine().setScore(0, 0, 0, 7);
        ApplicationGolfine.sendMessage(9910, null);   // the card shows the change
        ShadowLooper.idleMainLooper();
        // Confirms that 7 reached the file before the restore. Without this, a restore that did
        // nothing could still pass.
        assertEquals(7, queryInt(app.getDatabasePath("Golttona.db"), SCORE_1));
        List<OutlineTextView> cells = StartTest.all(main.get().getWindow().getDecorView(), R.id.score_value);
        assertEquals("7", String.valueOf(cells.get(0).getText()));

        // Restore starts Action 3. Afterwards the file, the in-memory engine and the card behind
        // all show the backup's 5.
        click(s, R.id.linRestore);
        runService(3);
        assertEquals(5, queryInt(app.getDatabasePath("Golttona.db"), SCORE_1));
        assertEquals(5, golfine().getScore(0, 0, 0));
        assertEquals(s.getString(R.string.msg_restored), snackbar(s));
        // 9910 redraws the card behind: the first score cell shows the restored score
        cells = StartTest.all(main.get().getWindow().getDecorView(), R.id.score_value);
        assertEquals("5", String.valueOf(cells.get(0).getText()));
    }

    @Test
    public void moveMakesAppUseTheChosenFile() throws Exception {
        golfine().setScore(0, 0, 0, 5);
        ActivitySettingMain s = settings();
        // move() ends with the browser finished and the service stopped, so the checks below see
        // the final state.
        File target = move(s);
        File old = app.getDatabasePath("Golttona.db");

        assertTrue(target.exists());
        // The database is moved, not copied: the default file no longer exists.
        assertFalse(old.exists());
        // The "DatabaseDir" key in the "Golttona" prefs holds the full path of the new file, not
        // just its folder.
        assertEquals(target.getPath(), app.getSharedPreferences("Golttona", Context.MODE_PRIVATE).getString("DatabaseDir", ""));
        assertTrue(text(s.getWindow().getDecorView(), R.id.txtDbFile).contains(target.getPath()));
        assertEquals(5, queryInt(target, SCORE_1));

        // a score entered after the move lands in the new file
        golfine().setScore(0, 0, 0, 6);
        // Reading 6 from the target while the old file is still absent shows the engine now writes
        // to the moved file.
        assertEquals(6, queryInt(target, SCORE_1));
        assertFalse(old.exists());
    }

    @Test
    public void resetReturnsToTheDefaultFile() throws Exception {
        ActivitySettingMain s = settings();
        // Reset when the database is already at the default path shows a message and starts no
        // service, as the null check below confirms.
        click(s, R.id.linReset);   // already at the default: refused
        assertEquals(s.getString(R.string.msg_already_init), snackbar(s));
        assertEquals(null, shadowOf(app).getNextStartedService());

        // After a move, score 4 is written to the moved file. Reset then runs the same Action 2 as
        // a move, back to the default path.
        File moved = move(s);
        golfine().setScore(0, 0, 0, 4);
        click(s, R.id.linReset);
        runService(2);

        File def = app.getDatabasePath("Golttona.db");
        assertTrue(GolttonaDBEngin.isDefaultDBFile(app));
        assertEquals(def.getPath(), GolttonaDBEngin.getDBFile(app).getPath());
        // Reset removes the moved file instead of leaving a second copy behind.
        assertFalse(moved.exists());
        assertEquals(4, queryInt(def, SCORE_1));
        assertTrue(text(s.getWindow().getDecorView(), R.id.txtDbFile).contains(def.getPath()));
    }

    @Test
    public void fileBrowserListsCreatesFolderAndSelects() throws Exception {
        // "b_sub" sorts after "a.db" by name, yet it is expected first, so the order proves
        // folders are listed before files and not sorted alphabetically.
        File dir = new File(DBFileManager.getBackupDir(app));
        assertTrue(new File(dir, "b_sub").mkdirs());
        assertTrue(new File(dir, "a.db").createNewFile());
        ActivitySettingMain s = settings();
        click(s, R.id.linChangeDir);
        ActivitySelectFile b = browser(s);
        RecyclerView rv = b.findViewById(R.id.rvFile);
        // The RecyclerView has no child rows until it is measured and laid out. An exact 480 by
        // 1600 gives room for every row in this small list.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        // folders first, then files
        assertEquals("b_sub", text(rv.getChildAt(0), R.id.txtTitle));
        assertEquals("a.db", text(rv.getChildAt(1), R.id.txtTitle));

        // new folder
        click(b, R.id.btnAddFolder);
        // The new-folder button shows the name dialog as a fragment, found through the browser's
        // fragment manager.
        DialogFragment d = find(b.getSupportFragmentManager(), DialogFragmentEditFileName.class);
        ((EditText) d.getDialog().findViewById(R.id.edtValue)).setText("c_new");
        d.getDialog().findViewById(R.id.btnOk).performClick();
        ShadowLooper.idleMainLooper();
        File created = new File(dir, "c_new");
        assertTrue(created.isDirectory());
        // Three items: b_sub, c_new and a.db. The list is refreshed after the folder is created.
        assertEquals(3, rv.getAdapter().getItemCount());

        // into the new folder, then "set here"
        rv.layout(0, 0, 480, 1600);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (text(rv.getChildAt(i), R.id.txtTitle).equals("c_new")) rv.getChildAt(i).findViewById(R.id.linRow).performClick();
        ShadowLooper.idleMainLooper();
        // The subtitle shows the directory the browser is now in.
        assertEquals(created.getPath(), text(b.getWindow().getDecorView(), R.id.txtSubTitle));
        click(b, R.id.btnSaveHare);
        assertTrue(b.isFinishing());
        // "Save here" changes only the backup folder. The backup file name stays
        // Golttona_backup.db, and the settings line shows the new full path.
        assertEquals(created.getPath(), DBFileManager.getBackupDir(app));
        assertEquals("Golttona_backup.db", DBFileManager.getBackupFile(app));
        assertTrue(text(s.getWindow().getDecorView(), R.id.txtBackupDir).contains(new File(created, "Golttona_backup.db").getPath()));
    }

    @Test
    public void oldVersionDbIsUpgradedAndFilledByTheService() throws Exception {
        // a version-103 backup, restored: the app opens it, upgrades it and starts Action 999
        makeVersion103(new File(DBFileManager.getBackupFilePath(app)));
        ActivitySettingMain s = settings();
        click(s, R.id.linRestore);
        runService(3);
        // The restore queued Action 999 after opening the old file, and this second call runs that
        // queued start.
        ServiceGolttona svc = runService(999);
        assertFalse(ServiceGolttona.isRunning(svc));

        File db = app.getDatabasePath("Golttona.db");
        // The checks below follow from makeVersion103's rows. Shot 1 used "Club3" (4 minus 1), and
        // the gear named Club3 has SEQ_NO 3, so SHOT_CLUB_NO becomes 3. The two books each give
        // one half row per nine.
        assertEquals(112, queryInt(db, "PRAGMA user_version"));
        // 104: recovery and fairway-keep rates of each player
        assertTrue(queryInt(db, "SELECT count(*) FROM ROUND_SUMMARY WHERE BOOK_NO=1 AND SUMMARY_ID IN (5,6)") > 0);
        // 110: the shot's club number from its club name
        assertEquals(3, queryInt(db, "SELECT SHOT_CLUB_NO FROM SCORE_DETAIL WHERE BOOK_NO=1 AND PLAYER_ID=0 AND SHOT_NO=1"));
        // 111/112: halves and players split out of SCORE_BOOK, the back nine renumbered
        assertEquals(2, queryInt(db, "SELECT count(*) FROM HALF_DATA WHERE BOOK_NO=1"));
        // In version 103, player 0 scored 6 only on hole 10. Here that 6 appears at NINE=2 and
        // HOLE_ORDER=1, the first hole of the back nine.
        assertEquals(6, queryInt(db, "SELECT SCORE FROM SCORE_DATA WHERE BOOK_NO=1 AND PLAYER_ID=0 AND NINE=2 AND HOLE_ORDER=1"));
        // The engine reloads from the upgraded file, so the club name comes from the old
        // SCORE_BOOK row.
        assertEquals("Old Club", golfine().getRoundData().getCCData().getCCName());
    }

    @Test
    public void maintenanceButtonsChangeTheData() throws Exception {
        File db = app.getDatabasePath("Golttona.db");
        golfine().getRoundData().getPlayerData(0).setName("Player A");
        golfine().getRoundData().getCCData().setCCName("Some Club");
        // The result is asserted to be 1. The later PLAYER_DATA and SCORE_BOOK queries read
        // BOOK_NO=1.
        assertEquals(1, golfine().saveToMilatia());
        ActivitySettingMain s = secretSettings();

        // debug flag: the server calls go to the debug CGI
        List<String> paths = new ArrayList<>();
        // Port 0 lets the system pick a free loopback port. The handler records each request path
        // and answers 404 with no body, since only the path is checked.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> { paths.add(ex.getRequestURI().getPath()); ex.sendResponseHeaders(404, -1); ex.close(); });
        server.start();
        try {
            // commit() writes synchronously, so ConnectURL points at the local server before the
            // debug click and the search that follow.
            app.getSharedPreferences("Golttona", Context.MODE_PRIVATE).edit()
                    .putString("ConnectURL", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
            click(s, R.id.chkDebug);
            assertTrue(app.getSharedPreferences("Golttona", Context.MODE_PRIVATE).getBoolean("Debug", false));
            new ServerData(app).searchCC(4, "x", 1, 10);
            // Exactly one request, to the debug path, is expected from the search with the debug
            // flag on.
            assertEquals(List.of("/golfine/cgi/android203d.cgi"), paths);
        } finally {
            // Stopping in finally frees the port and thread even when an assertion above fails.
            server.stop(0);
        }

        // test data: names from the JP list, then the US names and clubs
        String player = "SELECT PLAYER_NAME FROM PLAYER_DATA WHERE BOOK_NO=1 AND PLAYER_ID=0";
        click(s, R.id.btnMakeDataJp);
        // The chosen name is not fixed, so membership in the resource arrays is all that can be
        // checked, first for JP names and then for US names and clubs.
        assertTrue(Arrays.asList(s.getResources().getStringArray(R.array.namesJa)).contains(queryStr(db, player)));
        click(s, R.id.btnMakeDataUs);
        assertTrue(Arrays.asList(s.getResources().getStringArray(R.array.namesUs)).contains(queryStr(db, player)));
        assertTrue(Arrays.asList(s.getResources().getStringArray(R.array.clubsUs))
                .contains(queryStr(db, "SELECT CLUB_NAME FROM SCORE_BOOK WHERE BOOK_NO=1")));

        // bulk data: books 2..4 copied from book 1 appear in the score book
        ((EditText) s.findViewById(R.id.edtFrom)).setText("1");
        ((EditText) s.findViewById(R.id.edtTo)).setText("4");
        // The bulk job runs off the main thread. The test treats the requested orientation reading
        // SCREEN_ORIENTATION_UNSPECIFIED as the sign it ended, and then expects four books.
        click(s, R.id.btnBigData);
        StartTest.waitFor(() -> s.getRequestedOrientation() == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        assertEquals(4, golfine().getBookDataCount());

        // init gears: an added gear is gone, the initial set is back
        String gears = "SELECT count(*) FROM GOLF_GEAR";
        // Counted before any gear is added, so both the init and the cleanup can be compared
        // against it.
        int initial = queryInt(db, gears);
        golfine().addGolfGear(1, "Extra Wood", 15, 0, "", true);
        click(s, R.id.btnInitGolfGear);
        assertEquals(initial, queryInt(db, gears));
        assertEquals(0, queryInt(db, "SELECT count(*) FROM GOLF_GEAR WHERE CLUB_NAME='Extra Wood'"));

        // cleanup: a deleted gear no shot uses is removed for good
        golfine().addGolfGear(1, "Old Driver", 10, 0, "", true);
        // deleteGolfGear takes the row's SEQ_NO, so it is looked up by name first. The count
        // returning to the initial value after the clean shows the deleted row stayed in the table
        // until then.
        int seq = queryInt(db, "SELECT SEQ_NO FROM GOLF_GEAR WHERE CLUB_NAME='Old Driver'");
        golfine().deleteGolfGear(seq);
        click(s, R.id.btnClean);
        assertEquals(0, queryInt(db, "SELECT count(*) FROM GOLF_GEAR WHERE CLUB_NAME='Old Driver'"));
        assertEquals(initial, queryInt(db, gears));

        // clear score detail: no shot rows left in any book
        SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        d.execSQL("PRAGMA auto_vacuum=NONE");   // the file keeps its free pages, for the vacuum below
        d.execSQL("VACUUM");
        d.close();
        // 300 rows with long memos, alternating between books 0 and 1 through i % 2, fill enough
        // pages that clearing them leaves free pages behind.
        for (int i = 1; i <= 300; i++)
            exec(db, "INSERT INTO SCORE_DETAIL (BOOK_NO, PLAYER_ID, NINE, HOLE_ORDER, SHOT_NO, SHOT_CLUB_NO, MEMO) VALUES (?, 0, 1, 0, ?, 1, ?)",
                    i % 2, i, "a long memo for the shot so that the rows fill pages of the file " + i);
        click(s, R.id.btnClearScoreDetail);
        assertEquals(0, queryInt(db, "SELECT count(*) FROM SCORE_DETAIL"));
        // The info text is refreshed after the clear and shows a zero count for the table.
        assertTrue(text(s.getWindow().getDecorView(), R.id.txtDatabaseInfomation).contains("SCORE_DETAIL [0]"));

        // vacuum: the pages the cleared rows left are given back
        assertTrue(queryInt(db, "PRAGMA freelist_count") > 0);
        click(s, R.id.btnVacuum);
        assertEquals(0, queryInt(db, "PRAGMA freelist_count"));
    }

    @Test
    public void maintenanceInfoLinesShowValues() throws Exception {
        File db = app.getDatabasePath("Golttona.db");
        View v = secretSettings().getWindow().getDecorView();
        // Each info line is matched by pattern, because screen size, dp and SQLite version depend
        // on the test environment.
        assertTrue(text(v, R.id.txtInformation).matches("\\d+ x \\d+"));
        assertTrue(text(v, R.id.txtDp).matches("smallestScreenWidthDp : \\d+"));
        assertEquals("VersionCode : 112", text(v, R.id.txtVersionCode));
        assertTrue(text(v, R.id.txtSqliteVersion), text(v, R.id.txtSqliteVersion).matches("SqliteVersion : 3\\.\\d+\\.\\d+"));
        String info = text(v, R.id.txtDatabaseInfomation);
        // The file length is read from disk when the assertion runs, so it must match what the
        // screen computed when it was built.
        assertTrue(info, info.startsWith("Length : " + db.length() + "\nVersion : 112\n"));
        assertTrue(info, info.contains("SCORE_BOOK [" + queryInt(db, "SELECT count(*) FROM SCORE_BOOK") + "]\n"));
        assertTrue(info, info.contains("GOLF_GEAR [" + queryInt(db, "SELECT count(*) FROM GOLF_GEAR") + "]\n"));
    }

    /** An upgrade whose fill (Action 999) was cut off: the DB is upgraded, the flags stay in the prefs. */
    private void interruptUpgradeFill() throws Exception {
        // The restore leaves an Action 999 start queued, but it is taken from the queue here and
        // never run, as if the process had died first.
        makeVersion103(new File(DBFileManager.getBackupFilePath(app)));
        ActivitySettingMain s = settings();
        click(s, R.id.linRestore);
        runService(3);
        Intent cut = shadowOf(app).getNextStartedService();
        // The ServiceGolttona prefs receive the pending action and the three upgrade flags copied
        // from the cut intent, each defaulting to false, as a service would have saved them before
        // it was stopped.
        SharedPreferences.Editor e = app.getSharedPreferences("ServiceGolttona", Context.MODE_PRIVATE).edit();
        e.putInt(ServiceGolttona.ADD_ROUND_SUMMARY, 999);
        for (int v : new int[]{104, 110, 112}) e.putBoolean("Update" + v, cut.getBooleanExtra("Update" + v, false));
        e.commit();
        // Clearing the running counter makes the next start behave as if in a new process that has
        // no service running.
        ServiceGolttona.iRunning = 0;   // a new process
    }

    /**
     * Counts the recovery and fairway-keep rows the fill adds, so it reads zero until Action 999
     * has run.
     */
    private static final String FILL_RATES = "SELECT count(*) FROM ROUND_SUMMARY WHERE BOOK_NO=1 AND SUMMARY_ID IN (5,6)";

    @Test
    public void interruptedUpgradeFillResumesWhenTheAppStartsAgain() throws Exception {
        interruptUpgradeFill();
        File db = app.getDatabasePath("Golttona.db");
        // Proves the fill really is pending before the resume is tested.
        assertEquals(0, queryInt(db, FILL_RATES));

        // Starting the main screen finds the pending fill in the prefs, shows the convert wait
        // dialog and queues Action 999.
        ActivityMain main = StartTest.start();
        assertNotNull(find(main.getSupportFragmentManager(), DialogFragmentConvertWait.class));
        runService(999);
        assertFalse(ServiceGolttona.isRunning(app));
        assertTrue(queryInt(db, FILL_RATES) > 0);
        assertEquals(3, queryInt(db, "SELECT SHOT_CLUB_NO FROM SCORE_DETAIL WHERE BOOK_NO=1 AND PLAYER_ID=0 AND SHOT_NO=1"));
        // The dialog is gone once the service has stopped.
        assertNull(find(main.getSupportFragmentManager(), DialogFragmentConvertWait.class));
    }

    @Test
    public void interruptedUpgradeFillResumesWhenTheSystemRestartsTheService() throws Exception {
        interruptUpgradeFill();
        // the system brings a sticky service back without an intent
        ServiceGolttona svc = Robolectric.buildService(ServiceGolttona.class).create().get();
        svc.onStartCommand(null, 0, 1);
        StartTest.waitFor(() -> shadowOf(svc).isStoppedBySelf());
        assertFalse(ServiceGolttona.isRunning(app));
        assertTrue(queryInt(app.getDatabasePath("Golttona.db"), FILL_RATES) > 0);
    }

    /** Writes a database with the tables and columns version 103 had (see TableUpdater). */
    private static void makeVersion103(File f) {
        // The backup folder may not exist yet in a fresh test environment.
        f.getParentFile().mkdirs();
        SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(f, null);
        d.execSQL("CREATE TABLE SCORE_BOOK (BOOK_NO INTEGER, PLAY_YEAR INTEGER, PLAY_MONTH INTEGER, PLAY_DAY INTEGER, CLUB_NAME TEXT(255),"
                + " ADDRESS TEXT(255), ZIP_CODE TEXT(255), PHONE_NO TEXT(255), COMPE_NAME TEXT(255), MEMO TEXT(255),"
                + " CONDITION_01 INTEGER, CONDITION_02 INTEGER, CONDITION_03 INTEGER, CONDITION_04 INTEGER, CONDITION_05 INTEGER,"
                + " CONDITION_06 INTEGER, CONDITION_07 INTEGER, CONDITION_08 INTEGER, CONDITION_09 INTEGER, CONDITION_10 INTEGER,"
                + " HANDYCAP_SYSTEM INTEGER, MAX_HANDYCAP INTEGER, HANDYCAP_CUT INTEGER, NEGATIVE_HANDYCAP INTEGER,"
                + " USE_TEE_NAME_F9 TEXT(255), COURSE_NAME_F9 TEXT(255), START_HOLE_NO_F9 INTEGER, START_HOUR_F9 INTEGER, START_MINUTE_F9 INTEGER,"
                + " USE_TEE_NAME_B9 TEXT(255), COURSE_NAME_B9 TEXT(255), START_HOLE_NO_B9 INTEGER, START_HOUR_B9 INTEGER, START_MINUTE_B9 INTEGER,"
                + " PLAYER_NAME_1 TEXT(255), PLAYER_HDCP_1 REAL, PLAYER_NAME_2 TEXT(255), PLAYER_HDCP_2 REAL,"
                + " PLAYER_NAME_3 TEXT(255), PLAYER_HDCP_3 REAL, PLAYER_NAME_4 TEXT(255), PLAYER_HDCP_4 REAL)");
        d.execSQL("CREATE TABLE HOLE_DATA (BOOK_NO INTEGER, HOLE_ORDER INTEGER, HDCP INTEGER, YRD INTEGER, PAR INTEGER, BLIND_HOLE INTEGER)");
        d.execSQL("CREATE UNIQUE INDEX IDX_HOLE_DATA ON HOLE_DATA (BOOK_NO, HOLE_ORDER)");
        d.execSQL("CREATE TABLE SCORE_DATA (BOOK_NO INTEGER, PLAYER_ID INTEGER, HOLE_ORDER INTEGER, SCORE INTEGER, PUT INTEGER)");
        d.execSQL("CREATE UNIQUE INDEX IDX_SCORE_DATA ON SCORE_DATA (BOOK_NO, PLAYER_ID, HOLE_ORDER)");
        d.execSQL("CREATE TABLE SEARCH_KEY (BOOK_NO INTEGER, PLAYER_ID INTEGER, PLAYER_NAME TEXT(255), PLAY_DATE INTEGER,"
                + " CLUB_NAME TEXT(255), COMPE_NAME TEXT(255), MEMO TEXT(255))");
        d.execSQL("CREATE TABLE ROUND_SUMMARY (BOOK_NO INTEGER, PLAYER_ID INTEGER, SUMMARY_ID INTEGER, NINE INTEGER, PAR INTEGER,"
                + " HOLE_CNT INTEGER, TOTAL_PAR INTEGER, DATA_VALUE REAL)");
        d.execSQL("CREATE UNIQUE INDEX IDX_ROUND_SUMMARY ON ROUND_SUMMARY (BOOK_NO, PLAYER_ID, SUMMARY_ID, NINE, PAR)");
        d.execSQL("CREATE TABLE SCORE_DETAIL (BOOK_NO INTEGER, PLAYER_ID INTEGER, HOLE_ORDER INTEGER, SHOT_NO INTEGER,"
                + " SHOT_CLUB_NAME TEXT(255), SHOT_RESULT INTEGER, CURVE INTEGER, UP_DOWN INTEGER, POP_UP INTEGER,"
                + " HITPOINT_HR INTEGER, HITPOINT_RL INTEGER, WIND_FB INTEGER, WIND_RL INTEGER, ROUGH INTEGER, BUNKER INTEGER,"
                + " DOWNHILL INTEGER, LEFTUP INTEGER, DIVOT INTEGER, MEMO TEXT(255))");
        d.execSQL("CREATE TABLE GOLF_GEAR (SEQ_NO INTEGER, CLUB_TYPE INTEGER, CLUB_NAME TEXT(255), DISTANCE_FROM INTEGER,"
                + " DISTANCE_TO INTEGER, IN_USE INTEGER, MEMO TEXT(255))");
        // Three gears, Club1 to Club3, with SEQ_NO 1 to 3. The upgrade maps the shots' club names
        // to these numbers.
        for (int seq = 1; seq <= 3; seq++)
            d.execSQL("INSERT INTO GOLF_GEAR VALUES (?, 10, ?, 0, 0, 1, '')", new Object[]{seq, "Club" + seq});
        // Books 0 and 1 each get a score book row, 18 holes and four players. Player 0 scores 5
        // with 2 putts on every hole except hole 10, where the score is 6, and the other players
        // get 0 and -1.
        for (int book = 0; book <= 1; book++) {
            d.execSQL("INSERT INTO SCORE_BOOK (BOOK_NO, PLAY_YEAR, PLAY_MONTH, PLAY_DAY, CLUB_NAME, USE_TEE_NAME_F9, COURSE_NAME_F9,"
                    + " START_HOLE_NO_F9, USE_TEE_NAME_B9, COURSE_NAME_B9, START_HOLE_NO_B9, PLAYER_NAME_1, PLAYER_HDCP_1,"
                    + " PLAYER_NAME_2, PLAYER_NAME_3, PLAYER_NAME_4, HANDYCAP_SYSTEM, ADDRESS, ZIP_CODE, PHONE_NO, COMPE_NAME, MEMO)"
                    + " VALUES (?, 2012, 6, 1, 'Old Club', 'Blue', 'OUT', 1, 'Blue', 'IN', 10, 'Old Player', 10, 'B', 'C', 'D', 0, '', '', '', '', '')",
                    new Object[]{book});
            for (int h = 1; h <= 18; h++) {
                d.execSQL("INSERT INTO HOLE_DATA VALUES (?, ?, ?, 380, 4, 0)", new Object[]{book, h, h});
                for (int p = 0; p < 4; p++)
                    d.execSQL("INSERT INTO SCORE_DATA VALUES (?, ?, ?, ?, ?)", new Object[]{book, p, h, p == 0 ? (h == 10 ? 6 : 5) : 0, p == 0 ? 2 : -1});
            }
            // Three shots by player 0 on hole 2, using Club3, Club2 and Club1 in that order.
            for (int shot = 1; shot <= 3; shot++)
                d.execSQL("INSERT INTO SCORE_DETAIL VALUES (?, 0, 2, ?, ?, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, '')",
                        new Object[]{book, shot, "Club" + (4 - shot)});
        }
        d.setVersion(103);
        d.close();
    }

    @Test
    public void restoreOfAFileThatIsNoGolttonaDbIsRefused() throws Exception {
        golfine().setScore(0, 0, 0, 5);
        File bad = new File(DBFileManager.getBackupFilePath(app));
        bad.getParentFile().mkdirs();
        // Plain text bytes, so opening the file as SQLite fails.
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write("not a database, just some text".getBytes(StandardCharsets.UTF_8));
        }
        ActivitySettingMain s = settings();
        click(s, R.id.linRestore);
        runService(3);

        // The service reports the error, the live database keeps its 5, and the bad file is left
        // in place.
        assertEquals(s.getString(R.string.msg_restor_err), snackbar(s));
        assertEquals(5, queryInt(app.getDatabasePath("Golttona.db"), SCORE_1));
        assertTrue(bad.exists());
    }

    @Test
    public void restoreWithoutBackupFileIsRefused() throws Exception {
        ActivitySettingMain s = settings();
        click(s, R.id.linRestore);
        assertEquals(s.getString(R.string.msg_not_found_backup_file), snackbar(s));
        assertEquals(null, shadowOf(app).getNextStartedService());
    }
}
