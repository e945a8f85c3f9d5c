/*
 * Fetches the Firebase instance id and, once that task completes, invokes the given runnable; a
 * failure is also logged through Timber.
 */
package pt.edp.redy.google.fcm

import timber.log.Timber
import com.google.firebase.iid.FirebaseInstanceId

class FCMTokenHelper(private val onSuccess: Runnable) {

    fun asyncLoadToken() {
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener { Thread(onSuccess).run() }
            // report the failure
            .addOnFailureListener { Timber.e(it) }
    }
}
