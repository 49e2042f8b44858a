/*
 * Drives the visibility of a view around Android view animations, choosing its behaviour from an
 * event id fixed at construction. For ids 0 through 7 the target, cast to FloatingActionButton, is
 * shown when the animation starts. Ids 2, 3, 6 and 7 hide it again when the animation ends, while
 * 0, 1, 4 and 5 leave it shown. Any other id does nothing on start or end, and instead toggles the
 * filled flag of an ArcCursorView target on each repeat.
 */
package app.gear;

import android.view.View;
import android.view.animation.Animation;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;
import golf.scorecard.ArcCursorView;

public final class FabAnimationListener implements Animation.AnimationListener {

    /**
     * Selects the branch in all three callbacks. Ids 0 to 7 need a FloatingActionButton target and
     * any other id needs an ArcCursorView target, otherwise the casts throw ClassCastException.
     */
    public final int event;
    /**
     * The view the callbacks change. It is only cast, never null-checked, so a null target fails
     * at the first branch that uses it.
     */
    public final View target;

    public FabAnimationListener(final View target, final int eventId) {
        super();
        this.event = eventId;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {

        switch (event) {

            case 0:
                // Throws if the framework passes a null animation. The animation is not used in
                // any other way here.
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;

            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;

            // 4 is View.INVISIBLE: the button disappears once the animation finishes but keeps its
            // layout space, so the views beside it do not shift.
            case 2:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((FloatingActionButton) this.target).setVisibility(4);
                break;

            case 3:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((FloatingActionButton) this.target).setVisibility(4);
                break;

            // Like ids 0 and 1, ids 4 and 5 leave the button visible after the animation ends,
            // because only onAnimationStart changed its state.
            case 4:
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;

            case 5:
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;

            case 6:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((FloatingActionButton) this.target).setVisibility(4);
                break;

            case 7:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((FloatingActionButton) this.target).setVisibility(4);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {

        // Ids 0 to 7 do nothing on repeat except the null check. Only ids outside that range reach
        // the default branch.
        switch (event) {

            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;

            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;

            case 2:
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;

            case 3:
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;

            case 4:
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;

            case 5:
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;

            case 6:
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;

            case 7:
                Intrinsics.checkNotNullParameter(animation, "animation");
                break;

            default:
                // flips the view's state on every repeat
                ((ArcCursorView) this.target).filled = ((ArcCursorView) this.target).filled ^ true;
                break;
        }
    }

    @Override
    public final void onAnimationStart(final Animation animation) {

        switch (event) {

            // 0 is View.VISIBLE. Each id from 0 to 7 shows the button when the animation begins,
            // so a hidden button is visible while it animates.
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((FloatingActionButton) this.target).setVisibility(0);
                break;

            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((FloatingActionButton) this.target).setVisibility(0);
                break;

            case 2:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((FloatingActionButton) this.target).setVisibility(0);
                break;

            case 3:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((FloatingActionButton) this.target).setVisibility(0);
                break;

            case 4:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((FloatingActionButton) this.target).setVisibility(0);
                break;

            case 5:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((FloatingActionButton) this.target).setVisibility(0);
                break;

            case 6:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((FloatingActionButton) this.target).setVisibility(0);
                break;

            // Ids outside 0 to 7 have no start branch, so the visibility of an ArcCursorView
            // target is never changed here.
            case 7:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((FloatingActionButton) this.target).setVisibility(0);
                break;
        }
    }
}
