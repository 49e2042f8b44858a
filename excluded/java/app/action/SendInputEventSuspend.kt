/*
 * Suspending wrapper that hands a URI and input event to the owner's manager.
 */
package app.action

import android.net.Uri
import android.view.InputEvent

suspend fun ActionOwner.sendInputEvent(uri:  Uri, event:  InputEvent) {
    manager.sendInputEvent(uri, event)
}
