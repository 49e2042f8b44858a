/*
 * Runs the app's main screen. It hosts the side menu and main fragments, turns hardware keyboard
 * input into scorecard moves and score edits, and reacts to integer-coded messages delivered to
 * recMessage. It also moves the score database between an old and a new package. The new package
 * finds an installed old package and restarts it in export mode (5). When that export finishes,
 * the old package launches the new one in import mode (6), passing the export directory. A wait
 * dialog is shown while ServiceGolttona runs. Two fields, intent and executeUrl, carry results
 * from the background checks to the dialog answers handled later in recMessage.
 */
package com.fenvelor.android.golttona;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvelor.android.golttona.admob.Admob;
import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.download_data.InitialMessageData;
import com.fenvelor.android.golttona.engin.download_data.ServerData;
import com.fenvelor.android.golttona.main.FragmentControlPanel;
import com.fenvelor.android.golttona.main.FragmentMain;
import com.fenvelor.android.golttona.main.FragmentScorecard;
import com.fenvelor.android.golttona.model.SendMessageModel;
import com.fenvelor.android.golttona.score_detail.ActivityScoreDetailMain;
import com.fenvelor.android.golttona.search_cc.ActivitySearchClub;
import com.fenvelor.android.golttona.setting.DialogFragmentWait;
import com.fenvelor.android.utils.ConnectivityUtil;
import com.fenvelor.android.utils.LogUtils;
import com.fenvelor.golttonaF.R;

import java.util.Calendar;
import java.util.Locale;

public class ActivityMain extends ActivityBase {
    /**
     * DATABASE_DIR, DATABASE_MIGRATION and NEW_PACKAGE_NAME are intent extra keys exchanged
     * between the two packages during migration. PKG_NAME is a suffix appended to the class name
     * to form a SharedPreferences key.
     */
    private static final String
            DATABASE_DIR     = "DatabaseDirectory",
            DATABASE_MIGRATION = "DatabaseMigration",
            NEW_PACKAGE_NAME   = "NewPackageName",
            PKG_NAME          = "_NawPackageName";
    /**
     * Extras put on the intent that starts ActivitySearchClub in recMessage case 5510.
     */
    public static final String
            SEARCH_TYPE   = "SearchType",
            SEARCH_WORD   = "SearchWord";

    /**
     * On a fresh start, onCreate creates mMenu and mMain. After recreation, it looks them up by
     * their class-name tags so they point at the restored instances.
     */
    private FragmentMainMenu mMenu = null;
    private FragmentMain mMain = null;
    /**
     * Non-null exactly while showDialog has shown the dialog and closeDialog has not yet dismissed
     * it; showDialog uses this to avoid stacking a second copy.
     */
    private DialogFragmentConvertWait waitDialog = null;
    /**
     * Read from a resource. When true, setScore and addScore act even while the control panel is
     * closed.
     */
    private boolean mbTablet = false;

    /**
     * Launcher for the club search screen; the returned result is not used.
     */
    private final ActivityResultLauncher<Intent> startForResult
            = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // 検索画面からの戻りの処理
    });
    /**
     * Whatever the score detail screen returns, Admob.showInterstitial is called on return.
     */
    private final ActivityResultLauncher<Intent> startForResultAd
            = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // スコア入力詳細画面からの戻りの処理
        Admob.showInterstitial(this);
    });
    /**
     * Forwards the answer as message 11010 with 0 for granted and -1 for denied, the same values
     * onRequestPermissionsResult sends.
     */
    private final ActivityResultLauncher<String> startPermissionResult
            = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> sendMessage(11010, isGranted ? 0 : -1));
    /**
     * Runs whether or not the permission was granted: the scorecard is reloaded and message 9910
     * is sent with a null payload.
     */
    private final ActivityResultLauncher<String> startSDCardDBPermissionResult
            = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        ((ApplicationGolfine)getApplication()).getGolfine().reloadScorecard();
        sendMessage(9910, null);
    });
    /**
     * Import starts only on a grant; a denial ends the migration with no further action.
     */
    private final ActivityResultLauncher<String> startImportPermissionResult
            = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            startImport();
        }
    });
    /**
     * Export starts only on a grant; a denial ends the migration with no further action.
     */
    private final ActivityResultLauncher<String> startExportPermissionResult
            = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            startExport();
        }
    });

    /**
     * Modifier state kept across events: dispatchKeyEvent sets a flag on a down event and clears
     * it on the matching up event. dispatchKeyEventPress reads the flags to choose a key map.
     */
    private boolean mbShiftFlag = false;
    private boolean mbCtrlFlag = false;
    private boolean mbAltFlag = false;

    /**
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *     previously being shut down then this Bundle contains the data it most
     *     recently supplied in {@link #onSaveInstanceState}.  <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Tablet flag from resources, used by setScore and addScore.
        mbTablet = getResources().getBoolean(R.bool.tablet);
        // With no extras this is a normal launch. With extras, another package started this
        // activity to export or import data.
        Bundle bundle  = getIntent().getExtras();
        if (bundle == null) {
            // The network checks run only when connected. The old package asks the server for a
            // message (InitialMessage). The new package looks for an installed old package
            // (ImportOldData).
            if (ConnectivityUtil.isConnected(getBaseContext())) {
                if (isOldPackage()) {
                    new InitialMessage().execute(); // メッセージの確認
                } else {
                    new ImportOldData().execute(); // 旧アプリからスコアデータの取込
                }
            }
        }
        else {
            // Only modes 5 (export) and 6 (import) act; a missing value reads as -1 and does
            // nothing. Example: the new package's 12030 handler starts the old one with 5, and the
            // old one's 7110 handler starts the new one with 6.
            switch(bundle.getInt(DATABASE_MIGRATION, -1)) {
                case 5:     // エクスポート
                case 6: {   // インポート
                    int iMode = bundle.getInt(DATABASE_MIGRATION, -1);
                    checkPermission(iMode);
                }
            }
        }
        // 画面の生成
        if (savedInstanceState == null) {
            // On a fresh start both fragments are created and tagged with their class names, which
            // every later findFragmentByTag lookup in this activity relies on.
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            mMenu = new FragmentMainMenu();
            mMain = new FragmentMain();
            tx.replace(R.id.container, mMain, FragmentMain.class.getName());
            tx.replace(R.id.linLeftMenu, mMenu, FragmentMainMenu.class.getName());
            tx.commit();
        } else {
            // After recreation the fragment manager has already restored the fragments, so they
            // are only looked up. Replacing them here would swap out the restored instances.
            FragmentManager fm = getSupportFragmentManager();
            mMenu = (FragmentMainMenu) fm.findFragmentByTag(FragmentMainMenu.class.getName());
            mMain = (FragmentMain)     fm.findFragmentByTag(FragmentMain.class.getName());
        }
        {
            // If ServiceGolttona reports running while its static iRunning is 0, an intent is
            // prepared through setIntent104 and sent to the service with ACTION 999.
            if (ServiceGolttona.isRunning(this)) {
                if (ServiceGolttona.iRunning == 0) {
                    Intent intent = new Intent(this, ServiceGolttona.class);
                    ServiceGolttona.setIntent104(this, intent);
                    intent.putExtra(ServiceGolttona.ACTION, 999);
                    startService(intent);
                }
            }
        }
        // When the database is not the default file, storage permission is requested; the result
        // handler reloads the scorecard either way.
        if (!GolttonaDBEngin.isDefaultDBFile(this)) {
            checkPermission();
        }
        // The interstitial is loaded at start so that it can be shown when the score detail screen
        // returns.
        Admob.loadInterstitial(this);
        ((ApplicationGolfine)getApplication()).setDataConvertObserve(this, this::onChangedCode);   //データ変換用のオブサーバーの登録
    }

    /**
     * Reads the mode from the launch extras and saves the target package name to preferences. The
     * saved name lets getNewPackageIntent find the target when the export finishes in message
     * 7110. The export goes to this app's external files directory, the same path later passed to
     * the new package.
     */
    private void startExport() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        int iMode = bundle.getInt(DATABASE_MIGRATION, -1);
        // 移行先のパッケージ名をフラッシュメモリに保存する
        setNewPackageName(bundle.getString(NEW_PACKAGE_NAME, ""));

        // Must match the path read again in the 7110 handler, since that path is handed to the
        // importing package.
        String strDir = getExportDbDir();
        DialogFragmentWait.Companion.newInstance(iMode, strDir, "").show(getSupportFragmentManager(), "");
    }

    /**
     * Import mode is fixed at 6. The source directory comes from the DATABASE_DIR extra written by
     * the exporting package, or is empty if absent.
     */
    private void startImport() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        DialogFragmentWait.Companion.newInstance(6, bundle.getString(DATABASE_DIR, ""), "")
                .show(getSupportFragmentManager(), "");
    }

    /**
     * Called when a key was released and not handled by any of the views
     * inside of the activity. So, for example, key presses while the cursor
     * is inside a TextView will not trigger the event (unless it is a navigation
     * to another object) because TextView handles its own key presses.
     *
     * <p>Pressing the back button is handled by {@link #onBackPressed()} or
     * {@link android.app.Activity#onKeyDown(int, KeyEvent)}.
     *
     * @param keyCode   The value in event.getKeyCode().
     * @param event     Description of the key event.
     * @return If you handled the event, return true. If you want to allow the event
     *     to be handled by the next receiver, return false.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is consumed only to close an open menu; otherwise it falls through to super. Menu
        // toggles the side menu and is consumed whenever mMenu exists.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (mMenu != null) {
                if (mMenu.isOpen()) {
                    mMenu.closeMenu();
                    return true;
                }
            }
        }
        else if (KeyEvent.KEYCODE_MENU == keyCode) {
            if (mMenu != null) {
                if (mMenu.isOpen()) {
                    mMenu.closeMenu();
                } else {
                    mMenu.openMenu();
                }
                return true;
            }
        }

        // Unhandled keys, and back with the menu closed, get the default handling.
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Called to process key events. You can override this to intercept all key events
     * before they are dispatched to the window.Be sure to call this implementation
     * for key events that should be handled normally.
     *
     * @param event The key event.
     * @return boolean Return true if this event was consumed.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Up events are checked first so a released modifier is cleared before any down event is
        // mapped.
        if (event != null ) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_ALT_LEFT:
                    case KeyEvent.KEYCODE_ALT_RIGHT: mbAltFlag = false;     break;
                    case KeyEvent.KEYCODE_CTRL_LEFT:
                    case KeyEvent.KEYCODE_CTRL_RIGHT: mbCtrlFlag = false;   break;
                    case KeyEvent.KEYCODE_SHIFT_LEFT:
                    case KeyEvent.KEYCODE_SHIFT_RIGHT: mbShiftFlag = false; break;
                }
            }
        }

        if (event != null ) {
            // The modifier key's own down event also reaches dispatchKeyEventPress. With its flag
            // now set, no mapping matches it and false is returned. Auto-repeat events are also
            // ACTION_DOWN, so holding a key repeats its action.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_ALT_LEFT:
                    case KeyEvent.KEYCODE_ALT_RIGHT: mbAltFlag = true;       break;
                    case KeyEvent.KEYCODE_CTRL_LEFT:
                    case KeyEvent.KEYCODE_CTRL_RIGHT: mbCtrlFlag = true;     break;
                    case KeyEvent.KEYCODE_SHIFT_LEFT:
                    case KeyEvent.KEYCODE_SHIFT_RIGHT: mbShiftFlag = true;   break;
                }

                // A consumed key is not passed on to super.
                if (dispatchKeyEventPress(event)) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * キー押下をスコアカード操作に割り当てる
     * @param event
     * @return 処理済みの場合 true
     */
    private boolean dispatchKeyEventPress(KeyEvent event) {
        // The scorecard has two states. In screen mode 0 only a plain Enter is handled, which
        // opens the panel. In any other mode, plain keys and Shift+Tab edit and navigate. Any
        // other modifier combination is not consumed.
        FragmentMain fragmentMain = (FragmentMain)getSupportFragmentManager().findFragmentByTag(FragmentMain.class.getName());
        FragmentScorecard fragmentScorecard = fragmentMain.getScorecardFragment();

        if (fragmentScorecard.getScreenMode() == 0) {
            // With any modifier held, mode 0 consumes nothing.
            if (!(mbShiftFlag | mbCtrlFlag | mbAltFlag)) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_ENTER:
                        setScreenMode(fragmentScorecard);
                        break;
                    default:
                        return false;
                }
            }
            else {
                return false;
            }
        }
        else {
            // Shift held alone: only Tab is handled, moving back a cell.
            if (mbShiftFlag & !mbCtrlFlag & !mbAltFlag) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_TAB:
                        fragmentScorecard.movePrev();
                        invalidateCtrlPanelView();
                        break;
                    default:
                        return false;
                }
            }
            else if (!(mbShiftFlag | mbCtrlFlag | mbAltFlag)) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_CLEAR:
                    case KeyEvent.KEYCODE_DEL:
                    case KeyEvent.KEYCODE_FORWARD_DEL:
                        // Sets the score to -1 and then returns false, so the key event still
                        // continues to super.dispatchKeyEvent.
                        setScore(-1);
                        return false;
                    case KeyEvent.KEYCODE_PLUS:                     // 「+」ボタン
                    case KeyEvent.KEYCODE_NUMPAD_ADD:
                    // The D-pad center key adds one, the same as plus.
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        addScore(1);
                        break;
                    case KeyEvent.KEYCODE_MINUS:                    // 「-」ボタン
                    case KeyEvent.KEYCODE_NUMPAD_SUBTRACT:
                        addScore(-1);
                        break;
                    // Each move is followed by a control panel redraw so the panel follows the
                    // selected cell.
                    case KeyEvent.KEYCODE_DPAD_LEFT: fragmentScorecard.moveLeft(); invalidateCtrlPanelView();            break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT: fragmentScorecard.moveRight(); invalidateCtrlPanelView();           break;
                    case KeyEvent.KEYCODE_DPAD_UP: fragmentScorecard.moveUp(); invalidateCtrlPanelView();                 break;
                    case KeyEvent.KEYCODE_DPAD_DOWN: fragmentScorecard.moveDown(); invalidateCtrlPanelView();             break;
                    case KeyEvent.KEYCODE_TAB: fragmentScorecard.moveNext(); invalidateCtrlPanelView();                   break;
                    // Page Up selects screen mode 1 with nine index 0, and Page Down selects mode
                    // 2 with nine index 1. This keeps mode equal to nineIndex + 1, the same rule
                    // setScreenMode applies.
                    case KeyEvent.KEYCODE_PAGE_UP:
                        fragmentScorecard.setScreenMode(1);
                        if (fragmentScorecard.getNineIndex() != 0)
                            fragmentScorecard.setNineIndex(0);
                        invalidateCtrlPanelView();
                        break;
                    case KeyEvent.KEYCODE_PAGE_DOWN:
                        fragmentScorecard.setScreenMode(2);
                        if (fragmentScorecard.getNineIndex() != 1)
                            fragmentScorecard.setNineIndex(1);
                        invalidateCtrlPanelView();
                        break;
                    // Each digit sets that exact value. Pressing 1 then 2 sets 1 and then 2, never
                    // 12, so keys reach only 0 to 9.
                    case KeyEvent.KEYCODE_0:
                    case KeyEvent.KEYCODE_NUMPAD_0: setScore(0);    break;
                    case KeyEvent.KEYCODE_1:
                    case KeyEvent.KEYCODE_NUMPAD_1: setScore(1);    break;
                    case KeyEvent.KEYCODE_2:
                    case KeyEvent.KEYCODE_NUMPAD_2: setScore(2);    break;
                    case KeyEvent.KEYCODE_3:
                    case KeyEvent.KEYCODE_NUMPAD_3: setScore(3);    break;
                    case KeyEvent.KEYCODE_4:
                    case KeyEvent.KEYCODE_NUMPAD_4: setScore(4);    break;
                    case KeyEvent.KEYCODE_5:
                    case KeyEvent.KEYCODE_NUMPAD_5: setScore(5);    break;
                    case KeyEvent.KEYCODE_6:
                    case KeyEvent.KEYCODE_NUMPAD_6: setScore(6);    break;
                    case KeyEvent.KEYCODE_7:
                    case KeyEvent.KEYCODE_NUMPAD_7: setScore(7);    break;
                    case KeyEvent.KEYCODE_8:
                    case KeyEvent.KEYCODE_NUMPAD_8: setScore(8);    break;
                    case KeyEvent.KEYCODE_9:
                    case KeyEvent.KEYCODE_NUMPAD_9: setScore(9);    break;
                    default:
                        return false;
                }
            }
            else {
                return false;
            }
        }

        // Reached only after one of the cases above handled the key.
        return true;
    }

    /**
     * 制御パネルを再描画する
     */
    private void invalidateCtrlPanelView() {
        // Does nothing if the main fragment or its control panel is absent.
        FragmentMain fragmentMain = (FragmentMain)getSupportFragmentManager().findFragmentByTag(FragmentMain.class.getName());
        if (fragmentMain == null) {
            return;
        }

        FragmentControlPanel fragmentCtrlPanel = fragmentMain.getCtrlPanelFragment();
        if (fragmentCtrlPanel == null) {
            return;
        }

        fragmentCtrlPanel.invalidate();
    }

    /**
     * 画面モード切り替え
     * @param fragmentScorecard
     */
    private void setScreenMode(FragmentScorecard fragmentScorecard) {
        // Opens the control panel, then sets the mode from the current nine. Example: nine index 1
        // gives mode 2, the same state Page Down produces. If the panel is missing, the mode stays
        // 0.
        FragmentMain fragmentMain = (FragmentMain)getSupportFragmentManager().findFragmentByTag(FragmentMain.class.getName());
        if (fragmentMain == null) {
            return;
        }

        FragmentControlPanel fragmentCtrlPanel = fragmentMain.getCtrlPanelFragment();
        if (fragmentCtrlPanel == null) {
            return;
        }

        fragmentCtrlPanel.setOpen(true);

        fragmentScorecard.setScreenMode(fragmentScorecard.getNineIndex() + 1);
    }

    /**
     *  スコアを直接セットする
     * @param iScore
     */
    private void setScore(int iScore) {
        // On phones the score changes only while the panel is open; on tablets it always changes.
        // The value -1 comes from the clear and delete keys.
        FragmentMain fragmentMain = (FragmentMain)getSupportFragmentManager().findFragmentByTag(FragmentMain.class.getName());
        if (fragmentMain == null) {
            return;
        }

        FragmentControlPanel fragmentCtrlPanel = fragmentMain.getCtrlPanelFragment();
        if (fragmentCtrlPanel == null) {
            return;
        }

        if (!mbTablet && !fragmentCtrlPanel.isOpen()) {
            return;
        }

        fragmentCtrlPanel.setScore(iScore);
    }

    /**
     * スコアを追加セットする
     * @param iScore
     */
    private void addScore(int iScore) {
        // Adds a delta, +1 or -1 from the key map, under the same phone/tablet gate as setScore.
        FragmentMain fragmentMain = (FragmentMain)getSupportFragmentManager().findFragmentByTag(FragmentMain.class.getName());
        if (fragmentMain == null) {
            return;
        }

        FragmentControlPanel fragmentCtrlPanel = fragmentMain.getCtrlPanelFragment();
        if (fragmentCtrlPanel == null) {
            return;
        }

        if (!mbTablet && !fragmentCtrlPanel.isOpen()) {
            return;
        }

        fragmentCtrlPanel.addScore(iScore);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Pending data is committed on pause only while ServiceGolttona is not running.
        if (!ServiceGolttona.isRunning(this))
            ((ApplicationGolfine) getApplication()).getGolfine().commit();
        super.onPause();
    }

    @Override
    public void finish() {
        // Every finish path, including the migration hand-offs, passes here. Gear data is cleaned
        // up only while the service is not running.
        if (!ServiceGolttona.isRunning(this))
            ((ApplicationGolfine) getApplication()).getGolfine().cleanupGearData();
        super.finish();
    }

    private void checkPermission() {
        // 6.0未満の場合は何もせずに終了
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }

        // 既に許可している
        if (PackageManager.PERMISSION_GRANTED == checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }

        startSDCardDBPermissionResult.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     *
     * @param iMode
     */
    private void checkPermission(int iMode) {
        // 6.0未満の場合は許可の確認をせずに変換する
        if (Build.VERSION.SDK_INT < 23) {
            dataConvert(iMode);
            return;
        }

        // 既に許可している
        if (PackageManager.PERMISSION_GRANTED == checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            dataConvert(iMode);
            return;
        }

        // The launcher is chosen by mode so that its callback starts the matching step. Any other
        // mode requests nothing.
        if (iMode == 5) {
            startExportPermissionResult.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (iMode == 6) {
            startImportPermissionResult.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     *
     * @param iMode
     */
    private void dataConvert(int iMode) {
        // Maps the migration mode to its start method; other values do nothing.
        if (iMode == 5) {           // エクスポート
            startExport();
        }
        else if (iMode == 6) {      // インポート
            startImport();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen while the service runs shows the wait dialog; showDialog skips
        // this if one is already up.
        if (ServiceGolttona.isRunning(this)) {
            showDialog();
        }
    }

    /**
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // 関心のあるリクエストでない場合終了
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 199 are handled here; any others go to super alone.
        if (requestCode != 199) {
            return;
        }

        // 失敗した場合は -1
        int iRc = PackageManager.PERMISSION_GRANTED;
        // Only the first permission counts, checked in order: empty array, empty name, then its
        // grant result. Example: ["x"] with grantResults [-1] gives PERMISSION_DENIED (-1), which
        // is sent as 11010.
        if (permissions.length < 1)                               iRc = PackageManager.PERMISSION_DENIED;   // 項目がない
        else if (permissions[0].length() == 0)                    iRc = PackageManager.PERMISSION_DENIED;   // 項目が空
        else if (grantResults[0] != PackageManager.PERMISSION_GRANTED)  iRc = PackageManager.PERMISSION_DENIED;  // 許可されていない
        // 結果を通知する
        sendMessage(11010, iRc);
    }


    @Override
    public void recMessage(int iCommand, Object object) {
        // The type of object depends on the command code. A payload of the wrong type throws
        // ClassCastException at the cast.
        switch (iCommand) {
            case 5510:  // 検索画面を表示する
            {
                SearchTerm searchTerm = (SearchTerm) object;
                String strWord = searchTerm.getValue();
                // For a location search (type 4) the word becomes "lat,lng". Locale.US keeps the
                // decimal point a '.', so 35.5 and 139.25 become "35.500000,139.250000".
                if (searchTerm.getType() == 4) {    // 位置で検索
                    strWord = String.format(Locale.US,
                            "%f,%f",
                            searchTerm.getLocation().getLatitude(),
                            searchTerm.getLocation().getLongitude());
                }
                Intent intent = new Intent(this, ActivitySearchClub.class);
                intent.putExtra(SEARCH_TYPE, searchTerm.getType());
                intent.putExtra(SEARCH_WORD, strWord);
                // CLEAR_TOP removes any activities above an existing instance of the target so
                // they do not pile up.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startForResult.launch(intent);
            }
            break;
            case 5870:  // スコア入力詳細画面表示
            {
                Intent intent = new Intent(this, ActivityScoreDetailMain.class);
                // The cursor's player, nine and hole indexes become the PlayerId, NineNo and
                // HoleNo extras of the detail screen.
                Cur cur = (Cur) object;
                intent.putExtra("PlayerId", cur.getPlayerIdx());
                intent.putExtra("NineNo", cur.getNineIdx());
                intent.putExtra("HoleNo", cur.getHoleIdx());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startForResultAd.launch(intent);
            }
            break;
            case 5880: {// ホール詳細情報表示
                HoleParamator holeParamator = (HoleParamator) object;
                DialogFragmentSelectMedal.Companion.showDialog(this, holeParamator.getPlayer()
                        , holeParamator.getHalfIndex(), holeParamator.getHoleIndex());
                break;
            }
            case 6200:
                Calendar calendar = Calendar.getInstance();
                // The payload must be a Long of epoch milliseconds. Hour and minute are taken in
                // the default time zone and stored as start time 0; case 6210 stores them as start
                // time 1.
                calendar.setTimeInMillis((long)object);
                ApplicationGolfine applicationGolfine = (ApplicationGolfine)getApplication();
                applicationGolfine.getRoundData().getCCData().setStarTimeHour(0, calendar.get(Calendar.HOUR_OF_DAY));
                applicationGolfine.getRoundData().getCCData().setStarTimeMinute(0, calendar.get(Calendar.MINUTE));
                break;
            case 6210:
                // calendar and applicationGolfine were declared in case 6200 and share the switch
                // block's scope, so they are only reassigned here.
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis((long)object);
                applicationGolfine = (ApplicationGolfine)getApplication();
                applicationGolfine.getRoundData().getCCData().setStarTimeHour(1, calendar.get(Calendar.HOUR_OF_DAY));
                applicationGolfine.getRoundData().getCCData().setStarTimeMinute(1, calendar.get(Calendar.MINUTE));
                break;
            case 7100:
                // 7100 shows the wait dialog only for the value 999.
                if ((int)object == 999)
                    showDialog();
                break;
            case 7105:
                SendMessageModel model = (SendMessageModel)object;
                // showDialog runs first so waitDialog exists before the progress value/max is
                // applied.
                if (model.mode == 999) {
                    showDialog();
                    if (waitDialog != null)
                        waitDialog.setProgress(model.value, model.max);
                }
                break;
            case 7110:  // 処理終了のメッセージか?
            case 7199:
                // 7110 and 7199 share this handling. Status 5 means export finished, 6 means
                // import finished, and 999 closes the wait dialog.
                int iStatus = (int)object;    // 停止状況
                // エクスポートの処理が完了した
                if (iStatus == 5) {
                    LogUtils.Message("DialogFragmentWait.EXPORT End");
                    // 旧パッケージの場合のみ新パッケージへ引き継ぐ
                    if (!isOldPackage())
                        break;

                    String strPath =  getExportDbDir();

                    // 取込対象のデータベースを指定して、新パッケージを起動する
                    Intent intentNew = getNewPackageIntent();
                    if (intentNew == null) {
                        LogUtils.Message("(intent == null)");
                        break;
                    }
                    // Starts the new package in import mode, pointing it at the directory just
                    // exported to, then closes this one.
                    intentNew.putExtra(DATABASE_MIGRATION, 6);
                    intentNew.putExtra(DATABASE_DIR, strPath);
                    startActivity(intentNew);
                    LogUtils.Message("finish()");
                    finish();
                }
                else if (iStatus == 6) {
                    // インポートの処理が完了した
                    ((ApplicationGolfine)getApplication()).getGolfine().reloadScorecard();

                    finish();
                }
                else if (iStatus == 999) {
                    closeDialog();
                }
                break;
            case 12010:
                // Answer 1 opens executeUrl, set by startNewPackage when no new package was
                // launchable.
                if ((int)object == 1)
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(executeUrl)));
                break;
            case 12020:
                // Answer 1 launches the new package found by startNewPackage, if any, and closes
                // this one either way.
                if ((int)object == 1) {
                    if (intent != null)
                        startActivity(intent);
                    finish();
                }
                break;
            case 12030:
                // intent here is the old package found by ImportOldData. Yes restarts it in export
                // mode with this package's name as the target. Any other answer clears intent.
                if (intent != null) {
                    if ((int)object == 1) {
                        intent.putExtra(DATABASE_MIGRATION, 5);
                        intent.putExtra(DATABASE_DIR, "");
                        intent.putExtra(NEW_PACKAGE_NAME, getPackageName());
                        startActivity(intent);
                        finish();
                    }
                    else {
                        intent = null;
                    }
                }
                break;
        }
    }

    private String getExportDbDir() {
        // The app-specific external files directory; both the export dialog and the hand-off to
        // the new package use this path.
        return getExternalFilesDir(null).getAbsolutePath();
    }

    private void showDialog() {
        if (waitDialog != null)
            return;
        waitDialog = DialogFragmentConvertWait.Companion.newInstance();
        waitDialog.show(getSupportFragmentManager(), "");
    }

    private void closeDialog() {
        if (waitDialog == null)
            return;
        waitDialog.dismiss();
        waitDialog = null;
    }

    // 旧アプリからのデータ取込確認のクラス
    private class ImportOldData extends CopulaSync {

        @Override
        protected void preExecute() {

        }

        /**
         * Runs off the main thread and stores the old package's launch intent, or null, in the
         * shared intent field.
         */
        @Override
        protected void inBackground() {
            // インストールされているパッケージを検索する
            intent = getOldPackageIntent();
        }

        /**
         * The question is posted to the main looper; the user's answer comes back as message
         * 12030.
         */
        @Override
        protected void postExecute() {
            // インストールされているか確認する
            // インストールされている:有効なintentがある場合
            if (intent == null) {
                return; // インストールされていない場合
            }
            // メッセージを表示する
            new Handler(Looper.getMainLooper()).post(
                () -> {
                    DialogFragmentMessageBox.Companion.showDialog(mMain
                            , getString(
                                    R.string.msg_installed_old_application
                            )
                            , 12030
                    );
                }
            );
        }

        @Override
        protected void progressUpdate(Object object) {

        }

        @Override
        protected void cancelled() {

        }
    }
    // メッセージ確認のクラス
    private class InitialMessage extends CopulaSync {
        /**
         * Filled in the background and read in postExecute.
         */
        InitialMessageData messageData = null;
        @Override
        protected void preExecute() {
            // Resets the shared fields so a stale value from an earlier check cannot reach the
            // 12010 or 12020 handlers.
            intent = null;
            executeUrl = "";
        }

        @Override
        protected void inBackground() {
            // The server request runs in the background step; its result is passed to
            // executeMessage afterwards.
            ServerData serverData = new ServerData(getBaseContext());
            messageData = serverData.getInitial();
        }

        @Override
        protected void postExecute() {
            executeMessage(messageData);
        }

        @Override
        protected void progressUpdate(Object object) {

        }

        @Override
        protected void cancelled() {

        }
    }

    /**
     * Launch intent shared by the background checks and the dialog answers. ImportOldData and
     * startNewPackage set it; recMessage cases 12020 and 12030 use it.
     */
    private Intent intent = null;
    /**
     * Store page address chosen by startNewPackage and opened by message 12010.
     */
    private String executeUrl = "";
    /**
     *
     * @param message
     */
    private void executeMessage(InitialMessageData message) {
        // A null message or code is ignored; of all codes, only "UPD00" leads to startNewPackage.
        if (message == null)
            return;
        if (message.messageCode == null)
            return;
        if ("UPD00".equals(message.messageCode)) {
            startNewPackage(message);
        }
    }

    /**
     *
     * @param message
     */
    private void startNewPackage(InitialMessageData message) {
        // If this app's own name appears in the list, it is already the target and nothing
        // happens. Otherwise the first name in list order that has a launch intent is chosen.
        if (message.packageName == null)
            return;
        String packageName = getPackageName();
        for (String name : message.packageName)
            if (packageName.equals(name))
                return;
        // 現在のパッケージ以外のものを選択する
        PackageManager packageManager = getPackageManager();
        for (int i = 0; i < message.packageName.length; i++) {
            intent = packageManager.getLaunchIntentForPackage(message.packageName[i]);
            if (intent != null)
                break;
        }

        // With no launchable package, the install address is picked by edition. Example: the free
        // edition uses url[1] and the other uses url[0], so a free build needs at least two
        // entries.
        if (intent == null)
            executeUrl = message.url[Admob.isFree(getBaseContext()) ? 1 : 0];
        else
            executeUrl = "";
        // インストールされているか?
        new Handler(Looper.getMainLooper()).post(() -> {
            if (intent == null) {
                DialogFragmentMessageBox.Companion.showDialog(mMain
                        , getString(R.string.msg_install_new_application)
                        , 12010
                );
            }
            else {
                DialogFragmentMessageBox.Companion.showDialog(mMain
                        , getString(R.string.msg_execute_new_application)
                        , 12020
                );
            }
        });
    }
    /**
     *
     * @param strPackageName
     */
    private void setNewPackageName(String strPackageName) {
        // Uses a preferences file named after the class and a key of class name plus PKG_NAME. A
        // null or empty name removes the key. apply writes asynchronously.
        SharedPreferences preferences = getSharedPreferences(getClass().getName(), MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (strPackageName == null || strPackageName.length() == 0)
            editor.remove(getClass().getName() + PKG_NAME);
        else
            editor.putString(getClass().getName() + PKG_NAME, strPackageName);

        editor.apply();
    }

    private String getNewPackageName() {
        // Returns an empty string when no name has been saved.
        return getSharedPreferences(getClass().getName(), MODE_PRIVATE)
                .getString(getClass().getName() + PKG_NAME, "");
    }

    /**
     * このアプリが旧パッケージか確認する
     * @return true 旧パッケージである
     */
    private boolean isOldPackage() {
        // This is the old package when its name equals either the paid or the free old package
        // name from resources.
        if (getPackageName().equals(getString(R.string.old_package_paid))) {
            return true;
        }
        if (getPackageName().equals(getString(R.string.old_package_free))) {
            return true;
        }

        return false;
    }

    /**
     * Checks the paid old package first, then the free one; returns null if neither is installed
     * with a launch intent.
     */
    private Intent getOldPackageIntent() {
        // 有料版の旧パッケージがインストールされているか確認する
        PackageManager packageManager = getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(getString(R.string.old_package_paid));
        // 有料版の旧パッケージがインストールされていない
        if (intent == null) {
            // 無料パッケージがあるか?
            intent = packageManager.getLaunchIntentForPackage(getString(R.string.old_package_free));
        }
        return intent;
    }

    private Intent getNewPackageIntent() {
        PackageManager packageManager = getPackageManager();
        // Looks up the target package name saved by setNewPackageName.
        return packageManager.getLaunchIntentForPackage(getNewPackageName());
    }

    /**
     * Registered in onCreate as the data-convert observer.
     */
    public void onChangedCode(SendMessageModel model) {

    }

}
