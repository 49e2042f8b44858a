/*
 * Applies each animation frame to a view: kind 0 sets an AlphaTarget's content alpha, and any
 * other kind moves a ScorecardPagerFragment's root view along y in portrait, or along x otherwise.
 */
package app.dispatch

import android.animation.ValueAnimator
import app.scorecard.ScorecardPagerFragment

class AnimationUpdater(val target: Any, val kind: Int): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> { //AlphaTarget
                val a = target as AlphaTarget
                a.contentView.alpha = animator.animatedValue as Float
            }

            else -> { //ScoreCardPagerFragment
                val f = target as ScorecardPagerFragment
                // The same animated Float is written as a position, so the animator's range must
                // be in coordinates, not fractions.
                if (f.isPortrait())
                    f.rootView.y = animator.animatedValue as Float // ← y座標を更新
                else
                    f.rootView.x = animator.animatedValue as Float // ← x座標を更新
            }
        }

    }
}
