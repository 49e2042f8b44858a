/*
 * A fixed-capacity pool that hands out the most recently added instance first, backed by an array.
 * Slots below size hold pooled instances and the rest are null. acquire pops the top instance,
 * recycle and release push onto the array, and none of the methods is synchronized.
 */
package pool

class ObjectPool<T : Any> {

    @JvmField
    val items: Array<Any?>
    @JvmField
    var size: Int = 0

    constructor() : this(256)

    constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        this.items = arrayOfNulls(maxPoolSize)
    }

    fun acquire(): T? {
        if (size > 0) {
            val lastIndex = size - 1
            val result = items[lastIndex] as T
            // Clearing the slot keeps every slot from size onward null and drops the pool's
            // reference to the returned instance.
            items[lastIndex] = null
            size--
            return result
        }
        return null
    }

    /**
     * There is no duplicate check, and when the pool is full the instance is silently dropped.
     */
    fun recycle(instance: Any) {
        val size = size
        if (size < items.size) {
            items[size] = instance
            this.size = size + 1
        }
    }

    fun release(instance: Any): Boolean {
        var found = false
        // Duplicates are found by identity rather than equals, and the scan takes time linear in
        // size.
        for (i in 0 until size) {
            if (items[i] === instance) {
                found = true
                break
            }
        }
        if (found) {
            throw IllegalStateException("Already in the pool!")
        }
        val size = size
        if (size < items.size) {
            items[size] = instance
            this.size = size + 1
            return true
        }
        // A result of false means the pool was full and did not keep the instance.
        return false
    }
}
