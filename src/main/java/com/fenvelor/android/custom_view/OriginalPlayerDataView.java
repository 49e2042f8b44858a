/*
 * Draws a read-only statistics table for one player on the canvas handed over by the
 * CustomSurfaceView base: the player's name on top, a header row of column titles, five analysis
 * rows with their titles on the left, and the values beside them. draw() first runs setProperty to
 * compute layout fields from the canvas size, and every later drawing step reads those fields.
 * Values come from the application's Golfine engine and RoundData. They are formatted once into
 * msDataValueText and reused on later redraws until setPlayerId or reset discards them. Portrait
 * lays the six value cells of a row out as three columns on two lines; landscape uses six columns
 * on one line.
 */
package com.fenvelor.android.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.fenvelor.android.golttona.ActivityMain;
import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.android.golttona.engin.Golfine;
import com.fenvelor.android.golttona.engin.round_data.RoundData;
import com.fenvelor.golttonaF.R;

import java.util.Locale;

public class OriginalPlayerDataView extends CustomSurfaceView {

    // デザインパラメータ
    // 線の太さ
    private float mfStroke = getResources().getDimension(R.dimen.player_data_stroke);
    // 文字色
    private int miTextColor = ContextCompat.getColor(getContext(), R.color.player_data_text_color);
    // 枠色
    private int miOutlineColor = ContextCompat.getColor(getContext(), R.color.player_data_outline_color);
    // 影色
    private int miShadowColor = ContextCompat.getColor(getContext(), R.color.player_data_shadow_color);
    // 背景色（タイトル）
    private int miTitleBackColor = ContextCompat.getColor(getContext(), R.color.player_title_back_color);
    // 背景色（データ）
    private int miDataBackColor = ContextCompat.getColor(getContext(), R.color.player_data_back_color);

    // 余白
    private float mfMargin = getResources().getDimension(R.dimen.player_data_margin);

    // テキストサイズ
    private float mfTextSize = getResources().getDimension(R.dimen.player_data_text_size);
    private float mfNameTextSize = getResources().getDimension(R.dimen.player_data_name_text_size);

    // 解析表名称
    private String[] msAnalysisName = new String[5];
    /**
     * Analysis ids passed to getRoundAnalysis, parallel to msAnalysisName: table row i shows id
     * miAnalysisId[i], so row 4 shows id 5 and id 4 is never shown. getAnalysisValue picks its
     * divisor by these id values, so changing one here also needs a matching branch there.
     */
    private int[] miAnalysisId = {
            0,      // [0]1ラウンドあたりの平均アプローチ数
            1,      // [1]1ラウンドあたりの平均パーオン率
            2,      // [2]1ラウンドあたりの平均OK率
            3,      // [3]1ラウンドあたりの平均パット数
            5,      // [5]パーキープ率
    };

    // 数値書式のロケール
    private Locale moDefLocale = Locale.getDefault();

    // View情報
    // 縦画面/横画面
    private boolean mbPortrait = true;

    // 画面サイズ
    private float mfScreenHeight;
    private float mfScreenWidth;

    // データ表開始位置（px）
    private float mfDataStartHeight;
    /**
     * Left edge of the first value column, set in setProperty to the widest analysis title plus
     * one margin.
     */
    private float mfDataStartWidth;
    // 選手名列幅（px）
    private float mfNameColWidth;
    // データ列幅（px）
    private float mfDataColWidth;
    // データ列行高（px）
    private float mfDataRowHeight;

    // 選手
    private int miPlayerId = 0;

    // アプリケーション
    private ApplicationGolfine applicationGolfine = null;

    // 表示データ
    String[][] msDataValueText = null;


    public OriginalPlayerDataView(Context context)
    {
        super(context);

        init();
    }

    public OriginalPlayerDataView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init();
    }

    public OriginalPlayerDataView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {

        String sClass = "ActivityMain";

        // The application object is fetched only when the hosting context's class is named
        // ActivityMain; otherwise it stays null, and drawName and every value lookup depend on it
        // being set.
        if (sClass.equals(getContext().getClass().getSimpleName())) {
            applicationGolfine = (ApplicationGolfine) ((ActivityMain)getContext()).getApplication();
        }
        // Orientation comes from a resource string rather than from the canvas size, so the layout
        // follows whichever resource variant is loaded.
        mbPortrait = getContext().getString(R.string.inf_land).equals("portrait");

        // 解析表名称
        String[] sAnalysis = getResources().getStringArray(R.array.summary_name);
        // Five of the summary names are copied in the same order as miAnalysisId, skipping array
        // entry 4, so the resource array needs at least six entries.
        msAnalysisName[0] = sAnalysis[0];   // [0]1ラウンドあたりの平均アプローチ数
        msAnalysisName[1] = sAnalysis[1];   // [1]1ラウンドあたりの平均パーオン率
        msAnalysisName[2] = sAnalysis[2];   // [2]1ラウンドあたりの平均OK率
        msAnalysisName[3] = sAnalysis[3];   // [3]1ラウンドあたりの平均パット数
        msAnalysisName[4] = sAnalysis[5];   // [5]パーキープ率
    }


    /**
     * Setting the same id again keeps the cached values; a different id drops them, so the next
     * draw recomputes for the new player.
     */
    public void setPlayerId(final int playerId) {
        if(miPlayerId == playerId) return;
        miPlayerId = playerId;

        reset();
    }

    /**
     * Clearing the cache makes drawData rebuild every value from the engine on the next draw, so
     * call this after the round data changes.
     */
    public void reset()
    {
        // 表示データを容器とともに破棄します
        msDataValueText = null;

        // 再表示
        invalidate();
    }

    /**
     * Returning false leaves every touch unconsumed, so it reaches the parent or the views
     * beneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // タッチ操作は処理しない
        return false;
    }


    /**
     * setProperty must run first because every later step reads the sizes it computes; the
     * subtitles fill the header row, and the data titles and values fill rows 1 to 5.
     */
    @Override
    protected void draw(Canvas canvas, Paint paint)
    {
        // アンチエイリアス
        paint.setAntiAlias(true);

        // プロパティ設定
        setProperty(canvas, paint);

        // 選手名表示
        drawName(canvas, paint);

        // サブタイトル表示
        if(mbPortrait)
            drawSubTitlePortrait(canvas, paint);
        else
            drawSubTitleLandscape(canvas, paint);

        // データ項目表示
        drawDataTitle(canvas, paint);

        // データ値表示
        drawData(canvas, paint);
    }


    /**
     * 表示に関係するプロパティを設定
     * @param canvas cavas
     * @param paint paint
     */
    private void setProperty(Canvas canvas, Paint paint) {

        // 画面サイズ
        mfScreenHeight = canvas.getHeight();
        mfScreenWidth = canvas.getWidth();

        // まず選手名エリアに使用される高さを取得
        paint.setTextSize(mfNameTextSize);
        // The height of the player name line plus one margin marks where the table starts; a 40 px
        // name height and a 10 px margin start the table at 50 px.
        mfDataStartHeight = getTextHeight(paint) + mfMargin;

        // 選手名列幅
        mfNameColWidth = 0;
        paint.setTextSize(mfTextSize);
        // The title column is as wide as the longest analysis name, measured at the table text
        // size.
        for(int i=0; i<msAnalysisName.length; i++) {
            float v = getTextWidth(paint, msAnalysisName[i]);
            if(v > mfNameColWidth) mfNameColWidth = v;
        }
        mfNameColWidth -= mfMargin;
        // With a 300 px widest name and a 10 px margin, the title column becomes 290 px and the
        // value columns start at 310 px. Rows split the remaining height into six parts, one
        // header row plus five data rows: a height of 650 gives (650 - 50 - 10) / 6 ≈ 98.3 px.
        // With a width of 1000, a portrait column is 690 / 3 - 10 = 220 px and a landscape one is
        // 690 / 6 - 10 = 105 px, each followed by one margin.
        mfDataStartWidth = mfNameColWidth + mfMargin * 2;

        // データ行高（表示データ数＋ヘッダ行：1行＋隙間（マージン）:1)
        mfDataRowHeight = (mfScreenHeight - mfDataStartHeight - mfMargin) / (msAnalysisName.length + 1);

        // データ列幅
        // マージン分も考慮

        if(mbPortrait) {
            // Portrait
            // データ表は 3 列
            mfDataColWidth = (mfScreenWidth - mfDataStartWidth) / 3 - mfMargin;
        } else {
            // Landscape
            // データ表は 6 列
            mfDataColWidth = (mfScreenWidth - mfDataStartWidth) / 6 - mfMargin;
        }
    }


    /**
     * 選手名表示
     * @param canvas canvas
     * @param paint paint
     */
    private void drawName(Canvas canvas, Paint paint) {

        // The name is looked up by miPlayerId on every frame and drawn one margin in from the
        // top-left corner with a shadow.
        String name = applicationGolfine.getGolfine().getPlayerName(miPlayerId);

        // ヘッダ表示
        paint.setColor(miTextColor);
        paint.setTextSize(mfNameTextSize);
        paint.setStyle(Paint.Style.FILL);
        drawShadowText(canvas, paint, mfMargin, mfMargin, name, miTextColor, miShadowColor, mfStroke);
    }


    /**
     * データ項目表示
     * @param canvas canvas
     * @param paint paint
     */
    private void drawDataTitle(Canvas canvas, Paint paint) {

        // サイズ設定
        paint.setTextSize(mfTextSize);
        float h = getTextHeight(paint);

        // データ名称
        float y = mfDataStartHeight + (mfDataRowHeight - h) /2;
        // y starts vertically centred in the header row and is advanced one row before each draw,
        // so title i lands centred in row i + 1, the same position getDataValueY gives landscape
        // values.
        for(int row = 0; row < msAnalysisName.length; row++) {

            y += mfDataRowHeight;
            drawDataHeader(canvas, paint, mfMargin, y, mfNameColWidth, msAnalysisName[row]);
        }

        return;
    }


    /**
     * サブタイトル表示
     * @param canvas canvas
     * @param paint paint
     */
    // 縦画面の時
    private void drawSubTitlePortrait(Canvas canvas, Paint paint) {

        // サイズ設定
        paint.setTextSize(mfTextSize);
        float h = getTextHeight(paint);

        float x = mfMargin * 2 + mfNameColWidth;
        // Portrait stacks two header lines in the header row: the upper line's band ends at the
        // row's vertical middle, and the lower line sits one text height below.
        float y = mfDataStartHeight + mfDataRowHeight / 2 - h;

        // データ名称
        drawDataHeader(canvas, paint, x, y, mfDataColWidth, getResources().getString(R.string.f9));
        // The lower line labels the par filters; column k of the lower line holds the values
        // fetched with slot 3 + k.
        drawDataHeader(canvas, paint, x, y + h, mfDataColWidth, getResources().getString(R.string.hole_par3));

        x += mfMargin + mfDataColWidth;
        drawDataHeader(canvas, paint, x, y, mfDataColWidth, getResources().getString(R.string.round));
        drawDataHeader(canvas, paint, x, y + h, mfDataColWidth, getResources().getString(R.string.hole_par4));

        x += mfMargin + mfDataColWidth;
        drawDataHeader(canvas, paint, x, y, mfDataColWidth, getResources().getString(R.string.b9));
        drawDataHeader(canvas, paint, x, y + h, mfDataColWidth, getResources().getString(R.string.hole_par5));

        return;
    }


    // 横画面の時
    private void drawSubTitleLandscape(Canvas canvas, Paint paint) {

        // サイズ設定
        paint.setTextSize(mfTextSize);
        float h = getTextHeight(paint);

        float x = mfMargin * 2 + mfNameColWidth;
        // Landscape uses one header line centred in the header row, with the three col-selected
        // columns followed by the three par columns, in the order getDataValueX places them.
        float y = mfDataStartHeight + (mfDataRowHeight - h) / 2;

        // データ名称
        drawDataHeader(canvas, paint, x, y, mfDataColWidth, getResources().getString(R.string.f9));

        x += mfMargin + mfDataColWidth;
        drawDataHeader(canvas, paint, x, y, mfDataColWidth, getResources().getString(R.string.round));

        x += mfMargin + mfDataColWidth;
        drawDataHeader(canvas, paint, x, y, mfDataColWidth, getResources().getString(R.string.b9));

        x += mfMargin + mfDataColWidth;
        drawDataHeader(canvas, paint, x, y, mfDataColWidth, getResources().getString(R.string.hole_par3));

        x += mfMargin + mfDataColWidth;
        drawDataHeader(canvas, paint, x, y, mfDataColWidth, getResources().getString(R.string.hole_par4));

        x += mfMargin + mfDataColWidth;
        drawDataHeader(canvas, paint, x, y, mfDataColWidth, getResources().getString(R.string.hole_par5));

        return;
    }


    /**
     * データ項目表示
     * @param canvas canvas
     * @param paint paint
     * @param x 表示開始Ⅹ位置
     * @param y 表示開始Y位置
     * @param dx 表示幅
     * @param text ヘッダ名称
     */
    private void drawDataHeader(Canvas canvas, Paint paint, float x, float y, float dx, String text) {

        // サイズ設定
        float h = getTextHeight(paint);

        // データヘッダ
        float textWidth;
        float fx;
        float fy;

        // 四角
        RectF back = new RectF((float)x, (float)(y + h / 2), (float)(x + dx), (float)(y + h));

        // The backing band covers only the lower half of the text height, from y + h / 2 to y + h,
        // and is drawn before the text so the text stays on top.
        paint.setColor(miTitleBackColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(back, paint);

        // ヘッダ
        textWidth = getTextWidth(paint, text);
        // Centres the text in the cell: a 60 px label in a 220 px column starts 80 px right of x.
        fx = x + (dx - textWidth) / 2;
        fy = y;
        drawOutlineText(canvas, paint, fx, fy, text, miTextColor, miOutlineColor, mfStroke);

        return;
    }


    /**
     * データ値表示（表示データが未作成なら作成する）
     * @param canvas canvas
     * @param paint paint
     */
    private void drawData(Canvas canvas, Paint paint) {

        // Values are cached in msDataValueText. While it is null, the first read of its length
        // throws NullPointerException, and the catch branch then computes, stores and draws every
        // cell in the same pass; later frames only redraw the stored strings.
        float x;
        float y;
        float dx = mfDataColWidth;

        // 表示
	    try {
            // 表示データ未作成なら NullPointerException
	    	int nScore = msDataValueText.length;

            for(int row = 0; row < msAnalysisName.length; row++) {

                // 前半
                for (int col = 0; col < 3; col++) {
                    // Cells 0 to 2 of each row are fetched with slot 0 and col 0 to 2, where col 0
                    // totals all halves and col 1 or 2 picks half 0 or 1; cells 3 to 5 use col 0
                    // with slot 3 to 5 as a par filter.
                    x = getDataValueX(canvas, paint, row, col, 0);
                    y = getDataValueY(canvas, paint, row, col, 0);
                    drawDataValue(canvas, paint, x, y, dx, msDataValueText[row][col]);
                }

                // 後半
                for (int slot = 3; slot < 6; slot++) {
                    x = getDataValueX(canvas, paint, row, 0, slot);
                    y = getDataValueY(canvas, paint, row, 0, slot);
                    drawDataValue(canvas, paint, x, y, dx, msDataValueText[row][slot]);
                }
            }
	    } catch (NullPointerException e) {
            // Six cells per analysis row: indexes 0 to 2 come from col and 3 to 5 from slot, so
            // the two loops write distinct cells.
            msDataValueText = new String[msAnalysisName.length][6];

            for(int row = 0; row < msAnalysisName.length; row++) {

                // 前半
                for (int col = 0; col < 3; col++) {
                    msDataValueText[row][col] = getAnalysisValue(miPlayerId, row, col, 0);
                    x = getDataValueX(canvas, paint, row, col, 0);
                    y = getDataValueY(canvas, paint, row, col, 0);
                    drawDataValue(canvas, paint, x, y, dx, msDataValueText[row][col]);
                }

                // 後半
                for (int slot = 3; slot < 6; slot++) {
                    msDataValueText[row][slot] = getAnalysisValue(miPlayerId, row, 0, slot);
                    x = getDataValueX(canvas, paint, row, 0, slot);
                    y = getDataValueY(canvas, paint, row, 0, slot);
                    drawDataValue(canvas, paint, x, y, dx, msDataValueText[row][slot]);
                }
            }
        }
    }


    /**
     * 解析データの値を取得する
     * @param playerId 選手ID
     * @param row 解析項目
     * @param col 前半・トータル
     * @param slot 後半
     * @return 解析数値
     */
    private String getAnalysisValue(int playerId, int row, int col, int slot)
    {
        // Maps the table row to its analysis id. The engine value fData is a total that is then
        // divided by a count matched to that id, and the result is an empty string when the count
        // is 0.
        int nAnalysisId = miAnalysisId[row];

        double fData =
            applicationGolfine.getGolfine().getRoundAnalysis(playerId, nAnalysisId, col, slot);

        String text;

        if(nAnalysisId == 0) {                  // [0]1ラウンドあたりの平均アプローチ数
            // The divisor is the summed par of holed-out holes in the selection, not a hole count;
            // for example, 12 over a par total of 72 shows 0.17.
            int n = getParCountScore(col, slot);

            // 割り算が出来なければ空文字
            if(n == 0) {
                text = "";
            } else {
                text = String.format(moDefLocale, "%.02f", fData / n);
            }
        } else if(nAnalysisId == 1) {           // [1]1ラウンドあたりのパーオン率
            // The divisor counts holed-out holes that also have a putt entry; 9 over 18 such holes
            // prints 50.00%, where the doubled %% is a literal percent sign.
            int n = getHoleCount(col, slot);

            // 割り算が出来なければ空文字
            if(n == 0) {
                text = "";
            } else {
                text = String.format(moDefLocale, "%.02f%%", fData / n * 100);
            }
        } else if(nAnalysisId == 2) {           // [2]1ラウンドあたりのOK率
            // The divisor counts every holed-out hole, whether or not putts were entered.
            int n = getHoleCountScore(col, slot);

            // 割り算が出来なければ空文字
            if(n == 0) {
                text = "";
            } else {
                text = String.format(moDefLocale, "%.02f%%", fData / n * 100);
            }
        } else if(nAnalysisId == 3) {           // [3]1ラウンドあたりの平均パット数
            // The divisor counts holes with a putt entry, whether or not a score exists; 33 over
            // 18 holes prints 1.83.
            int n = getHoleCountPut(col, slot);

            // 割り算が出来なければ空文字
            if(n == 0) {
                text = "";
            } else {
                text = String.format(moDefLocale, "%.02f", fData / n);
            }
        } else if(nAnalysisId == 5) {           // [5]パーキープ率
            // 分母はパーオン率と同じホール数
            int n = getHoleCount(col, slot);

            // 割り算が出来なければ空文字
            if(n == 0) {
                text = "";
            } else {
                text = String.format(moDefLocale, "%.02f%%", fData / n * 100);
            }
        } else {
            // An id without its own branch is shown as the raw number through string
            // concatenation, neither divided nor formatted.
            text = "" + fData;      // [?]
        }

        return text;
    }


    /**
     * ホールアウトしたホールのパー数合計を算出する（前半/後半）
     * @param col 前半後半選択ID
     * @param hole パー選択ID（ 0: 全ホール　3:3パー　4:4パー　5:5パー ）
     * @return パー数合計
     */
    private int getParCountScore(int col, int hole) {

        // col 0 adds up every half the player has data for, while col 1 or 2 is shifted down to
        // half index 0 or 1; the three counters below repeat the same selection scheme.
        RoundData oRound = applicationGolfine.getRoundData();

        int nScore = 0;
        if(col == 0) {
            int _nPage = oRound.getPlayerData(miPlayerId).getHalfDataCount();

            for(int _col = 0; _col < _nPage; _col++) {
                nScore += getParCountScoreSub(_col, hole);
            }
        } else {
            nScore = getParCountScoreSub(col - 1, hole);
        }

        return nScore;
    }

    // サブ関数
    private int getParCountScoreSub(int col, int hole) {

        Golfine oGolfine = applicationGolfine.getGolfine();

        RoundData oRound = applicationGolfine.getRoundData();

        int nScore = 0;

        // スコアデータ数
        int _nPage = oRound.getPlayerData(miPlayerId).getScoreDataCount(col);

        for(int _col = 0; _col < _nPage; _col++) {

            int _n = oGolfine.getScore(miPlayerId, col, _col);

            // A score of 0 marks an unplayed hole and is skipped; hole 0 keeps every par, and
            // otherwise only holes whose par equals hole add their par.
            if(_n != 0) {           // ホールアウト?
                int nPar = oGolfine.getPar(col, _col);

                // 指定パー or 全ホール?
                if( (hole == 0) || (nPar == hole) ) {

                    // 該当ホールのパー数を加算
                    nScore += nPar;
                }
            }
        }

        return  nScore;
    }


    /**
     * ホール数（ホールアウトしパット入力済みのホール）を算出する
     * ホールアウトしていない場合は加算しない
     * @param col 前半後半選択ID
     * @param hole パー選択ID
     * @return ホール数
     */
    private int getHoleCount(int col, int hole) {

        RoundData oRound = applicationGolfine.getRoundData();

        int nScore = 0;
        if(col == 0) {
            int _nPage = oRound.getPlayerData(miPlayerId).getHalfDataCount();

            for(int _col = 0; _col < _nPage; _col++) {
                nScore += getHoleCountSub(_col, hole);
            }
        } else {
            nScore = getHoleCountSub(col -1, hole);
        }

        return nScore;
    }

    // サブ関数
    private int getHoleCountSub(int col, int hole) {

        Golfine oGolfine = applicationGolfine.getGolfine();

        RoundData oRound = applicationGolfine.getRoundData();

        int nScore = 0;

        // スコアデータ数
        int _nPage = oRound.getPlayerData(miPlayerId).getScoreDataCount(col);

        for(int _col = 0; _col < _nPage; _col++) {

            int _n = oGolfine.getScore(miPlayerId, col, _col);

            if(_n != 0) {                                           // ホールアウト?
                int _n2 = oGolfine.getPutt(miPlayerId, col, _col);
                // A negative putt value means none was entered, so such holes are left out even
                // when they are holed out.
                if( (_n2 >= 0) ) {                                  // パット未入力は数えない

                    // 指定パー or 全ホール?
                    if(hole != 0) {

                        if( oGolfine.getPar(col, _col) != hole ) continue;
                    }

                    // 集計（１ホール１カウント）
                    nScore += 1;
                }
            }
        }

        return  nScore;
    }


    /**
     * ホール数（ホールアウトしたホール）を算出する
     * ホールアウトしていない場合は加算しない
     * @param col 前半後半選択ID
     * @param hole パー選択ID
     * @return ホール数
     */
    private int getHoleCountScore(int col, int hole) {

        RoundData oRound = applicationGolfine.getRoundData();

        int nScore = 0;
        if(col == 0) {
            int _nPage = oRound.getPlayerData(miPlayerId).getHalfDataCount();

            for(int _col = 0; _col < _nPage; _col++) {
                nScore += getHoleCountScoreSub(_col, hole);
            }
        } else {
            nScore = getHoleCountScoreSub(col -1, hole);
        }

        return nScore;
    }

    // サブ関数
    private int getHoleCountScoreSub(int col, int hole) {

        Golfine oGolfine = applicationGolfine.getGolfine();

        RoundData oRound = applicationGolfine.getRoundData();

        int nScore = 0;

        // スコアデータ数
        int _nPage = oRound.getPlayerData(miPlayerId).getScoreDataCount(col);

        for(int _col = 0; _col < _nPage; _col++) {

            int _n = oGolfine.getScore(miPlayerId, col, _col);

            // Only the score decides here, so for the same selection this count can exceed
            // getHoleCount when some putts are missing.
            if(_n != 0) {                                           // ホールアウト?

                // 指定パー or 全ホール?
                if(hole != 0)
                    if (oGolfine.getPar(col, _col) != hole) continue;

                // 集計（１ホール１カウント）
                nScore += 1;
            }
        }

        return  nScore;
    }


    /**
     * パット入力済みのホール数を算出する
     * パット未入力の場合は加算しない
     * @param col 前半後半選択ID
     * @param hole パー選択ID
     * @return ホール数
     */
    private int getHoleCountPut(int col, int hole) {

        RoundData oRound = applicationGolfine.getRoundData();

        int nScore = 0;
        if(col == 0) {
            int _nPage = oRound.getPlayerData(miPlayerId).getHalfDataCount();

            for(int _col = 0; _col < _nPage; _col++) {
                nScore += getHoleCountPutSub(_col, hole);
            }
        } else {
            nScore = getHoleCountPutSub(col -1, hole);
        }

        return nScore;
    }

    // サブ関数
    private int getHoleCountPutSub(int col, int hole) {

        Golfine oGolfine = applicationGolfine.getGolfine();

        RoundData oRound = applicationGolfine.getRoundData();

        int nScore = 0;

        // スコアデータ数
        int _nPage = oRound.getPlayerData(miPlayerId).getScoreDataCount(col);

        for(int _col = 0; _col < _nPage; _col++) {
            int _n = oGolfine.getPutt(miPlayerId, col, _col);
            // Only the putt entry decides here; a hole with putts but no score still counts.
            if(_n >= 0) {           // パット未入力を除外

                // 指定パー or 全ホール?
                if(hole != 0)
                    if (oGolfine.getPar(col, _col) != hole) continue;

                // 集計（１ホール１カウント）
                nScore += 1;
            }
        }

        return  nScore;
    }


    /**
     * データ値　開始Ⅹ位置を取得する
     * @param canvas 画面描画域
     * @param paint プロパティ
     * @param row 解析項目
     * @param col Index Base 0　前半・トータル
     * @param slot Index Base 0 後半
     * @return Ⅹ位置
     */
    private float getDataValueX(Canvas canvas, Paint paint, int row, int col, int slot)
    {
        // Maps a cell to the left edge of its column. In portrait, col 1 and slot 3 share column
        // 1, col 0 with slot 0 and slot 4 share column 2, and col 2 and slot 5 fall through to
        // column 3. Each step adds one column width plus one margin, giving 310, 540 and 770 px
        // for the example sizes in setProperty.
        float x = mfDataStartWidth;

        // 縦画面は 3 列
        if(mbPortrait) {

            // 第1列
            if(col == 1) return x;

            // 後半の最初である
            if(slot == 3) return x;

            x += (mfMargin + mfDataColWidth);

            // 第2列
            if(col == 0 && slot == 0) return x;

            if(slot == 4) return x;

            return  x + (mfMargin + mfDataColWidth);
        }

        // 第1列
        if(col == 1) return x;

        // 第2列
        x += (mfMargin + mfDataColWidth);
        // Landscape puts all six cells on one line: col 1, col 0 with slot 0 and col 2, then slots
        // 3, 4 and 5, in columns 1 to 6 (310, 425, 540, 655, 770 and 885 px for the example
        // sizes). A slot call passes col 0 with a nonzero slot, so it fails the first three tests.
        if(col == 0 && slot == 0) return x;

        // 第3列
        x += (mfMargin + mfDataColWidth);
        if(col == 2) return x;

        // 後半である
        x += (mfMargin + mfDataColWidth);
        if(slot == 3) return x;

        x += (mfMargin + mfDataColWidth);
        if(slot == 4) return x;

        return  x + (mfMargin + mfDataColWidth);
    }


    /**
     * データ値　開始Y位置を取得する
     * @param canvas 画面描画域
     * @param paint プロパティ
     * @param row 解析項目（ヘッダ行の次から表示）
     * @param col Index Base 0　前半・トータル
     * @param slot Index Base 0 後半
     * @return Y位置
     */
    private float getDataValueY(Canvas canvas, Paint paint, int row, int col, int slot)
    {
        // Rows start below the header row, so analysis row r begins at the table top plus (r + 1)
        // row heights.
        float x = mfDataStartHeight + mfDataRowHeight  * (row + 1);
        float y;
        float h;

        h = getTextHeight(paint);

        // 横画面ならば行の中央
        if(!mbPortrait) {
            return x + (mfDataRowHeight - h) / 2;
        }

        // Portrait splits each row like the header: the upper line ends at the row's middle, and
        // the slot 3 to 5 values sit one text height lower, under their par headers.
        y = x + (mfDataRowHeight / 2 - h);

        // 縦画面で上段に表示する項目
        if(col == 1) return y;
        if(col == 2) return y;

        if(col == 0 && slot == 0) return y;

        // 下段（後半）
        return  y + h;
    }


    /**
     * データ値表示
     * @param canvas canvas
     * @param paint paint
     * @param x 表示開始Ⅹ位置
     * @param y 表示開始Y位置
     * @param dx 表示幅
     * @param text データ値
     */
    private void drawDataValue(Canvas canvas, Paint paint, float x, float y, float dx, String text) {

        // サイズ設定
        float h = getTextHeight(paint);

        // データ値
        float textWidth;
        float fx;
        float fy;

        // draw rectangle
        RectF back = new RectF((float)x, (float)(y + h / 2), (float)(x + dx), (float)(y + h));
        // Uses the same lower-half band as drawDataHeader, in the data background colour; an empty
        // value string still gets its band.
        paint.setColor(miDataBackColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(back, paint);

        // データ値
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Width is measured after switching to bold, so the centring matches the drawn glyphs. The
        // default typeface is restored afterwards so that headers and later measurements are not
        // bold.
        textWidth = getTextWidth(paint, text);
        fx = x + (dx - textWidth) / 2;
        fy = y;
        drawOutlineText(canvas, paint, fx, fy, text, miTextColor, miOutlineColor, mfStroke);
        paint.setTypeface(Typeface.DEFAULT);
    }



    @Override
    public void onDetachedFromWindow() {

        // Adds nothing beyond the superclass cleanup.
        super.onDetachedFromWindow();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable oSuperState = super.onSaveInstanceState();
        // The saved state carries no fields of its own, so the player id and cached values are not
        // kept; a recreated view starts again with player 0 and recomputes its values.
        SavedState oSavedState = new SavedState(oSuperState);

        return oSavedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {

        // State that is not this view's SavedState goes to the superclass unchanged; ours is
        // unwrapped to its superclass state, since it holds nothing else.
        if(!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState oSavedState = (SavedState)state;
        super.onRestoreInstanceState(oSavedState.getSuperState());
    }



    /**
     * A Parcelable holder that adds nothing to BaseSavedState; CREATOR rebuilds it from a parcel
     * so the framework can restore it.
     */
    public static class SavedState extends BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel source) {

                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {

                return new SavedState[size];
            }
        };

        SavedState(Parcelable superState) {

            super(superState);
        }

        SavedState(Parcel source) {

            super(source);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {

            // Writes only the superclass state, matching the parcel constructor, which reads only
            // that.
            super.writeToParcel(out,flags);
        }
    }
}
