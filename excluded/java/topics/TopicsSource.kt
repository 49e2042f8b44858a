/*
 * Fetches topics through the platform TopicsManager and turns its callback API into a suspending
 * call that returns plain TopicInfo values. Subclasses may override createRequest or getTopics.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import requests.TopicsRequestBuilders

abstract class TopicsSource(val topicsManager: TopicsManager) {

    /**
     * The default ignores the TopicsRequest passed in and builds the request from
     * TopicsRequestBuilders alone.
     */
    open fun createRequest(request: TopicsRequest): GetTopicsRequest {
        return TopicsRequestBuilders.configure(TopicsRequestBuilders.newBuilder()).build()
    }

    open suspend fun getTopics(request: TopicsRequest): TopicsResult {
        val topicsRequest = createRequest(request)
        // asOutcomeReceiver resumes the coroutine with the response, or makes getTopics throw the
        // reported error. Cancelling the calling coroutine stops the wait.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            // Callback runs directly on the thread that delivers the result.
            topicsManager.getTopics(
                topicsRequest,
                Runnable::run,
                continuation.asOutcomeReceiver()
            )
        }

        val topics = response.topics.map { topic ->
            TopicInfo(
                topic.topicId,
                topic.taxonomyVersion,
                topic.modelVersion
            )
        }

        return TopicsResult(topics)
    }

}
