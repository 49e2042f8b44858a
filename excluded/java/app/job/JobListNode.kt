/*
 * Base class for handler nodes kept in a job's state, either as the whole state or linked into a
 * lock-free list. dispose detaches a node: when the node is the entire state it swaps in
 * EMPTY_ACTIVE by compare-and-set, and when the state holds a list it replaces its own next link
 * with a RemovedNode wrapping the successor. Subclasses supply invoke and handlesCancelling, and
 * the job field must be set before dispose or toString is called.
 */
package app.job

import app.lockfree.ListNode
import app.lockfree.RemovedNode

/** Node of a job's state list. */
abstract class JobListNode : ListNode(), StateNode, ListHolder {

    // --------------------------------------------------------------------------------
    // HANDLE JOB
    // --------------------------------------------------------------------------------
    lateinit var job: JobSupport

    // --------------------------------------------------------------------------------
    final override val isActive: Boolean
        get() = true

    /** Detach this node from its job. */
    final override fun dispose() {
        val job = this.job
        while (true) {
            val state = JobSupport.stateUpdater.get(job)
            // Each failed compare-and-set goes back round the outer loop to read the state again;
            // a different single node as state means this node is not attached, so it returns.
            if (state is JobListNode) {
                // This node alone is the job state: swap it for the empty active state.
                if (state !== this) return
                if (JobSupport.stateUpdater.compareAndSet(job, state, EMPTY_ACTIVE)) return
            } else {
                // Any other state, such as one without a list, leaves nothing to detach, so
                // dispose returns.
                if (state is ListHolder && state.list != null) {
                    // Unlink this node from the job's list.
                    while (true) {
                        val next = ListNode.nextUpdater.get(this)
                        // A next link that is already a RemovedNode means this node was removed
                        // earlier, so a repeated dispose does nothing.
                        if (next is RemovedNode) return
                        if (next === this) return
                        next as ListNode
                        // The RemovedNode for a successor is created on first need and cached on
                        // it, so later removals that find the cache reuse the same wrapper.
                        val removed = ListNode.removedRefUpdater.get(next) as RemovedNode?
                            ?: RemovedNode(next).also { ListNode.removedRefUpdater.set(next, it) }
                        // If another thread changed the next link first, the inner loop rereads it
                        // and retries.
                        if (ListNode.nextUpdater.compareAndSet(this, next, removed)) {
                            next.finishRemove()
                            return
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * A node never carries a list of its own, so as a job state it is always handled by the
     * single-node branch of dispose.
     */
    final override val list: NodeList?
        get() = null
    // --------------------------------------------------------------------------------

    // --------------------------------------------------------------------------------
    abstract val handlesCancelling: Boolean

    abstract fun invoke(cause: Throwable?)
    // --------------------------------------------------------------------------------

    // --------------------------------------------------------------------------------
    /** Dump the current handle. */
    final override fun toString(): String = "${javaClass.simpleName}@${hex(this)}[job@${hex(job)}]"
    // --------------------------------------------------------------------------------
}
