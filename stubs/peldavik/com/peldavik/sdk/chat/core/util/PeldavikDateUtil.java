/* Stand-in for the chat SDK com.peldavik.sdk.chat.core (no registry serves it): date helpers. */
package com.peldavik.sdk.chat.core.util;

import java.util.Calendar;
import java.util.Date;

public final class PeldavikDateUtil {
    private PeldavikDateUtil() {
    }

    /** True when both dates fall on the same calendar day in the device's time zone. */
    public static boolean isDateEqualIgnoreTime(Date a, Date b) {
        Calendar x = Calendar.getInstance();
        x.setTime(a);
        Calendar y = Calendar.getInstance();
        y.setTime(b);
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR);
    }
}
