/*
 * One grid cell; isEmpty holds only for strokes 0, relative -1, bonus 0 and marker -1, and ignores
 * extra.
 */
package golf.score;

public final class ScoreCell {
	public int strokes,relative,bonus,extra,marker;
	public boolean isEmpty() {
		if (strokes != 0)
			return false;
		if (relative != -1)
			return false;
		if (bonus != 0)
			return false;
		if (marker != -1)
			return false;
		return true;
	}
}
