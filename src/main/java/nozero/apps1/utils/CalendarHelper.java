/*
 * Writes events into the device calendar provider and reads calendars and events back from it.
 * makeNewCalendar inserts an event, takes the new row id from the returned URI and then adds a
 * reminder tied to that id, so the reminder insert has to follow the event insert. Choosing a
 * calendar and looking up events both check the read and write calendar permissions first. When
 * either permission is missing they fall back to calendar 1 or null.
 */
package nozero.apps1.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.Hashtable;
import java.util.TimeZone;

public class CalendarHelper {


    private static final String TAG = "CalendarHelper";

    /**
     * timeStart and timeEnd go straight into DTSTART and DTEND as epoch milliseconds.
     * timeEventEnds is pasted verbatim after UNTIL=, so it must already be written as a
     * recurrence-rule date.
     */
    public static void makeNewCalendar(Activity caller, String title, String desc, long timeStart, long timeEnd,
                                       String timeEventEnds, int frekuensi) {
        ContentResolver cr = caller.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DTSTART, timeStart);
        values.put(CalendarContract.Events.DTEND, timeEnd);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, desc);
        // The calendar comes from listCalendarId, so without permission the event is aimed at
        // calendar id 1.
        values.put(CalendarContract.Events.CALENDAR_ID, listCalendarId(caller));
        values.put(CalendarContract.Events.STATUS, 1);
        values.put(CalendarContract.Events.ALL_DAY, false);
        values.put(CalendarContract.Events.HAS_ALARM,true);
        // frekuensi picks the repeat: 0 repeats every day, 1 Monday to Friday, and 2 Saturday and
        // Sunday. Any other value adds no RRULE, so a single event is stored.
        if(frekuensi==0){
            values.put(CalendarContract.Events.RRULE,"FREQ=DAILY;UNTIL="+timeEventEnds);
        }else if(frekuensi==1){
            values.put(CalendarContract.Events.RRULE,"FREQ=DAILY;UNTIL="+timeEventEnds+";BYDAY=MO,TU,WE,TH,FR");
        }else if(frekuensi==2){
            values.put(CalendarContract.Events.RRULE,"FREQ=DAILY;UNTIL="+timeEventEnds+";BYDAY=SU,SA");
        }
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

        // Retrieve the device's default time zone
        String timezone = TimeZone.getDefault().getID();
        Log.i(TAG,"Timezone retrieved=>"+timezone);

        Uri uri;
        // Insert event to calendar using CalendarContract.Events.CONTENT_URI

        uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
        Log.i(TAG,"Uri returned=>"+uri.toString());

        // The provider's URI ends in the new row id, so for example .../events/42 gives 42, which
        // links the reminder to this event.
        long eventID = Long.parseLong(uri.getLastPathSegment());

        // Add reminder to previously created event

        ContentValues reminders = new ContentValues();
        reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
        reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // minutes is the number of minutes in advance from your event that you want to alert the user
        reminders.put(CalendarContract.Reminders.MINUTES, 3);
        cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders);
    }

    // Returns the lowest calendar id found, or 1 when none can be read
    public static int listCalendarId(Context cx) {
        int id = 1;
        // The Context is cast to Activity for the permission check, so callers must pass an
        // Activity.
        if (!CalendarHelper.haveCalendarReadWritePermissions((Activity) cx)) {
            return id;
        }
        String[] l_projection = new String[]{"_id", "calendar_displayName"};
        Uri l_calendars = Uri.parse("content://com.android.calendar/calendars");
        Cursor l_managedCursor = cx.getContentResolver().query(l_calendars, l_projection, null, null, null);
        // An empty cursor skips the loop and the result stays 1.
        if (l_managedCursor.moveToFirst()) {
            String calName;
            String calID;
            // l_cId indexes the display name column and l_cName the _id column, which matches how
            // calName and calID are read below.
            int l_cId = l_managedCursor.getColumnIndex(l_projection[1]);
            int l_cName = l_managedCursor.getColumnIndex(l_projection[0]);
            Hashtable<String, String> calendars = new Hashtable<String, String>();
            // Once any calendar row exists, the search for the minimum starts at 999. For example,
            // ids 3 and 7 give 3, while ids that are all 999 or above give 999.
            id = 999;
            do {
                calName = l_managedCursor.getString(l_cId);
                calID = l_managedCursor.getString(l_cName);
                Log.v(TAG, "CalendarName:" + calName + " ,id:" + calID);
                calendars.put(calName, calID);
                // Ids arrive as strings and are compared as integers, so "10" is not treated as
                // lower than "9".
                if(Integer.valueOf(calID)< id){
                    id = Integer.valueOf(calID);
                }
            } while (l_managedCursor.moveToNext());
            l_managedCursor.close();
        }
        return id;
    }

    /**
     * Returns a table from event id to dtstart string for events whose title equals title exactly.
     * It is null without permission or when the provider has no events, and empty when events
     * exist but none match.
     */
    public static Hashtable<String, String> listCalendarEvent(Context cx, String title) {
        if (!CalendarHelper.haveCalendarReadWritePermissions((Activity) cx)) {
            return null;
        }
        String[] l_projection = new String[]{"_id", "title", "dtstart"};

        Uri l_calendars = Uri.parse("content://com.android.calendar/events");
        Cursor l_managedCursor = cx.getContentResolver().query(l_calendars, l_projection, null, null, null);
        if (l_managedCursor.moveToFirst()) {
            String calDate;
            String calTitle;
            String calID;
            int l_dtstart = l_managedCursor.getColumnIndex(l_projection[2]);
            int l_cId = l_managedCursor.getColumnIndex(l_projection[1]);
            int l_cName = l_managedCursor.getColumnIndex(l_projection[0]);
            Hashtable<String, String> calEvent = new Hashtable<String, String>();
            do {
                calDate = l_managedCursor.getString(l_dtstart);
                calTitle = l_managedCursor.getString(l_cId);
                calID = l_managedCursor.getString(l_cName);

                // title is the receiver here, so a null title argument throws, while events with a
                // null title simply never match.
                if (title.equals(calTitle)) {
                    // Keys are event ids, so several events sharing one title each keep their own
                    // entry.
                    calEvent.put(calID, calDate);
                }

            } while (l_managedCursor.moveToNext());
            l_managedCursor.close();
            return calEvent;
        }

        return null;
    }

    /**
     * True only when both READ_CALENDAR and WRITE_CALENDAR are granted; either one alone gives
     * false.
     */
    public static boolean haveCalendarReadWritePermissions(Activity caller) {
        return ContextCompat.checkSelfPermission(caller, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(caller, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }
}
