/*
 * Per-player card whose constructor fills holes with nine HoleScore entries numbered 1 to 9, each
 * with par 4 and every count 0, while outScore and inScore start at 0.
 */
package golf.score;

import java.util.ArrayList;

public final class Scorecard {
	public String playerName;	// プレイヤー名
	public String courseName;	// コース名
	public int handicap;		// ハンデ
	public int outScore;		// アウトスコア
	public int inScore;		// インスコア
	public final ArrayList holes;	// ホールのスコア格納用

	public Scorecard(int handicap) {
		playerName = "";
		courseName = "";
		this.handicap = handicap;
		outScore = 0;
		inScore  = 0;
		holes = new ArrayList();

		for (int i=0; i<9; i++) {
			HoleScore hole = new HoleScore();
			{
				hole.strokes = 0;	// 打数
				hole.penalty = 0;	// ﾍﾟﾅﾙﾃｨ
				hole.number  = i+1;	// ﾎｰﾙ番号
				hole.putts	 = 0;	// パット数
				hole.par     = 4;	// パー
			}
			holes.add(hole);
		}
	}
}
