/*
 * Holds a round's score grid as a list of ScoreRow groups, each holding ScoreCell entries
 * addressed by group and player position, and derives stroke totals and display strings from it.
 * Per-hole HoleFlags sit in a separate list indexed by hole. The describe methods return an empty
 * string when nothing has been entered, so a caller can show a blank cell instead of a zero.
 */
package golf.score;

import com.google.android.gms.internal.ads.a6_2;

import app.work.core.ViewInflater;

import java.util.ArrayList;

public final class MilaTia {
	public Scorecard2 course;		// コース
	public String name;			// 名前
	public ArrayList<ScoreRow> groups;
	public boolean finished ;		// ﾗｳﾝﾄﾞ終了
	public int holeCount;			// ﾎｰﾙ数
	public double handicapIndex;

	// 名前を Trim して設定する
	public void setName(String name) {
		// Calling trim means a null name throws NullPointerException.
		this.name = name.trim();
	}

	public HoleFlags getHoleFlags(int holeIndex) {
		return holeFlags.get(holeIndex);
	}

	public ScoreCell getCell(int group, int player) {
		return groups.get(group).cells.get(player);
	}
	// セルの数
	public int countCells() {
		int count = 0;
		for (int i=0, end=groups.size(); i<end; i++)
			count += groups.get(i).cells.size();
		return count;
	}
	// グループのセル数
	public int getGroupSize(int group) {
		return groups.get(group).cells.size();
	}

	/**
	 * Sums strokes over the group's cells and, for each cell with strokes above 0, adds strokes
	 * minus tee.g(group,p).d. For example, strokes 5 and 3 against values 4 and 4 give 0. An
	 * all-zero group returns an empty string, and a positive difference is passed to
	 * ViewInflater.concat with a "+" prefix.
	 */
	public String describeGroup(int group, a6_2 tee) {
		int total = 0;
		int pars = 0;
		for (int p=0, end=groups.get(group).cells.size(); p<end; p++) {
			int strokes = groups.get(group).cells.get(p).strokes;
			total += strokes;
			if (strokes > 0)
				pars += strokes - tee.g(group,p).d;
		}
		if (total <= 0)
			return "";
		if (pars > 0)
			return ViewInflater.concat("+",pars);
		return ViewInflater.concat("",pars);
	}
	/**
	 * Works like describeGroup but over every group, with the group index passed as the first
	 * argument of tee.g.
	 */
	public String describeTotal(a6_2 tee) {
		int total = 0;
		int pars = 0;
		for (int i=0, end1=groups.size(); i<end1; i++)
			for (int p=0, end2=groups.get(i).cells.size(); p<end2; p++) {
				int strokes = groups.get(i).cells.get(p).strokes;
				total += strokes;
				if (strokes > 0)
					pars += strokes - tee.g(i,p).d;
			}
		if (total <= 0)
			return "";
		if (pars > 0)
			return ViewInflater.concat("+",pars);
		return ViewInflater.concat("",pars);
	}
	/**
	 * Sums only positive relative values; u counts the other cells, so when no cell is positive,
	 * or there are no cells, the result is empty.
	 */
	public String describeSum() {
		int total = 0;
		int n = 0;
		int u = 0;
		for (int i=0, end1=groups.size(); i<end1; i++)
			for (int p=0, end2=groups.get(i).cells.size(); p<end2; p++) {
				n++;
				int pars = groups.get(i).cells.get(p).relative;
				if (pars > 0)
					total += pars;
				else
					u++;
			}
		if (u == n)
			return "";
		return ViewInflater.concat("",total);
	}

	// 指定グループの一つ前のグループの打数合計(0 のときは全体の合計)
	public int sumBefore(int g) {
		int total = 0;
		if (g == 0) {
			total = total();
		} else if (g > 0) {
			for (ScoreCell cell: groups.get(g - 1).cells)
				total += cell.strokes;
		}
		return total;
	}
	// 先頭グループ～末尾のセルのグループまでの合計
	public int total() {
		int total = 0;
		for (ScoreRow group: groups)
			for (ScoreCell cell: group.cells)
				total += cell.strokes;
		return total;
	}
	/**
	 * True only when every cell has zero strokes and relative -1, and also when there are no
	 * cells.
	 */
	public boolean isUnplayed() {
		for (ScoreRow group: groups)
			for (ScoreCell cell: group.cells)
				if (cell.strokes != 0 || cell.relative != -1)
					return false;
		return true;
	}
	public boolean isCleared() {
		for (ScoreRow group: groups)
			for (ScoreCell cell: group.cells)
				if (cell.strokes != 0 || cell.relative != -1)
					return false;
		return true;
	}
	/**
	 * Reads only the first course.players.size() entries of the hole's selected array, so that
	 * array must be at least that long.
	 */
	public boolean hasSelection(int duff) {
		int size = course.players.size();
		HoleFlags flags = holeFlags.get(duff);
		for(int i=0; i<size; i++)
			if (flags.selected[i])
				return true;
		return false;
	}
	public ArrayList<HoleFlags> holeFlags;
}
