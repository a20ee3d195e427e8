// Stand-in for com.google.firebase:firebase-messaging, which is not served: only what the app calls
// (v3/ui/MainViewModel.kt), written from that caller. No messaging service is reached: a topic
// subscription succeeds at once. The Task is the real one (com.google.android.gms:play-services-tasks).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }
}
