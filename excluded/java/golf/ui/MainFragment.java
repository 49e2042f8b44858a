/*
 * Hosts the golf scorecard screen as a set of child fragments and keeps their view state across
 * runs. On first creation, onCreate adds the title, scorecard, cursor, panel, tablet-only player
 * data and ad fragments. It also loads the saved player, nine, hole, score flag and screen mode
 * from shared preferences. onCreateView then finds the children again after a restore and wires
 * them to each other with those values. B writes the state back, G applies the screen mode, and
 * onResult refreshes the children for certain result codes and fades the screen in. onCreate must
 * run before onCreateView, which uses what it sets.
 */
package golf.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ads.AdFragment;
import app.dialog2.BaseAppFragment;
import com.fenvelor.golttonaF.R;
import cursor.CursorFragment;
import cursor.CursorInterface;
import helper.FragmentTransactions;
import notice.SnackMessage;
import scorecard.panel.ScorecardPanel;
import panel.ScorecardPanelInterface;
import playerdata.PlayerDataFragment;
import playerdata.ScoreListener;
import app.scorecard.ScorecardFragmentBase;
import app.scorecard.ScorecardPagerFragment;
import app.title.TitleFragment;
import app.util.CompatHelper;
import app.work.core.ViewInflater;

public final class MainFragment extends BaseAppFragment {
    /**
     * These tags let onCreateView find the same child fragments after the framework recreates
     * them. The title and ad fragments are added without tags and are never looked up again.
     */
    private static final String SCORECARD_FRAGMENT_TAG = "TagScorecardFragment";
    private static final String CURSOR_FRAGMENT_TAG = "TagCursorFragment";
    private static final String PANEL_FRAGMENT_TAG = "TagCtrlPanelFragment";
    private static final String PLAYER_DATA_FRAGMENT_TAG = "TagPlayerDataFragment";

    /**
     * Read from resources in onCreate. It decides whether the player data fragment exists, and
     * because it is not saved it is reread on every creation.
     */
    public boolean isTablet;
    public ScorecardFragmentBase scorecardFragment;
    public CursorInterface cursorFragment;
    public ScorecardPanelInterface ctrlPanelFragment;

    /**
     * Only set on tablets, so it stays null on other devices and every use must check it.
     */
    public ScoreListener playerDataFragment;

    /** ルートビュー */
    public View rootView;

    public MainFragment() {
        long time_start = System.currentTimeMillis();
    }

    /**
     * 現在の表示状態を保存する<br>
     *
     */
    @Override
    public final void B() {
        // The flag is set directly, as the base lifecycle callback would do, because the fragment
        // framework checks it after the call returns.
        mCalled = true;
        if (scorecardFragment != null) {
             SharedPreferences pref =
                    scorecardFragment.requireContext().getSharedPreferences("com.fenvelor.android.golttona.main.FragmentMain", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("PlayerId", scorecardFragment.getPlayer());
            editor.putInt("NineIdx", scorecardFragment.getHole());
            editor.putInt("HoleNo", scorecardFragment.getFrame());
            editor.putBoolean("ScoreFlag", scorecardFragment.isScoreShown());
            // The field is updated as well, so later code in this fragment sees the mode that was
            // just stored.
            screenMode = scorecardFragment.getScreenMode();
            editor.putInt("ScreenMode", scorecardFragment.getScreenMode());
            // apply writes in the background, so the values may not yet be on disk when this
            // returns.
            editor.apply();
        }
    }

    /**
     * コントロールパネルをリセットする<br>
     *
     */
    @Override
    public final void C() {
        // As in B, marks the callback as handled without calling the base class.
        mCalled = true;

        if (ctrlPanelFragment != null) {
            ctrlPanelFragment.resetPanel();
        }
    }

    /**
     * 画面モードを反映し、完了イベントを送る
     *
     * @param view 作成されたビュー
     */
    @Override
    public final void G(View view) {
        if (scorecardFragment != null) {
            // The scorecard receives the raw mode. Mode 0 closes the panel and any other value
            // opens it.
            scorecardFragment.onIndexChanged(screenMode);
        }
        if (ctrlPanelFragment != null) {
            ctrlPanelFragment.setPanelOpen(screenMode != 0);
        }
        // 9910 is also one of the codes onResult handles by refreshing.
        postEvent(9910, null);

    }


    /**
     * 子フラグメントを更新し、画面を表示する<br>
     *
     */
    public final void refresh() {
        if (scorecardFragment != null) {
            scorecardFragment.stopUpdates();
        }
        if (scorecardFragment != null) {
            scorecardFragment.redraw();
        }
        if (ctrlPanelFragment != null) {
            ctrlPanelFragment.resetPanel();
        }
        if (playerDataFragment != null) {
            playerDataFragment.refresh();
        }
        // rootView starts INVISIBLE in onCreateView, so only the first refresh fades out the
        // progress view and fades in the content over 1000 ms; later calls skip this. onCreateView
        // must have run first, because rootView is used without a null check.
        if (rootView.getVisibility() != View.VISIBLE) {
            int duration = 1000;
            CompatHelper.fadeView(duration, requireActivity().findViewById(R.id.main_progress), false);
            CompatHelper.fadeView(duration, rootView, true);
        }
        long time_start = System.currentTimeMillis();
    }

    /**
     *
     * 結果イベント処理
     */
    @Override
    public final void onResult(int action, Object result) {
        switch (action) {
            case 5900:
                postEvent(9910, null);
                // result must be a String or null here, or the cast throws. Any non-empty string
                // shows the generic download failure message; its own text is not displayed.
                String output_message = (String)result;
                if (output_message != null && output_message.length() != 0) {
                    SnackMessage.make(rootView, getString(com.fenvelor.golttonaF.R.string.err_download_failed)).show();
                }
                break;
            // Code 35 refreshes and then confirms that data was read into the scorecard. Codes not
            // listed here are ignored.
            case 35:
                refresh();
                SnackMessage.make(rootView, getString(com.fenvelor.golttonaF.R.string.msg_read_to_scorecard)).show();
                break;
            case 4110:
            case 5410:
            case 9910:
                refresh();
                break;
        }
    }

    /** 画面モード */
    public int screenMode = 1;

    /** プレイヤーID */
    public int playerId;
    /** ハーフ(9ホール)インデックス */
    public int nineIdx;
    /** ホール番号 */
    public int holeNo;

    /** スコア表示フラグ */
    public boolean scoreFlag = true;

    /**
     * このフラグメントのビューを作成します。
     *
     * @return View
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root stays hidden until refresh fades it in.
        View root = ViewInflater.inflate(inflater, "inflater", R.layout.fragment_main, container, false);
        // ルートビュー設定
        rootView = root;
        rootView.setVisibility(View.INVISIBLE);

        // When the fragment is recreated, the child fragments come back through the
        // FragmentManager, so the references are recovered by tag. On first creation, onCreate has
        // already set them.
        if (savedInstanceState != null) {
            //プロセス強制終了時用の処理  FragmentManagerを取得
            FragmentManager manager = getChildFragmentManager();
            scorecardFragment = (ScorecardFragmentBase) manager.findFragmentByTag(SCORECARD_FRAGMENT_TAG);
            cursorFragment = (CursorInterface) manager.findFragmentByTag(CURSOR_FRAGMENT_TAG);
            ctrlPanelFragment = (ScorecardPanelInterface) manager.findFragmentByTag(PANEL_FRAGMENT_TAG);
            // The player data fragment only exists on tablets, so it is looked up only there.
            if (isTablet) {
                playerDataFragment = (ScoreListener) manager.findFragmentByTag(PLAYER_DATA_FRAGMENT_TAG);
            }
        }
        if (scorecardFragment != null) {
            //FragmenteScorecard初期化
            scorecardFragment.onTeeChanged(playerId);
            // The values loaded in onCreate are pushed in this order: player, nine index, hole
            // within the nine, score visibility, and then the player data fragment, which may be
            // null.
            scorecardFragment.onHoleChanged(nineIdx);
            scorecardFragment.onPageSelected(holeNo);
            scorecardFragment.onVisibilityChanged(scoreFlag);
            scorecardFragment.onScoreUpdated(playerDataFragment);

            if (cursorFragment != null) {
                //カーソル連携
                cursorFragment.attachScorecard(scorecardFragment);
                // Links the cursor and the scorecard in both directions. The cursor starts enabled
                // only when screenMode is nonzero.
                scorecardFragment.onFragmentCursorChanged(cursorFragment);
                if (screenMode != 0) {
                    cursorFragment.enableCursor();
                }
            }
            if (ctrlPanelFragment != null) {
                // The panel and the scorecard also hold references to each other.
                ctrlPanelFragment.setScorecard(scorecardFragment);
                //スコアカードフラグメント連携
                scorecardFragment.onControlPanelChanged(ctrlPanelFragment);
            }
            //プレイヤーデータフラグメント
            if (playerDataFragment != null) {
                // Keeps the player data view on the same player as the scorecard.
                playerDataFragment.setPlayerId(playerId);
            }
        }
        // Paid versions hide the ad container, though the ad fragment added in onCreate stays
        // inside it.
        if (!CompatHelper.isFreeVersion(requireContext())) {
            View adView = root.findViewById(R.id.linAdmob);
            adView.setVisibility(View.GONE);
        }
        return root;
    }

    /**
     * 子フラグメントを追加し、前回の設定を読み込む
     *
     * @param savedInstanceState a BUNDLE object.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Resources res = getResources();
        // Read before any child fragment is created, because it decides whether the player data
        // fragment is added.
        isTablet = res.getBoolean(R.bool.tablet);

        //初回生成時は子フラグメントを追加する
        if (savedInstanceState == null) {
            //FragmentManagerを取得
            FragmentManager manager = getChildFragmentManager();
            // All children go into one transaction. It is only built when savedInstanceState is
            // null, because in a restore the children already exist.
            BackStackRecord transaction = FragmentTransactions.begin(manager, manager);

            // ツールバー設定
            Fragment title_fragment = new TitleFragment();
            Bundle args = new Bundle();
            title_fragment.setArguments(args);
            transaction.doAddOp(R.id.my_awesome_toolbar,
                    title_fragment, null, 1);

            //フラグメント生成
            Fragment scorecardFragment = new ScorecardPagerFragment();
            transaction.doAddOp(R.id.scorecard_view,
                    scorecardFragment,
                    SCORECARD_FRAGMENT_TAG, 1);
            // The reference is kept right away so onCreateView can wire the children, even though
            // the transaction has not yet executed.
            this.scorecardFragment = (ScorecardFragmentBase) scorecardFragment;

            //カーソルフラグメント
            Fragment cursor_fragment = new CursorFragment();
            transaction.doAddOp(R.id.cursor_view,
                    cursor_fragment,
                    CURSOR_FRAGMENT_TAG, 1);
            cursorFragment = (CursorInterface) cursor_fragment;

            //パネルフラグメント
            Fragment panelFragment = new ScorecardPanel();
            transaction.doAddOp(R.id.score_area_view,
                    panelFragment,
                    PANEL_FRAGMENT_TAG, 1);
            ctrlPanelFragment = (ScorecardPanelInterface) panelFragment;

            //プレイヤーデータフラグメント
            if (isTablet) {
                Fragment playerDataFragment = new PlayerDataFragment();
                transaction.doAddOp(R.id.pvDataView,
                        playerDataFragment,
                        PLAYER_DATA_FRAGMENT_TAG, 1);
                this.playerDataFragment = (ScoreListener) playerDataFragment;
            }

            //広告
            Fragment ad_fragment = new AdFragment();
            transaction.doAddOp(R.id.linAdmob,
                    ad_fragment,
                    null, 1);
            // Passing false does not allow state loss, so committing after the state has been
            // saved throws.
            transaction.commitInternal(false);


        }
        //前回の設定を読み込む
        SharedPreferences pref =
                requireContext().getSharedPreferences("com.fenvelor.android.golttona.main.FragmentMain", Context.MODE_PRIVATE);
        //Player Index
        playerId = pref.getInt("PlayerId",0);
        //Nine Index
        nineIdx = pref.getInt("NineIdx",-1);
        //Hole No
        holeNo = pref.getInt("HoleNo", 0);
        // NineIdxが未保存の場合はHoleNoを通算ホール番号として分割する
        if (nineIdx < 0) {
            // A missing NineIdx means only a running hole number was stored, and it is split into
            // a nine and a hole. For example, HoleNo 13 becomes nine 1, hole 4. With nothing
            // saved, both end at 0.
            int frame = holeNo;
            nineIdx = frame / 9;
            holeNo = frame % 9;
        }
        //Score
        scoreFlag = pref.getBoolean("ScoreFlag", true);
        // Without a saved mode, the default follows the nine index: nine 0 gives mode 1 and nine 1
        // gives mode 2. Any nonzero mode opens the panel and enables the cursor.
        screenMode = pref.getInt("ScreenMode", nineIdx + 1);
        // The base onCreate is called only after the saved values are loaded.
        super.onCreate(savedInstanceState);
    }
}
