/*
 * A row of cells whose describeRow sums only positive relative values and returns an empty string
 * when none is positive.
 */
package golf.score;

import app.work.core.ViewInflater;

import java.util.ArrayList;

public final class ScoreRow {
	public ArrayList<ScoreCell> cells;
	public String describeRow()
	{
		int pars = 0;
		boolean over = false;
		for (ScoreCell cell: cells) {
			if (cell.relative > 0) {
				pars += cell.relative;
				over = true;
			}
		}
		if (over)
			return ViewInflater.concat("",pars);
		return "";
	}
}
