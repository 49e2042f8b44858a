/*
 * Holds per-hole selection flags that MilaTia.hasSelection reads up to the player count.
 */
package golf.score;

public final class HoleFlags {
	public boolean selected[];
}
