package golf.score;

/**
 * Front and back nine sums plus the total; all start at 0.
 */
public final class Totals {
	public int front =0;	// OUT
	public int back  =0;	// IN
	public int total =0;	// ﾄｰﾀﾙ
}
