package com.nx.ninxiangleshua.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

/**
 * Calendar provider look-ups.
 */
public class CalendarUtil {
    /**
     * The id of the first calendar the provider lists, or -1 when there is none.
     */
    public static int getCalendarId(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }
}
