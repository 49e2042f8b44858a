package golf.score;

/**
 * One hole's counts; Scorecard numbers holes from 1 and defaults par to 4.
 */
public final class HoleScore {
	public int strokes;		// 打数
	public int penalty;		// ﾍﾟﾅﾙﾃｨ
	public int number;			// ﾎｰﾙ番号
	public int putts;			// パット数
	public int par;			// パー
}
