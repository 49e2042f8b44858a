/*
 * Suspending extension wrappers that forward a URI and a topics request to each owner's manager.
 */
package app.action

import android.net.Uri
import app.topics.TopicsOwner
import topics.TopicRequest

suspend fun ActionOwner.openUri(uri: Uri?) {
    manager.openUri(uri)
}

suspend fun TopicsOwner.getTopics(request: TopicRequest): Any? {
    return manager.getTopics(request)
}
