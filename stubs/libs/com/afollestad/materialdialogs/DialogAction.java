// Stand-in for com.afollestad.material-dialogs:core 0.9 (DialogAction): which button was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
