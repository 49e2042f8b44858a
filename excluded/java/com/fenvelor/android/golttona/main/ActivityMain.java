/*
 * Runs the main screen: it creates and starts a database init task, registers three listeners in
 * static fields of ServiceGolttona, and turns hardware key presses into scorecard and panel
 * actions. The key handling only works after initFragments has added the menu and main fragments
 * and stored a PanelController in keyState; until then, key events go to the default handling. The
 * controller keeps its own Shift, Ctrl and Alt flags, which dispatchKeyEvent updates on each press
 * and release. finish and onPause may start a DatabaseCleanupTask thread, and onDestroy removes
 * the service listeners only if this instance still owns them.
 */
package com.fenvelor.android.golttona.main;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog2.SpeechActivity;
import app.navdrawer.NavigationDrawerFragment;
import app.scorecard.ScorecardFragmentBase;
import app.util.CompatHelper;
import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.android.golttona.engin.servce.ServiceGolttona;
import com.fenvelor.golttonaF.R;
import golf.score.Scorecard;
import golf.ui.DatabaseCleanupTask;
import golf.ui.DatabaseInitTask;
import golf.ui.MainActivityListener;
import golf.ui.MainFragment;
import golf.ui.PanelController;
import scorecard.panel.PanelFragment;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Main screen: hosts the main fragment and the menu fragment and maps hardware keys to scorecard actions.
 */
public class ActivityMain extends SpeechActivity
{
    public static final int INITIAL_STATE = 0;
    /**
     * Read from a boolean resource in onCreate and copied into the PanelController by
     * initFragments, so a change made after that call does not reach key handling.
     */
    public boolean isTablet = false;

    // controller
    public PanelController keyState = null;
    /**
     * Created and started once in onCreate while null; finish and onPause start a cleanup thread
     * only while it is null.
     */
    public DatabaseInitTask mainController = null;

    // listeners this instance placed in the service
    private MainActivityListener notifierListener = null;
    private MainActivityListener progressListener = null;
    private MainActivityListener errorListenerRef = null;

    /**
     * Instantiates a new activity main.
     */
    public ActivityMain ()
    {
        super ();
        screenName = "ActivityMain";
    }

    /**
     * Adds the menu and main fragments if they are missing and creates the key controller.
     */
    public static void initFragments (final ActivityMain main)
    {
        System.currentTimeMillis ();
        final FragmentManager fragmentManager = main.getSupportFragmentManager ();
        NavigationDrawerFragment menuFragment = (NavigationDrawerFragment) fragmentManager
                .findFragmentByTag ("com.fenvelor.android.golttona.main.menu.FragmentMainMenu");
        FragmentTransaction fragmentTransaction = null;
        boolean changed = false;
        // Fragments are looked up by tag so that a later call, for example after recreation,
        // reuses the ones the fragment manager restored instead of stacking new ones; one
        // transaction is begun lazily and shared by both additions.
        if (menuFragment == null)
        {
            fragmentTransaction = fragmentManager.beginTransaction ();
            menuFragment = new NavigationDrawerFragment ();
            fragmentTransaction.add (R.id.linLeftMenu, menuFragment, "com.fenvelor.android.golttona.main.menu.FragmentMainMenu");
            changed = true;
        }
        MainFragment mainFragment = (MainFragment) fragmentManager
                .findFragmentByTag ("com.fenvelor.android.golttona.main.FragmentMain");
        if (mainFragment == null)
        {
            if (fragmentTransaction == null) fragmentTransaction = fragmentManager.beginTransaction ();
            mainFragment = new MainFragment ();
            fragmentTransaction.add (R.id.container, mainFragment, "com.fenvelor.android.golttona.main.FragmentMain");
            changed = true;
        }
        // Nothing is committed when both fragments already exist; if the commit throws, the
        // activity is finished, but the controller below is still built and stored.
        if (changed)
        {
            try
            {
                fragmentTransaction.commit ();
            }
            catch (final Exception e)
            {
                main.finish ();
            }
        }
        // The flag is copied now, so isTablet must already hold its value (it is set in onCreate)
        // before this method runs.
        final boolean tablet = main.isTablet;
        // All modifiers start released; dispatchKeyEvent updates them from then on, because this
        // controller, not the event's meta state, decides which modifiers count as held.
        final PanelController controller = new PanelController ();
        controller.shiftPressed = false;
        controller.ctrlPressed = false;
        controller.altPressed = false;
        controller.mainFragment = mainFragment;
        controller.menuFragment = menuFragment;
        controller.tablet = tablet;
        main.keyState = controller;
        System.currentTimeMillis ();
    }

    @Override
    public final boolean dispatchKeyEvent (final KeyEvent event)
    {
        final PanelController controller = keyState;
        // keyState stays null until initFragments has run, so early key events get only the
        // default handling.
        if (controller == null) return super.dispatchKeyEvent (event);
        final boolean tablet = controller.tablet;
        final MainFragment mainFragment = controller.mainFragment;
        // modifier key released
        if (event != null && event.getAction () == KeyEvent.ACTION_UP)
        {
            switch (event.getKeyCode ())
            {
                case KeyEvent.KEYCODE_CTRL_LEFT:
                case KeyEvent.KEYCODE_CTRL_RIGHT:
                    controller.ctrlPressed = false;
                    break;
                case KeyEvent.KEYCODE_ALT_LEFT:
                case KeyEvent.KEYCODE_ALT_RIGHT:
                    controller.altPressed = false;
                    break;
                case KeyEvent.KEYCODE_SHIFT_LEFT:
                case KeyEvent.KEYCODE_SHIFT_RIGHT:
                    controller.shiftPressed = false;
                    break;
                default:
                    break;
            }
        }
        // modifier key pressed, then the key itself
        if (event != null && event.getAction () == KeyEvent.ACTION_DOWN)
        {
            // A modifier press sets its flag, and the same event then runs through the checks
            // below; with Shift down and a selection, for example, only a Tab leads to an action,
            // so the Shift event itself goes on to the default handling.
            switch (event.getKeyCode ())
            {
                case KeyEvent.KEYCODE_CTRL_LEFT:
                case KeyEvent.KEYCODE_CTRL_RIGHT:
                    controller.ctrlPressed = true;
                    break;
                case KeyEvent.KEYCODE_ALT_LEFT:
                case KeyEvent.KEYCODE_ALT_RIGHT:
                    controller.altPressed = true;
                    break;
                case KeyEvent.KEYCODE_SHIFT_LEFT:
                case KeyEvent.KEYCODE_SHIFT_RIGHT:
                    controller.shiftPressed = true;
                    break;
                default:
                    break;
            }
            final ScorecardFragmentBase scorecard = mainFragment.scorecardFragment;
            final boolean shift = controller.shiftPressed;
            final boolean ctrl = controller.ctrlPressed;
            final boolean alt = controller.altPressed;
            // The shortcuts below apply only while the scorecard reports at least one selected
            // item; without a selection, only a plain Enter is handled.
            if (scorecard.getSelectionCount () != 0)
            {
                if (shift && !ctrl && !alt)
                {
                    // shift + tab
                    if (event.getKeyCode () == KeyEvent.KEYCODE_TAB)
                    {
                        // Shift+Tab refreshes the scorecard and clears the panel; a plain Tab
                        // below calls onResumeUpdate instead.
                        scorecard.onRefresh ();
                        controller.clearPanel ();
                        return true;
                    }
                }
                else
                    if (!shift && !ctrl && !alt)
                    {
                        switch (event.getKeyCode ())
                        {
                            case KeyEvent.KEYCODE_CLEAR:
                            case KeyEvent.KEYCODE_DEL:
                            case KeyEvent.KEYCODE_FORWARD_DEL:
                                // The clear and delete keys send -1 to the panel and then break
                                // rather than return, so the event also goes on to the default
                                // dispatch.
                                controller.setPanelValue (-1);
                                break;
                            case KeyEvent.KEYCODE_TAB:
                                scorecard.onResumeUpdate ();
                                controller.clearPanel ();
                                return true;
                            case KeyEvent.KEYCODE_MINUS:
                            case KeyEvent.KEYCODE_NUMPAD_SUBTRACT:
                                // Minus and plus move the panel selection by one step, only on
                                // tablets or while the panel is expanded; the key is consumed even
                                // when nothing moves.
                                final PanelFragment ctrlPanel = mainFragment.panelFragment;
                                if (ctrlPanel != null && (tablet || ctrlPanel.isExpanded ()))
                                    ctrlPanel.moveSelection (-1);
                                return true;
                            case KeyEvent.KEYCODE_PLUS:
                            case KeyEvent.KEYCODE_NUMPAD_ADD:
                            case KeyEvent.KEYCODE_DPAD_CENTER:
                                final PanelFragment ctrlPanel2 = mainFragment.panelFragment;
                                if (ctrlPanel2 != null && (tablet || ctrlPanel2.isExpanded ()))
                                    ctrlPanel2.moveSelection (1);
                                return true;
                            case KeyEvent.KEYCODE_PAGE_UP:
                                // Page Up changes the index with 1 and, unless getMaxColumns() is
                                // 0, the hole with 0; Page Down below uses 2 and 1, with the hole
                                // step skipped when getMaxColumns() is 1. Both then clear the
                                // panel.
                                scorecard.onIndexChanged (1);
                                if (scorecard.getMaxColumns () != 0) scorecard.onHoleChanged (0);
                                controller.clearPanel ();
                                return true;
                            case KeyEvent.KEYCODE_PAGE_DOWN:
                                scorecard.onIndexChanged (2);
                                if (scorecard.getMaxColumns () != 1) scorecard.onHoleChanged (1);
                                controller.clearPanel ();
                                return true;
                            // The row digits and the numpad digits 0 to 9 each pass their own
                            // digit to the panel and consume the key.
                            case KeyEvent.KEYCODE_0:
                            case KeyEvent.KEYCODE_NUMPAD_0:
                                controller.setPanelValue (0);
                                return true;
                            case KeyEvent.KEYCODE_1:
                            case KeyEvent.KEYCODE_NUMPAD_1:
                                controller.setPanelValue (1);
                                return true;
                            case KeyEvent.KEYCODE_2:
                            case KeyEvent.KEYCODE_NUMPAD_2:
                                controller.setPanelValue (2);
                                return true;
                            case KeyEvent.KEYCODE_3:
                            case KeyEvent.KEYCODE_NUMPAD_3:
                                controller.setPanelValue (3);
                                return true;
                            case KeyEvent.KEYCODE_4:
                            case KeyEvent.KEYCODE_NUMPAD_4:
                                controller.setPanelValue (4);
                                return true;
                            case KeyEvent.KEYCODE_5:
                            case KeyEvent.KEYCODE_NUMPAD_5:
                                controller.setPanelValue (5);
                                return true;
                            case KeyEvent.KEYCODE_6:
                            case KeyEvent.KEYCODE_NUMPAD_6:
                                controller.setPanelValue (6);
                                return true;
                            case KeyEvent.KEYCODE_7:
                            case KeyEvent.KEYCODE_NUMPAD_7:
                                controller.setPanelValue (7);
                                return true;
                            case KeyEvent.KEYCODE_8:
                            case KeyEvent.KEYCODE_NUMPAD_8:
                                controller.setPanelValue (8);
                                return true;
                            case KeyEvent.KEYCODE_9:
                            case KeyEvent.KEYCODE_NUMPAD_9:
                                controller.setPanelValue (9);
                                return true;
                            case KeyEvent.KEYCODE_DPAD_UP:
                            case KeyEvent.KEYCODE_DPAD_DOWN:
                            case KeyEvent.KEYCODE_DPAD_LEFT:
                            case KeyEvent.KEYCODE_DPAD_RIGHT:
                                // Arrow keys only clear the panel and are consumed, so they do not
                                // move focus while something is selected.
                                controller.clearPanel ();
                                return true;
                            default:
                                break;
                        }
                    }
            }
            else
                if (!controller.shiftPressed && !controller.ctrlPressed && !controller.altPressed
                        && event.getKeyCode () == KeyEvent.KEYCODE_ENTER)
                {
                    // A plain Enter with nothing selected marks the panel as selected and moves
                    // the scorecard index one past its column count; for example, 18 columns give
                    // index 19. Enter is consumed even when there is no panel.
                    final PanelFragment ctrlPanel = mainFragment.panelFragment;
                    if (ctrlPanel != null)
                    {
                        ctrlPanel.setSelected (true);
                        scorecard.onIndexChanged (scorecard.getMaxColumns () + 1);
                        return true;
                    }
                    return true;
                }
        }
        // Key releases, unhandled keys and keys pressed with other modifier combinations all reach
        // here.
        return super.dispatchKeyEvent (event);
    }

    @Override
    public final void finish ()
    {
        // A cleanup task with argument 0 runs on a new thread only when the round summary is
        // disabled and no init task is stored; onPause uses argument 1 under the same conditions.
        if (!(ServiceGolttona.isRoundSummaryEnabled (this)))
            if (mainController == null) new Thread (new DatabaseCleanupTask (this, 0)).start ();
        //
        super.finish ();
    }

    @Override
    public final void onCreate (final Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        //
        setContentView (R.layout.activity_main);
        String v = "";
        try
        {
            // If the package lookup fails, v stays empty and the label shows only the version text
            // followed by a space.
            final PackageInfo packageInfo = getPackageManager ().getPackageInfo (getPackageName (), 0);
            v = packageInfo.versionName;
        }
        catch (final PackageManager.NameNotFoundException e)
        {}
        ((TextView) findViewById (R.id.txtVersion)).setText (getText (R.string.version) + " " + v);

        //
        ServiceGolttona.notifier = notifierListener = new MainActivityListener (ActivityMain.this);
        // Each onCreate overwrites these static service fields with new listeners for this
        // instance; the same objects are kept in instance fields so that onDestroy can compare
        // them by identity.
        ServiceGolttona.progressNotifier = progressListener = new MainActivityListener (ActivityMain.this);
        ServiceGolttona.errorListener = errorListenerRef = new MainActivityListener (ActivityMain.this);
        isTablet = getResources ().getBoolean (R.bool.tablet);
        // The guard keeps a second init task from starting while the field already holds one.
        if (mainController == null)
        {
            mainController = new DatabaseInitTask (this, this);
            mainController.start ();
        }

        CompatHelper.loadAdIfNeeded (this);
    }

    @Override
    public final boolean onCreateOptionsMenu (final Menu menu)
    {
        // Returns true without adding any items.
        return true;
    }

    // back closes an open drawer, menu toggles it
    @Override
    public final boolean onKeyUp (final int keyCode, final KeyEvent event)
    {
        final PanelController controller = keyState;
        // Until initFragments has stored a controller, the drawer cannot be reached, so every key
        // takes the default path.
        if (controller == null) return super.onKeyUp (keyCode, event);
        final NavigationDrawerFragment menuFragment = controller.menuFragment;
        boolean drawerOpen = false;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            final DrawerLayout drawerLayout = menuFragment.drawerLayout;
            // drawerOpen stays false when there is no drawer layout or no drawer view at the start
            // edge, so Back then falls through and Menu opens the drawer.
            if (drawerLayout != null)
            {
                final View drawer = drawerLayout.d (Gravity.START);
                if (drawer != null) drawerOpen = DrawerLayout.k (drawer);
            }
            // Back is consumed only when it closes an open drawer; otherwise it goes on to the
            // default handling, for example leaving the activity.
            if (drawerOpen)
            {
                menuFragment.closeDrawer ();
                return true;
            }
        }
        else if (keyCode == KeyEvent.KEYCODE_MENU)
        {
            final DrawerLayout drawerLayout = menuFragment.drawerLayout;
            if (drawerLayout != null)
            {
                final View drawer = drawerLayout.d (Gravity.START);
                if (drawer != null) drawerOpen = DrawerLayout.k (drawer);
            }
            // Menu always toggles the drawer and is always consumed.
            if (drawerOpen)
                menuFragment.closeDrawer ();
            else menuFragment.openDrawer ();
            return true;
        }
        return super.onKeyUp (keyCode, event);
    }

    @Override
    public final void onPause ()
    {

        if (!(ServiceGolttona.isRoundSummaryEnabled (this)))
            if (mainController == null) new Thread (new DatabaseCleanupTask (this, 1)).start ();
        //
        super.onPause ();
    }

    @Override
    public void onDestroy ()
    {
        // Drop the service listeners only if they still belong to this instance.
        if (ServiceGolttona.notifier == notifierListener) ServiceGolttona.notifier = null;
        // Since every onCreate replaces these static fields, a newer instance's listeners may
        // already be stored here, and the identity check leaves those in place.
        if (ServiceGolttona.progressNotifier == progressListener) ServiceGolttona.progressNotifier = null;
        if (ServiceGolttona.errorListener == errorListenerRef) ServiceGolttona.errorListener = null;
        super.onDestroy ();
    }

    @Override
    public final void onRequestPermissionsResult (final int requestCode, final String[] permissions, final int[] grantResults)
    {
        super.onRequestPermissionsResult (requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case 199 :
                // For request 199, the value sent with event 11010 is 0 only when at least one
                // permission name was returned, the first name is non-empty and the first grant
                // result is PERMISSION_GRANTED; otherwise it is -1, for example when grantResults
                // is empty.
                int grantResult = -1;
                if (permissions.length < 1)
                    grantResult = -1;
                else
                    if (!permissions[0].isEmpty ()) grantResult = 0;
                // notify result
                sendEvent (11010, (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) ? grantResult
                        : -1);
                break;
        }
    }

    @Override
    public final void onResult (final int event, final Object arg)
    {
        switch (event)
        {
            case 6200 :
                final Calendar aCalendar = Calendar.getInstance ();
                // arg must be a Long timestamp in milliseconds. Its local hour and minute are
                // written into the first Scorecard in the app data list for 6200, or the second
                // for 6210; 14:35, for instance, gives outScore 14 and inScore 35.
                aCalendar.setTimeInMillis ((Long) arg);
                ((Scorecard) ((ArrayList) ((ApplicationGolfine) getApplication ()).getAppData ().data.z).get (0)).outScore = aCalendar.get (Calendar.HOUR_OF_DAY);
                ((Scorecard) ((ArrayList) ((ApplicationGolfine) getApplication ()).getAppData ().data.z).get (0)).inScore = aCalendar.get (Calendar.MINUTE);
                break;
            case 6210 :
                final Calendar aCalendar2 = Calendar.getInstance ();
                aCalendar2.setTimeInMillis ((Long) arg);
                ((Scorecard) ((ArrayList) ((ApplicationGolfine) getApplication ()).getAppData ().data.z).get (1)).outScore = aCalendar2.get (Calendar.HOUR_OF_DAY);
                ((Scorecard) ((ArrayList) ((ApplicationGolfine) getApplication ()).getAppData ().data.z).get (1)).inScore = aCalendar2.get (Calendar.MINUTE);
                break;
        }
    }
}
