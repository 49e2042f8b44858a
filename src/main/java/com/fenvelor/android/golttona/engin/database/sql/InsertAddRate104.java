/*
 * Walks every score book in BOOK_NO order and, depending on three boolean intent extras, rebuilds
 * recovery and fairway-keep summary rows, fills shot club numbers and shot records, and rewrites
 * the book caption. Each book is loaded as RoundData through GetRoundData and handed to each
 * enabled update step. Those steps write through the inherited database handle and the summary
 * insert statement opened in execute. The cursor index of the book being handled is saved in
 * USER_PROPERTY after each book, and work is committed every 50 books, so an interrupted run can
 * restart near where it stopped. The saved index is deleted once all books are done.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.content.Intent;
import android.database.Cursor;

import com.fenvelor.android.golttona.CopulaSync;
import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.round_data.ProgressValues;
import com.fenvelor.android.golttona.engin.round_data.RoundData;
import com.fenvelor.android.golttona.engin.round_data.ScoreData;
import com.fenvelor.android.utils.LogUtils;

import java.util.ArrayList;

public class InsertAddRate104 extends InsertRound
{
	/**
	 * USER_PROPERTY key for the resume index; it is concatenated straight into the SQL in the get,
	 * set and delete helpers.
	 */
	private static String VERSION_PROGRESS = "VersionupProgress";

	/**
	 * Supplies the context and the begin, commit and rollback calls; execute returns at once if it
	 * is null.
	 */
	GolttonaDBEngin moDBEngin;

	public InsertAddRate104(GolttonaDBEngin rDBEngin)
	{
		super(rDBEngin.getDB());
		moDBEngin = rDBEngin;
	}

	public void execute(Intent rIntent, CopulaSync rSync)
	{
		if (null == moDBEngin)
		{
			return;
		}

		//更新バージョンを取得
		boolean lUpdate104 = rIntent.getBooleanExtra("Update104", false);
		boolean lUpdate110 = rIntent.getBooleanExtra("Update110", false);
		boolean lUpdate112 = rIntent.getBooleanExtra("Update112", false);

		//ベースラウンドデータを取得
		Cursor lcBaseRound;
		try
		{
			// Only BOOK_NO is read. The order matters because the saved progress is a cursor
			// position, so a resumed run lands on the same book only while this ordering stays the
			// same.
			lcBaseRound = moDBEngin.getDB().rawQuery("SELECT BOOK_NO FROM SCORE_BOOK ORDER BY BOOK_NO", null);
		}
		catch(Exception e)
		{
			// A failed query ends the upgrade without doing anything, since nothing has been
			// opened yet.
			return;
		}

		int lSize = lcBaseRound.getCount();
		if (lSize == 0)
		{
			lcBaseRound.close();
			return;
		}

		//前回のバージョンアップ途中経過を取得する
		int lis = getVersionupProgress();		//前回の終了位置を取得
		// The stored value is the index of the last book recorded, so a resumed run handles that
		// book again; with no stored value this is 0, the first row.
		lcBaseRound.moveToPosition(lis);		//前回の終了位置へ移動

		//インサート先 TABLE
		openInsertRoundSummaryStatement();

		//ショットデータ更新準備
		ShotList lShotList = new ShotList(moDBEngin.getContext(), moDB);

		//読み込み準備
		GetRoundData lUpdRound = new GetRoundData(moDBEngin.getContext(), moDB);

		//読み込んだラウンドデータを更新
		moDBEngin.begin();
		try
		{
			int lCommitCount = 0;
			while(true)
			{
				//ラウンドデータ取得
				int lBookNo = lcBaseRound.getInt(0);
				// Every enabled update step below reads from this one RoundData for the current
				// book.
				RoundData lRound = lUpdRound.execute(lBookNo);

				//プログレスバーを更新
				ProgressValues lProgress = new ProgressValues();
				lProgress.max = lSize;
				// This makes lis one-based. For example, resuming at index 10 of 40 books shows
				// 11/40, which is why the index saved below is lis - 1.
				lProgress.value = ++lis;

				if (null != rSync)
				{
					rSync.publishProgress(lProgress);
					if (rSync.isCancelled())
					{
						// Cancelling discards everything since the last 50-book commit; the
						// finally block still closes the summary statement and the cursor.
						moDBEngin.rollback();
						lShotList.closeStatment();
						LogUtils.Message("Canceld.");
						return;
					}
				}

				//分析確率を登録
				if (lUpdate104)
				{
					update104(lRound, lBookNo);
				}

				//ショットデータ登録
				if (lUpdate110)
				{
					update110(lRound, lBookNo, lShotList);
				}

				//ラウンド名登録
				if (lUpdate112)
				{
					update112(lRound, lBookNo);
				}

				// Committing every 50 books limits how much work a cancel loses. The progress row
				// for this book is written after this check, so it goes into the next batch.
				if (++lCommitCount >= 50)
				{
					moDBEngin.commit();
					moDBEngin.begin();
					lCommitCount = 0;
				}

				//バージョンアップ途中経過を登録
				setVersionupProgress(lis - 1);	//現在のインデックスを登録

				//カーソルを次に移動
				if (lcBaseRound.isLast())
				{
					break;
				}
				// Because isLast is checked before moving, the loop never reads a row past the
				// end.
				lcBaseRound.moveToNext();
			}

			// Commits the last partial batch, then deletes the resume marker in a separate batch
			// so that the next run starts from index 0.
			moDBEngin.commit();
			moDBEngin.begin();

			//バージョンアップ途中経過を破棄
			delVersionupProgress();

			lShotList.closeStatment();

			moDBEngin.commit();
		}
		finally
		{
			closeInsertRoundSummaryStatement();
			lcBaseRound.close();
		}
	}

	/**
	 * Replaces summary ids 5 and 6 for one book by deleting the old rows and inserting new ones.
	 * Rows are written for the whole round (nine 0) and for each half (1 and 2): id 5 for par 0,
	 * 3, 4 and 5, and id 6 for par 0, 4 and 5. In the parent class, par 0 with id 6 selects every
	 * hole except par 3.
	 */
	private void update104(RoundData rRound, int rBookNo)
	{
		//既存データを削除
		String lSql = "DELETE FROM ROUND_SUMMARY WHERE BOOK_NO = " + rBookNo + " AND SUMMARY_ID IN(5,6)";
		moDB.execSQL(lSql);

		//リカバリー率
		//パー指定なし
		insertRoundSummary(rRound, rBookNo, 5, 0, 0, false);
		//パー3
		insertRoundSummary(rRound, rBookNo, 5, 0, 3, false);
		//パー4
		insertRoundSummary(rRound, rBookNo, 5, 0, 4, false);
		//パー5
		insertRoundSummary(rRound, rBookNo, 5, 0, 5, false);


		//パー指定なし前半
		insertRoundSummary(rRound, rBookNo, 5, 1, 0, false);
		//パー3
		insertRoundSummary(rRound, rBookNo, 5, 1, 3, false);
		//パー4
		insertRoundSummary(rRound, rBookNo, 5, 1, 4, false);
		//パー5
		insertRoundSummary(rRound, rBookNo, 5, 1, 5, false);

		//パー指定なし後半
		insertRoundSummary(rRound, rBookNo, 5, 2, 0, false);
		//パー3
		insertRoundSummary(rRound, rBookNo, 5, 2, 3, false);
		//パー4
		insertRoundSummary(rRound, rBookNo, 5, 2, 4, false);
		//パー5
		insertRoundSummary(rRound, rBookNo, 5, 2, 5, false);

		//ティーショットフェアウエイキープ率
		//全体
		insertRoundSummary(rRound, rBookNo, 6, 0, 0, false);
		//パー4
		insertRoundSummary(rRound, rBookNo, 6, 0, 4, false);
		//パー5
		insertRoundSummary(rRound, rBookNo, 6, 0, 5, false);

		//全体前半
		insertRoundSummary(rRound, rBookNo, 6, 1, 0, false);
		//パー4
		insertRoundSummary(rRound, rBookNo, 6, 1, 4, false);
		//パー5
		insertRoundSummary(rRound, rBookNo, 6, 1, 5, false);

		//全体後半
		insertRoundSummary(rRound, rBookNo, 6, 2, 0, false);
		//パー4
		insertRoundSummary(rRound, rBookNo, 6, 2, 4, false);
		//パー5
		insertRoundSummary(rRound, rBookNo, 6, 2, 5, false);
	}

	/**
	 * Fills SHOT_CLUB_NO for this book, then rebuilds shot records hole by hole through the shared
	 * ShotList, whose items list is reset for each hole.
	 */
	private void update110(RoundData rRound, int rBookNo, ShotList rShotList)
	{
		//shot_club_no
		//文字列からShotClubNoを取得
		String lSql = "UPDATE SCORE_DETAIL SET SHOT_CLUB_NO = (SELECT SEQ_NO FROM GOLF_GEAR WHERE CLUB_NAME = SCORE_DETAIL.SHOT_CLUB_NAME) WHERE BOOK_NO = " + rBookNo;
		// A club name with no match in GOLF_GEAR makes the subquery yield NULL, which the next
		// statement turns into 0.
		moDB.execSQL(lSql);

		//設定されていないShotClubNoを「0」に設定
		lSql = "UPDATE SCORE_DETAIL SET SHOT_CLUB_NO = 0 WHERE BOOK_NO = " + rBookNo + " AND  SHOT_CLUB_NO IS NULL";
		moDB.execSQL(lSql);

		//ショットデータ
		int lSize = rRound.getPlayerDataCount();
		for (int lPlayerId = 0; lPlayerId < lSize; ++lPlayerId)
		{
			int lNine = rRound.getPlayerData(lPlayerId).getHalfDataCount();
			for (int lNineId = 0; lNineId < lNine; ++lNineId)
			{
				int lHole = rRound.getPlayerData(lPlayerId).getScoreDataCount(lNineId);

				for (int lHoleId = 0; lHoleId < lHole; ++lHoleId)
				{
					//ショットデータを初期化
					rShotList.items = new ArrayList<>();

					//データ取得
					ScoreData lScore = rRound.getPlayerData(lPlayerId).getScoreData(lNineId, lHoleId);

					//取得したスコアからパットを登録
					rShotList.set(rBookNo, lPlayerId, lNineId, lHoleId, rRound.getCCData().getHoleData(lNineId, lHoleId).getPar(), lScore.getScore(), lScore.getPut());

					//スコア、パットともに未登録
					if (lScore.getScore() <= 0 && lScore.getPut() < 0)
					{
						//そのホールのショットデータを削除
						rShotList.delete();
					}
					else
					{
						//対象レコードが一件も無いか？
						if (0 == rShotList.getShotDetailCount())
						{
							// When getShotDetailCount is 0, the hole is skipped and regist is not
							// called.
							continue;
						}

						//ショットデータ登録
						rShotList.regist();
					}
				}
			}
		}
	}

	/**
	 * Copies the caption from the loaded round back into SCORE_BOOK; the caption is bound as a
	 * parameter, while BOOK_NO is concatenated into the SQL.
	 */
	private void update112(RoundData rRound, int rBookNo)
	{
		String lSql = "UPDATE SCORE_BOOK SET CAPTION=? WHERE BOOK_NO = " + rBookNo;
		String le[] = {rRound.getCaption()};

		//スコアブックのキャプションを更新
		moDB.execSQL(lSql, le);
	}

	/**
	 * バージョンアップ途中経過を取得
	 */
	private int getVersionupProgress()
	{
		//バージョンアップ途中経過を取得する
		String lSql = "SELECT PROPERTY_VALUE FROM USER_PROPERTY WHERE PROPERTY_NAME = '" + VERSION_PROGRESS + "'";

		Cursor lcCursor = moDB.rawQuery(lSql, null);

		try
		{
			lcCursor.moveToFirst();

			// Returns 0 when there is no row, so a first run starts at the first book.
			if (0 == lcCursor.getCount())
			{
				return 0;
			}

			if (lcCursor.isNull(0))
			{
				return 0;
			}

			String ls = lcCursor.getString(0);
			// The property is stored as text, so it is parsed back into the cursor index written
			// by setVersionupProgress.
			return Integer.parseInt(ls);
		}
		finally
		{
			lcCursor.close();
		}
	}

	/**
	* バージョンアップ途中経過を格納
	*/
	private void setVersionupProgress(int ris)
	{
		//前回のプロパティを破棄
		String lSql = "DELETE FROM USER_PROPERTY WHERE PROPERTY_NAME = '" + VERSION_PROGRESS + "'";
		// Deleting before inserting means this code leaves only one progress row under this name.
		moDB.execSQL(lSql);

		//最新の途中経過を追加
		lSql = "INSERT INTO USER_PROPERTY(PROPERTY_NAME, PROPERTY_VALUE) VALUES(?,?)";
		// The index becomes a string by concatenation, which matches the text that
		// getVersionupProgress parses.
		String le[] = {VERSION_PROGRESS, "" + ris};

		moDB.execSQL(lSql, le);
	}

	/**
	* バージョンアップ途中経過を破棄
	*/
	private void delVersionupProgress()
	{
		String lSql = "DELETE FROM USER_PROPERTY WHERE PROPERTY_NAME = '" + VERSION_PROGRESS + "'";
		moDB.execSQL(lSql);
	}
}
