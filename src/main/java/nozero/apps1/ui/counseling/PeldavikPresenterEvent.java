/*
 * Defines two presenter events, CREATE and DETACH, carrying no data.
 */
package nozero.apps1.ui.counseling;

public enum PeldavikPresenterEvent {
    CREATE,
    DETACH
}
