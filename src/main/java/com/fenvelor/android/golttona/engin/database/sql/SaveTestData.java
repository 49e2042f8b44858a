/*
 * Fills book numbers iStartNo+1 through iEndNo with copies of the books numbered below iStartNo,
 * made by CopyRoundData. It takes source books in turn and skips missing numbers. Each copy gets a
 * date one day later than the one before, starting today, written to SCORE_BOOK and SEARCH_KEY.
 * The work runs in transactions committed every 100 copies, and an optional task gets progress and
 * can cancel it.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import android.database.Cursor;

import com.fenvelor.android.golttona.CopulaSync;
import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.round_data.ProgressValues;

import java.util.Calendar;

public class SaveTestData extends GolttonaDBEngin {

	public void execute(int iStartNo, int iEndNo, CopulaSync task) {

		// The highest book number below iStartNo sets the upper end of the source cycle, and a
		// value of 0 or less means the whole table.
		long iLastNo = getMaxBooNo(iStartNo);
		// With no saved book at all, the skip loop below would never find a source.
		if (getMaxBooNo(0)<1) return;

		Calendar calDate = Calendar.getInstance();

		begin();
        ProgressValues values = new ProgressValues();
        values.max = iEndNo - iStartNo;

        CopyRoundData copyRoundData = new CopyRoundData(getDB());

		int iMove = iStartNo;
		int iExecute = 0;
		int iProgress = 0;

		// Source book numbers cycle from 1 up to iLastNo
		int ix = 0;

		// iMove is incremented before the copy, so iStartNo 10 and iEndNo 15 fill 11 through 15
		// and give a progress maximum of 5.
		while (iMove<iEndNo) {

			if (task!=null && task.isCancelled()) break;

			while(isEmptyBooNo(ix+1)) ix++;
			iMove++;

            copyRoundData.execute(ix+1, iMove);

			updateDate(iMove, calDate);
			calDate.add(Calendar.DAY_OF_MONTH, 1);

			iExecute++;

			if (task!=null) {
                iProgress++;
                values.value = iProgress;
				// Sends progress only on every tenth copy.
				if (iProgress%10==0) {
	                task.publishProgress(values);
				}
			}

			// Commits and reopens the transaction every 100 copies. The commit after the loop
			// saves the rest, even after a cancel.
			if (iExecute%100==0) {
				commit();
				begin();
			}

			ix++;

			if ( ix+1 > iLastNo) {
				ix=0;
			}

		}

		commit();

	}

	private boolean isEmptyBooNo(int iBooNo) {

		String ssql = "SELECT COUNT(*) ";
		ssql += "FROM SCORE_BOOK ";
		ssql += "WHERE BOOK_NO = '"+iBooNo+"'";
		Cursor cCount = moDB.rawQuery(ssql, null);

		if (cCount.getCount()==0){
			cCount.close();
			return true;
		}

		cCount.moveToFirst();
		int iCount = cCount.getInt(0);
		cCount.close();

		return (iCount==0);

	}

	private int getMaxBooNo(int iCondition) {

		// Leaves out BOOK_NO 0, as the other queries do.
		String ssql = (iCondition<=0) ? "BOOK_NO<>0": "BOOK_NO<>0 AND BOOK_NO<"+iCondition;
		Cursor cData = moDB.query("SCORE_BOOK",
				new String[] {"MAX(BOOK_NO)"},
				ssql,
				null, null, null, null);

		if (cData.getCount()==0){
			cData.close();
			return -1;
		}

		cData.moveToFirst();
		int iMaxNo = cData.getInt(0);
		cData.close();

		return iMaxNo;

	}

	private void updateDate(int iBookNo, Calendar calDate) {

	    if (calDate==null) return;

		String ssql = "UPDATE SCORE_BOOK ";
		ssql += "SET ";
        ssql += " PLAY_YEAR=" + calDate.get(Calendar.YEAR) + ", ";
        ssql += " PLAY_MONTH=" + (calDate.get(Calendar.MONTH) + 1) + ", ";
		ssql += " PLAY_DAY=" + calDate.get(Calendar.DAY_OF_MONTH) + " ";
		ssql += "WHERE  BOOK_NO = "+iBookNo;
		moDB.execSQL(ssql);

		String supt = "UPDATE SEARCH_KEY ";
		supt += "SET ";
		// Stores the date in the same year*10000 + month*100 + day form used for date comparisons
		// in MilaTiaData.
		supt += " PLAY_DATE=" + (calDate.get(Calendar.YEAR)*10000 + (calDate.get(Calendar.MONTH)+1)*100 + calDate.get(Calendar.DAY_OF_MONTH))+" ";
		supt += "WHERE  BOOK_NO = "+iBookNo;
		moDB.execSQL(supt);

	}
}
