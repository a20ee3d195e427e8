/*
 * Implements the session service with java.lang.reflect.Proxy objects. createSession makes one
 * SessionRecord: the MediaSession drives its session proxy, and every MediaController of that
 * session talks to its controller proxy, reached through getController. Controllers first register
 * callbacks in the record's list. From then on, each session setter stores its value and calls
 * every registered callback, while controller calls go to the session's callback stub with this
 * process's pid and uid added. Methods a proxy does not handle return null, or false or zero for
 * primitive results.
 */
package com.app.europafm

import android.media.MediaMetadata
import android.media.session.ISession
import android.media.session.ISessionCallback
import android.media.session.ISessionController
import android.media.session.ISessionControllerCallback
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Binder
import android.os.Bundle
import android.os.Process
import android.os.ResultReceiver
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaSessionManager
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The system's media session service, which Robolectric leaves out (its MediaController and
 * TransportControls shadows only record what is called): each session made in this process gets a
 * record that hands its controllers' calls to the session's callback and the session's state,
 * metadata and events to its controllers' callbacks, as the platform's session service does. The
 * two empty shadows let the real MediaController and TransportControls talk to that record.
 * Listed in robolectric.properties.
 */
@Implements(MediaSessionManager::class)
class ShadowSystemMediaSessions : ShadowMediaSessionManager() {

    /**
     * Each call makes a new record, so two sessions never share controllers, metadata or state;
     * sessionInfo is not used.
     */
    @Implementation
    protected fun createSession(cbStub: MediaSession.CallbackStub, tag: String, sessionInfo: Bundle?): ISession =
        SessionRecord(cbStub, tag).session
}

/**
 * Declares no methods, so MediaController calls run the framework's own code against the record's
 * controller proxy.
 */
@Implements(MediaController::class)
class ShadowRealMediaController

@Implements(MediaController.TransportControls::class)
class ShadowRealTransportControls

private class SessionRecord(private val callback: ISessionCallback, private val tag: String) {

    /**
     * Iteration reads a snapshot, so a callback that unregisters while being notified does not
     * disturb the forEach in progress.
     */
    private val controllers = CopyOnWriteArrayList<ISessionControllerCallback>()
    /**
     * Last value passed to setMetadata or setPlaybackState, returned to controllers that ask; null
     * until the session first sets it.
     */
    private var metadata: MediaMetadata? = null
    private var state: PlaybackState? = null

    /**
     * registerCallback keeps its second argument, unregisterCallback drops its first. Any other
     * name is matched to the callback method called "on" plus the name, taking two more
     * parameters, and called with the pid and uid inserted after the first argument. No match
     * returns null.
     */
    val controller: ISessionController = proxy { name, args ->
        when (name) {
            "registerCallback" -> controllers.add(args[1] as ISessionControllerCallback)
            "unregisterCallback" -> controllers.remove(args[0])
            "getPackageName" -> RuntimeEnvironment.getApplication().packageName
            "getTag" -> tag
            "getMetadata" -> metadata
            "getPlaybackState" -> state
            "sendCommand" -> callback.onCommand(args[0] as String, Process.myPid(), Process.myUid(),
                args[1] as String, args[2] as Bundle?, args[3] as ResultReceiver?)
            // play(pkg) -> onPlay(pkg, pid, uid), seekTo(pkg, pos) -> onSeekTo(pkg, pid, uid, pos), ...
            else -> ISessionCallback::class.java.methods
                .find { it.name == "on" + name.replaceFirstChar(Char::uppercase) && it.parameterCount == args.size + 2 }
                ?.invoke(callback, args[0], Process.myPid(), Process.myUid(), *args.drop(1).toTypedArray())
        }
    }

    /**
     * Each setter stores the value before notifying, so a controller that reads back during its
     * callback sees the new value.
     */
    val session: ISession = proxy { name, args ->
        when (name) {
            "getController" -> controller
            "setMetadata" -> (args[0] as MediaMetadata?).also { metadata = it }
                .let { m -> controllers.forEach { it.onMetadataChanged(m) } }
            "setPlaybackState" -> (args[0] as PlaybackState?).also { state = it }
                .let { s -> controllers.forEach { it.onPlaybackStateChanged(s) } }
            "sendEvent" -> controllers.forEach { it.onEvent(args[0] as String, args[1] as Bundle?) }
            "setExtras" -> controllers.forEach { it.onExtrasChanged(args[0] as Bundle?) }
            "destroySession" -> controllers.forEach { it.onSessionDestroyed() }
            else -> null
        }
    }

    /**
     * Handles the Object methods itself: equals and hashCode are by identity, toString gives the
     * tag and interface name. Everything else goes to answer.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T {
        // The same Binder comes back from every asBinder call on this proxy.
        val binder = Binder()
        // A method with no parameters gets null for args, which is turned into an empty array.
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { self, method, args ->
            val result = when (method.name) {
                "asBinder" -> binder
                "equals" -> self === args[0]
                "hashCode" -> System.identityHashCode(self)
                "toString" -> "$tag ${T::class.java.simpleName}"
                else -> answer(method.name, args ?: emptyArray())
            }
            when {
                method.returnType == Void.TYPE -> null
                // Null is allowed for object return types. A primitive return cannot take null
                // from a proxy, so the branches below supply a zero value.
                result != null || !method.returnType.isPrimitive -> result
                method.returnType == java.lang.Boolean.TYPE -> false
                method.returnType == java.lang.Long.TYPE -> 0L
                else -> 0
            }
        } as T
    }
}
