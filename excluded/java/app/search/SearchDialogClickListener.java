/*
 * Handles the two buttons of a SearchDialogFragment, chosen by index. For index 0 it maps the
 * spinner position to a search type code; if that is a location search and no location is known
 * yet, nothing else happens. Otherwise it stores the spinner position and the trimmed search text
 * in preferences, builds a bundle with the type and search word, posts it as event 1200 and closes
 * the dialog. Any other index closes the dialog without posting.
 */
package app.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenvelor.golttonaF.R;

import java.util.Locale;
import java.util.Objects;

import text.StringTrimmer;

public final class      SearchDialogClickListener
        implements View.OnClickListener
{
    public final int index;
    public final SearchDialogFragment dialog;

    //================
    // コンストラクタ
    //================

    /**
     * コンストラクタ
     *
     * @param dialog ダイアログ
     * @param index ボタンの種類
     */
    public SearchDialogClickListener(final SearchDialogFragment dialog, int index)
    {
        super();
        this.index = index;
        this.dialog = dialog;
    } //

    //=========================
    // OnClickListenerの処理
    //=========================
    @Override
    public void onClick(final View view)
    {
        String str1;

        switch (index)
        {
            case 0:
            {
                //OKボタンクリック時
                int selectedIndex = SearchDialogFragment.DEFAULT_INDEX;

                //検索タイプを取得
                int[] typeCodes = dialog.m().getIntArray(R.array.search_type_code);
                // The spinner position indexes the search_type_code array, so that array needs an
                // entry for every spinner item. Code 4 marks a location search, and clicking OK
                // for one before any location has arrived does nothing, leaving the dialog open.
                int searchType = typeCodes[((Spinner) dialog.dialogView
                        .findViewById(R.id.spnSearchType))
                        .getSelectedItemPosition()];

                //位置情報で検索する場合は位置情報が取れていること
                if (searchType != 4 || dialog.lastLocation != null)
                {
                    //テキストボックスの文字列を取得(空白等を取り除く)
                    str1 = StringTrimmer.trim(
                            ((EditText) dialog.dialogView
                                    .findViewById(R.id.edtSearchText))
                                    .getText().toString()).toString();

                    //サーチスピナー配置を保存
                    SharedPreferences.Editor editor;
                    android.content.SharedPreferences pfSpn
                            = dialog.K()
                            .getSharedPreferences("com.fenvelor.android.golttona.search_cc.DialogFragmentSearch", Context.MODE_PRIVATE);
                    editor = pfSpn.edit();
                    // The spinner position is saved under SpinnerIndex, in a different preference
                    // file from the search text.
                    editor.putInt("SpinnerIndex",
                            ((Spinner) dialog.dialogView
                                    .findViewById(R.id.spnSearchType))
                                    .getSelectedItemPosition());
                    editor.apply();

                    //検索文字列保存
                    SharedPreferences.Editor editor2;
                    android.content.SharedPreferences prf
                            = dialog.K().getSharedPreferences("Golttona", Context.MODE_PRIVATE);
                    editor2 = prf.edit(); //初期化
                    // The text is stored under the key found at the spinner's position in
                    // preferences_key, so each search type remembers its own last text. For a
                    // location search this is still the typed text, not the coordinates.
                    editor2.putString(
                            dialog.m().getStringArray(R.array.preferences_key)[
                                    (((Spinner) dialog.dialogView
                                            .findViewById(R.id.spnSearchType))
                                            .getSelectedItemPosition())],
                            StringTrimmer.trim(((EditText) dialog.dialogView
                                    .findViewById(R.id.edtSearchText))
                                    .getText().toString()).toString()
                    );
                    editor2.apply();

                    //位置情報
                    Location location = dialog.lastLocation;

                    //位置情報で検索
                    if (searchType == 4)
                    {
                        //位置情報をテキスト化
                        Objects.requireNonNull(location);

                        Object[] objs = new Object[]{
                                location.getLatitude(),
                                location.getLongitude()
                        };

                        // Locale.ROOT keeps a dot as the decimal mark and %f gives six decimals.
                        // For example, latitude 35.5 and longitude 139.25 become
                        // "35.500000,139.250000", which replaces the typed text in the bundle.
                        str1 = String.format(Locale.ROOT, "%f,%f", objs);
                    }

                    //バンドルを作成
                    Bundle bundle = new Bundle();
                    //種別
                    bundle.putInt("SearchType", searchType);
                    //文字列
                    bundle.putString("SearchWord", str1);

                    //イベント送信
                    dialog.postEvent(1200, bundle);

                    //ダイアログを閉じる
                    dialog.Q(false, false);
                } //loc

                break;
            } //case 0
            default:
            {
                //キャンセルボタンクリック時
                int mi = SearchDialogFragment.DEFAULT_INDEX;

                // Throws before the dialog is closed if O is null.
                Objects.requireNonNull(dialog.O);

                //終了
                dialog.Q(false, false);

                break;
            } //default
        } //switch
    } //onClick
}
