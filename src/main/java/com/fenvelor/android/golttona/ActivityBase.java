/*
 * Base for the app's activities: onCreate reports the screen name through Admob.sendGAScreen,
 * registers the activity with ApplicationGolfine so it receives app messages through recMessage,
 * and on Android 5.0 and later tints the status bar. onDestroy undoes the registration. A subclass
 * that starts speech input hands a SpeechControl to setSpeechControl first; onActivityResult then
 * passes the first recognized string to it once and drops the reference.
 */
package com.fenvelor.android.golttona;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fenvelor.android.golttona.admob.Admob;
import com.fenvelor.golttonaF.R;

import java.util.ArrayList;

/**
 * @ClassName: ActivityBase
 * @Description: ゴルフインのベースActivityクラス
 */
public abstract class ActivityBase extends AppCompatActivity implements InterfaceBase {
    // 音声認識コントロール
    private SpeechControl mSC = null;

    /**
     * Registration here is paired with removal in onDestroy, so the activity only receives
     * messages between the two.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Google Analytics
        Admob.sendGAScreen(this, this.getClass().getSimpleName());       // GAの呼び出し

        // メッセージを使用時登録
        ((ApplicationGolfine) getApplication()).addMessageList(this);
        //Android5.0以上の場合
        if (Build.VERSION.SDK_INT >= 21) {
            // setStatusBarColor only takes effect once the system-bar-background flag below is
            // set, hence the order.
            final Window window = getWindow();
            //システムバーの背景を描画する
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //ステータスバーに色をつける(API 21 / Android 5.0)
            window.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.statusbar_background));
        }
    }

    @Override
    protected void onDestroy() {
        // メッセージを利用停止
        ApplicationGolfine golfine = (ApplicationGolfine) getApplication();
        if (golfine != null) {
            golfine.removeMessageList(this);
        }
        super.onDestroy();
        // Requests a garbage collection after teardown; the VM is free to ignore it.
        System.gc();
    }

    /**
     * Empty by default; subclasses override it to act on message codes sent through
     * ApplicationGolfine.
     */
    @Override
    public void recMessage(int iMessage, Object message) {
    }
    
    /**
     * アプリケーションへメッセージを送信
     *
     * @param iMessage メッセージコード
     * @param message  メッセージデータ
     */
    protected void sendMessage(int iMessage, Object message) {
        ApplicationGolfine.Companion.sendMessage(iMessage, message);
    }
    
    /**
     * 音声認識のコントローラー設定
     *
     * @param mSpeech SpeechControl
     */
    public void setSpeechControl(SpeechControl mSpeech) {
        // Stored until the next matching result; passing null turns off the speech handling in
        // onActivityResult.
        mSC = mSpeech;
    }

    /**
     * 音声入力結果取得
     *
     * @param iRequestCode 呼び出しコード
     * @param iResultCode  入力結果
     * @param intent       入力データ
     */
    @Override
    protected void onActivityResult(int iRequestCode, int iResultCode, Intent intent) {
        // Only a result whose request code matches the stored control's is handled here; other
        // results go straight to super.
        if (mSC!=null && iRequestCode == mSC.getRequestCode()) {
            if (iResultCode == RESULT_OK) {
                // 音声認識データを取得
                ArrayList<String> results = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // An empty result list leaves the control's text unchanged.
                if (results.size() != 0) {
                    String text = results.get(0);
                    // 最初の認識結果を設定
                    mSC.setText(text);
                }
            }
            // Cleared for any result code, including a cancelled recognition, so each
            // SpeechControl receives at most one result and must be set again before the next
            // request.
            mSC = null;
        }
        super.onActivityResult(iRequestCode, iResultCode, intent);
    }

}
