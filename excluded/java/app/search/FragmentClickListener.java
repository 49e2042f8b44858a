/*
 * Routes button clicks in a CourseSearchDialog by the index given at construction: index 0 starts
 * a course load, and any other index closes the dialog.
 */
package app.search;

import android.view.View;

import androidx.fragment.app.g_2;

public final class      FragmentClickListener
        implements View.OnClickListener
{
    public final int index;
    public final CourseSearchDialog fragment;

    /**
     * コンストラクタ
     *
     * @param fragment フラグメント
     * @param index ボタンの種類
     */
    public FragmentClickListener(final CourseSearchDialog fragment, int index)
    {
        super();
        this.index = index;

        //フラグメントを記憶
        this.fragment = fragment;
    }

    //===========================
    // ボタンのクリック処理
    //===========================
    @Override
    public void onClick(final View view)
    {
        switch (index)
        {
            case 0:
            {
                //実行中のタスクを止めて読み込みタスクを起動
                g_2 pendingTask = fragment.pendingTask;
                // Any earlier task still held in pendingTask has e called on it before a new
                // SearchLoadTask is started and stored. This way the field only ever refers to the
                // newest task.
                if (pendingTask != null)
                    pendingTask.e();

                final SearchLoadTask task = new SearchLoadTask(fragment);
                task.k();
                fragment.pendingTask = task;

                break;
            }

            default:
            {
                //ダイアログボックスを閉じる
                int mi = CourseSearchDialog.INITIAL_INDEX;
                fragment.Q(false, false);
            }
        } //switch
    }
}
