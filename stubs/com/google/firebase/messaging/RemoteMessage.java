// Stand-in for Firebase Cloud Messaging: a push message (no members read).
package com.google.firebase.messaging;

public class RemoteMessage {
}
