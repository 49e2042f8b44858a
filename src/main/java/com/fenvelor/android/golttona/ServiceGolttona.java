/*
 * Android service that runs database jobs one at a time: onStartCommand reads a mode, directory
 * and file name from the starting Intent and runs a CtrlDb job whose inBackground performs backup,
 * backup-and-reset, restore, move or the mode 999 round-data update. Progress and outcome go out
 * as ApplicationGolfine messages carrying the mode (7100 start, 7105 progress, 7110 success, 7199
 * error), and message 7190 received in recMessage cancels the job. For mode 999 a running flag and
 * three Update flags are kept in SharedPreferences named by TAG, so when the system restarts the
 * sticky service with a null Intent the job is rebuilt and run again. The service stops itself
 * once the job ends or is cancelled.
 */
package com.fenvelor.android.golttona;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import androidx.lifecycle.LifecycleService;

import com.fenvelor.android.golttona.engin.database.sql.DBFileManager;
import com.fenvelor.android.golttona.engin.database.sql.EditRoundData;
import com.fenvelor.android.golttona.engin.database.sql.GolttonaDB;
import com.fenvelor.android.golttona.engin.round_data.ProgressValues;
import com.fenvelor.android.golttona.model.SendMessageModel;
import com.fenvelor.android.utils.LogUtils;
import com.fenvelor.golttonaF.R;

import java.io.File;

/**
 * ゴルフインフリーサービスクラス
 */
public class ServiceGolttona extends LifecycleService implements InterfaceBase {
    /**
     * Used as the SharedPreferences file name for the running flag and the Update flags.
     */
    private static final String TAG = "ServiceGolttona";   // SharedPreferencesの名前
    public static final String FILE = "File";             // IntentのファイルKEY
    public static final String ACTION = "Action";             // Intentの処理モードKEY
    public static final String DIRECTORY = "Directory";             // IntentのディレクトリKEY
    /**
     * Also the preference key holding the mode of a running mode-999 job; an absent key means
     * nothing is pending.
     */
    public static final String ADD_ROUND_SUMMARY = "AddRoundSummary";    // 集約処理
    /**
     * Joined with 104, 110 and 112 to form the keys Update104, Update110 and Update112, used both
     * as Intent extras and as preference keys.
     */
    public static final String UPDATE = "Update"; // "UpdatexxxKEY"の前方ワード
    /**
     * Non-null while a CtrlDb job runs; set in onStartCommand and cleared in postExecute or
     * cancelled.
     */
    private CtrlDb task = null;
    /**
     * In-memory copy of the last value passed to setRunning; unlike the preference it does not
     * survive a process restart.
     */
    public static int iRunning;
    /**
     * for シンプルデータベース
     */
    private Intent intent = null;
    /**
     * First value in the SendMessageModel sent with progress message 7105.
     */
    public static final int CODE_IN_PROGRESS = 5000;//進行中

    /**
     * Reads the persisted flag, so it also reports a mode-999 job left unfinished by an earlier
     * process.
     */
    public static boolean isRunning(Context context) {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getInt(ADD_ROUND_SUMMARY, 0) != 0;
    }

    /**
     * Passing 0 removes the key instead of storing 0, which isRunning treats the same; apply
     * writes asynchronously.
     */
    private static void setRunning(Context context, int iPass) {
        SharedPreferences.Editor edit = context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit();
        if (iPass == 0) {
            edit.remove(ADD_ROUND_SUMMARY);
        } else {
            edit.putInt(ADD_ROUND_SUMMARY, iPass);
        }
        iRunning = iPass;
        edit.apply();
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Service#onBind(android.content.Intent)
     */
    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return null;
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Service#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Intents arriving while a job runs are dropped, not queued: their extras are never read.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        /*
         * 既に処理中の場合は終了
         */
        if (task != null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // for シンプルデータベース
        this.intent = intent;
        // A null Intent comes from the system restarting this START_STICKY service; the job is
        // rerun only if the mode-999 flag is still stored, otherwise the service stops.
        if (intent == null) {
            if (!ServiceGolttona.isRunning(getBaseContext())) {
                stopSelf();
                return super.onStartCommand(intent, flags, startId);
            }
            this.intent = new Intent();
            // Rebuilds the Update extras from the flags saved by saveIntent104, each defaulting to
            // false.
            setIntent104(getBaseContext(), this.intent);
            miMode = 999;
            msDir = "";
            msFile = "";
        } else {
            miMode = intent.getIntExtra(ACTION, 0);
            msDir = intent.getStringExtra(DIRECTORY);
            msFile = intent.getStringExtra(FILE);
        }

        // セットされたタイプを処理する
        task = new CtrlDb();
        task.execute();

        // Asks the system to recreate the service if its process is killed, which leads to the
        // null-Intent path above.
        return START_STICKY;
    }
    /**
     * for シンプルデータベース
     */
    private int miMode;
    /**
     * Set on each start, from the Intent extras or, on the restart path, to 999 and empty strings;
     * read by the background job and sent with its messages.
     */
    private String msDir;
    private String msFile;

    @Override
    public void recMessage(int iMessage, Object obj) {
        switch (iMessage) {
            // If no job is running the message has no effect.
            case 7190:    // データベース処理の中止
                if (task != null) {
                    task.cancel();
                }
                break;
        }
    }

    /*
     * データベース処理（クラス）
     */
    private class CtrlDb extends CopulaSync {
        /**
         * Empty means success; any non-empty text makes postExecute send 7199 instead of 7110.
         */
        private String msError = "";


        /**
         * Registers the service for app messages only for the life of a job, so 7190 can reach
         * recMessage; postExecute and cancelled remove it again.
         */
        @Override
        protected void preExecute() {
            ((ApplicationGolfine) getApplication()).addMessageList(ServiceGolttona.this);
            sendMessage(7100, miMode);  //ProgressBar初期化
        }

        /**
         * @param dir  フォルダ名
         * @param file ファイル名
         * @return バックアップエラーメッセージ / ""(= 正常終了)
         * @Title : backupDB
         */
        private String backupDB(String dir, String file, CopulaSync task) {
            // (2-2)データベースバックアップ
            DBFileManager dbFM = new DBFileManager();
            dbFM.OpenDb(getApplicationContext());
            String sMsg = "";
            try {
                dbFM.backupDB(dir, file, task);
            } catch (Exception e) {
                // Falls back to toString when the exception has no message, so a failure never
                // yields the empty string that means success.
                sMsg = e.getMessage() != null ? e.getMessage() : e.toString();
                LogUtils.Message("----------< Backup error >----------");
                LogUtils.Message( sMsg, e);
                LogUtils.Message("------------------------------------");
            }
            // Reached whether or not the backup threw, since the exception is caught above.
            dbFM.Close();
            return sMsg;
        }

        @Override
        protected void inBackground() {
            LogUtils.Message("iMode : " + miMode);
            switch (miMode) {
                // The running flag and Update flags are saved before the work and cleared after
                // it, so a process killed in between leaves them set and the restarted service
                // reruns this case.
                case 999:
                    // シンプルデータベース
                    setRunning(getBaseContext(), miMode);
                    saveIntent104(intent);

                    EditRoundData erd = new EditRoundData();
                    erd.OpenDb(getApplicationContext());
                    erd.insertAddRate104(intent, this);
                    erd.Close();

                    setRunning(getBaseContext(), 0);
                    removeIntent104();
                    break;
                // Both modes perform the same backup to msDir and msFile.
                case 1:    // 今すぐバックアップ
                case 5:    // 日次データの自動バックアップ
                    // データベースバックアップ
                    msError = backupDB(msDir, msFile, this);
                    break;
                case 2:    // データベースバックアップ＆リセット
                    msError = backupDB(msDir, msFile, this);
                    // The current database is deleted only after a successful backup, and
                    // DatabaseDir then points at the backup: msDir /data/x with msFile a.db stores
                    // /data/x/a.db.
                    if (msError.length() == 0) {
                        // start バックアップしたDBを削除
                        String sDbFile = GolttonaDB.getDBFile(getBaseContext()).getPath();
                        File dbf = new File(sDbFile);
                        if (dbf.exists())
                            GolttonaDB.deleteDataBase(dbf);
                        // end
                        SharedPreferences.Editor editor = getBaseContext().getSharedPreferences("Golttona", Context.MODE_PRIVATE).edit();
                        editor.putString("DatabaseDir", msDir + "/" + msFile);
                        editor.apply();
                    }
                    break;
                // The current database is overwritten only if the source passes checkRestorDBFile;
                // a copy that returns false or throws reports err_db_file4.
                case 3:    // データベースのリストア
                case 6:
                    DBFileManager  dbFM = new DBFileManager();
                    // 既定のDBFile取得
                    String nowDBFile = GolttonaDB.getDBFile(getBaseContext()).getPath();
                    // 置き換えるDBFileのチェック
                    String fromDBFile = msDir + "/" + msFile;
                    msError = checkRestorDBFile(dbFM,fromDBFile);
                    if (msError.length() != 0) {
                        break;
                    }
                    // 置き換え処理実行
                    try {
                        if (!dbFM.copyDB(fromDBFile, nowDBFile, this)) {
                            msError = getString(R.string.err_db_file4);
                        }
                    } catch (Exception e) {
                        msError = getString(R.string.err_db_file4);
                    }
                    break;
                case 4:    // データベースの移動
                    // データベースパスの取得
                    String fromPath = GolttonaDB.getDBFile(getBaseContext()).getPath();     // 移動元
                    // Copies from the file GolttonaDB.getDBFile reports to the app's default
                    // database path for GolttonaDB.getDBName.
                    String toPath = getBaseContext().getDatabasePath(GolttonaDB.getDBName()).getPath();        // データベースPath
                    DBFileManager dbfm = new DBFileManager();
                    try {
                        // If the copy fails or throws, the method returns before the path reset and
                        // delete below, so the source database is kept.
                        if (!dbfm.copyDB(fromPath, toPath, this)) {
                            msError = getString(R.string.err_db_file4);
                            // Leaving inBackground here still posts postExecute, which reports the
                            // error through msError.
                            return;
                        }
                    } catch (Exception e) {
                        msError = getString(R.string.err_db_file4);
                        return;
                    }
                    // データベースPathを初期値に戻す。
                    SharedPreferences.Editor editor = getBaseContext().getSharedPreferences("Golttona", Context.MODE_PRIVATE).edit();
                    editor.remove("DatabaseDir");
                    editor.apply();
                    // 移動元のデータベースを削除
                    File fFrom = new File(fromPath);     // 移動元
                    if (fFrom.exists())
                        fFrom.delete();
                    break;
                default:
                    break;
            }
        }

        /**
         * Only the mode is sent with either message; the error text itself is only logged.
         */
        @Override
        protected void postExecute() {
            task = null;        // 処理モード解放
            if (msError.length() != 0) {
                LogUtils.Message( "msError : " + msError);
                sendMessage(7199, miMode);   // エラー終了
            } else {
                sendMessage(7110, miMode);   // 正常終了
            }
            ((ApplicationGolfine)getApplication()).removeMessageList(ServiceGolttona.this);
            stopSelf();
        }

        /**
         * A cancelled job sends neither 7110 nor 7199; this also runs when the cancel arrived
         * after the work had already finished.
         */
        @Override
        protected void cancelled() {
            ((ApplicationGolfine)getApplication()).removeMessageList(ServiceGolttona.this);
            task = null;// 中止
            stopSelf();
        }

        /**
         * プログレスバーの更新
         */
        @Override
        protected void progressUpdate(Object progress) {
            // Every publishProgress call on this job must pass a ProgressValues, or this cast
            // throws on the main thread.
            ProgressValues pv = (ProgressValues)progress;
            SendMessageModel material = new SendMessageModel(CODE_IN_PROGRESS, miMode, pv.value, pv.max);
            sendMessage(7105, material);  // メッセージ発行（ProgressBarの更新をするように）
        }
        /**
         * リストアするバックアップDBファイルのチェック
         *
         * @param dbFM DBFileManager
         * @param dbPath チェックするデータベースパス
         * @return チェックOKなら"" / エラーメッセージ
         */
        private String checkRestorDBFile(DBFileManager dbFM, String dbPath) {
            // ファイルの有無を確認
            File f = new File(dbPath);
            // Checks run in order (the file exists, it is not the live database, isGolttonaDB
            // accepts it), and the first failure's message is returned.
            if (!f.exists()) {
                return getString(R.string.err_db_file2);
            }
            // 既定のデータベースパスの取得&比較
            String nowPath = GolttonaDB.getDBFile(getBaseContext()).getPath();
            // チェック対象本体のパス取得&比較
            String fromPath = f.getPath();
            // Restoring the live database onto itself is refused with err_db_file.
            if (fromPath.equals(nowPath)) {
                return getString(R.string.err_db_file);
            }
            // バックアップDBファイルのチェック
            if (!dbFM.isGolttonaDB(fromPath)) {
                return getString(R.string.err_db_file3);
            }
            return "";
        }
    }

    /**
     * Copies the three Update extras into preferences, storing a missing extra as false, so
     * setIntent104 can rebuild the Intent after a restart.
     */
    private void saveIntent104(Intent intent) {
        SharedPreferences.Editor editor = getSharedPreferences(TAG, Context.MODE_PRIVATE).edit();
        String keyName = UPDATE + 104;
        editor.putBoolean(keyName, intent.getBooleanExtra(keyName, false));
        keyName = UPDATE + 110;
        editor.putBoolean(keyName, intent.getBooleanExtra(keyName, false));
        keyName = UPDATE + 112;
        editor.putBoolean(keyName, intent.getBooleanExtra(keyName, false));
        editor.apply();
    }
    /**
     * Called after a finished mode-999 job so a later restart does not rebuild it.
     */
    private void removeIntent104() {
        SharedPreferences.Editor editor = getSharedPreferences(TAG, Context.MODE_PRIVATE).edit();
        String keyName = UPDATE + 104;
        editor.remove(keyName);
        keyName = UPDATE + 110;
        editor.remove(keyName);
        keyName = UPDATE + 112;
        editor.remove(keyName);
        editor.apply();
    }
    /**
     * Static and needing only a Context, it fills an Intent the same way the restart path does;
     * each flag defaults to false when not stored.
     */
    public static void setIntent104(Context context, Intent intent) {
        SharedPreferences pref = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String keyName = UPDATE + 104;
        intent.putExtra(keyName, pref.getBoolean(keyName, false));
        keyName = UPDATE + 110;
        intent.putExtra(keyName, pref.getBoolean(keyName, false));
        keyName = UPDATE + 112;
        intent.putExtra(keyName, pref.getBoolean(keyName, false));
    }

    /**
     * Same route as ActivityBase.sendMessage, through ApplicationGolfine.Companion.
     */
    private void sendMessage(int iMessage, Object obj) {
        ApplicationGolfine.Companion.sendMessage(iMessage, obj);
    }
}
