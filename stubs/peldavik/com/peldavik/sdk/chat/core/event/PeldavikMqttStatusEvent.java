/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): the realtime link's state,
   posted (sticky, on the main thread) when the link to the chat server comes up or drops. */
package com.peldavik.sdk.chat.core.event;

public enum PeldavikMqttStatusEvent {
    CONNECTED,
    DISCONNECTED
}
