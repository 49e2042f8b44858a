package com.fenvelor.golttonaF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.fenvelor.android.custom_view.OutlineTextView;
import com.fenvelor.android.golttona.ActivityMain;
import com.fenvelor.android.golttona.DialogFragmentBase;
import com.fenvelor.android.golttona.FragmentBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** The app's start: ActivityMain on a fresh database shows the card with the default players. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher Activity as the app does and lets its fragments settle. */
    public static ActivityMain start() {
        ActivityController<ActivityMain> c = Robolectric.buildActivity(ActivityMain.class).setup();
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    /**
     * The sandbox keeps statics between tests, while each test has a new Application:
     * DialogFragmentBase's one-dialog-at-a-time flag and FragmentBase's Application, looked up once.
     */
    public static void resetStatics() throws Exception {
        Field f = DialogFragmentBase.class.getDeclaredField("exists");
        f.setAccessible(true);
        ((AtomicBoolean) f.get(null)).set(false);
        Field app = FragmentBase.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, null);
    }

    /** Runs main-looper tasks (and frames) until the condition holds; background work runs on CopulaSync threads. */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /** Every view of the given id under root, in layout order. */
    public static <T extends View> List<T> all(View root, int id) {
        List<T> out = new ArrayList<>();
        if (root.getId() == id) out.add((T) root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(all(g.getChildAt(i), id));
        }
        return out;
    }

    @Before
    public void resetBetweenTests() throws Exception {
        resetStatics();
    }

    @Test
    public void startShowsCardAndCreatesDb() {
        ActivityMain a = start();
        List<OutlineTextView> names = all(a.getWindow().getDecorView(), R.id.first_name);
        assertEquals(8, names.size()); // 4 players on each of the two nines
        assertEquals(a.getString(R.string.init_Player_name_1).split(" ")[0], names.get(0).getText());
        assertEquals(a.getString(R.string.init_Player_name_4).split(" ")[0], names.get(3).getText());

        File db = a.getDatabasePath("Golttona.db");
        assertTrue(db.exists());
        SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cur = d.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name NOT IN ('android_metadata','sqlite_sequence')", null);
        cur.moveToFirst();
        assertEquals(18, cur.getInt(0));
        cur.close();
        d.close();
    }

    /** Each ViewBinding class (the layout spec) binds the layout of its name. */
    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        ActivityMain a = start();
        File[] bindings = new File("src/main/java/com/fenvelor/android/golfinefree/databinding").listFiles();
        assertEquals(129, bindings.length);
        for (File f : bindings) {
            Class<?> c = Class.forName("com.fenvelor.android.golfinefree.databinding." + f.getName().replace(".java", ""));
            Object b = c.getMethod("inflate", LayoutInflater.class).invoke(null, a.getLayoutInflater());
            assertTrue(c.getName(), ((ViewBinding) b).getRoot() != null);
        }
    }
}
