/*
 * Suspending helpers: one returns the manager's status, the other waits a resource-set duration
 * before allowing movement.
 */
package app.action

import com.fenvelor.android.custom_view.MultiDispatchLayout
import com.fenvelor.golttonaF.R
import kotlinx.coroutines.delay

suspend fun ActionOwner.resume(): Any? {
    return manager.getStatus()
}

suspend fun MultiDispatchLayout.initialLayoutComplete() {
    val delay = resources.getInteger(R.integer.scorecard_animation_duration).toLong()
    // A zero or negative duration skips the wait entirely.
    if (delay > 0) delay(delay)
    canMove = true
}
