/*
 * Reads one page of videos from external MediaStore storage, newest modified first, and turns each
 * row into a VideoMedia through its Builder. On API 30 and later, paging goes through a query-args
 * Bundle. Older versions get a LIMIT clause appended to the sort-order string. The method blocks
 * on a content query, so it is marked for worker threads.
 */
package com.smart.system.commonlib.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.WorkerThread;

import com.smart.system.commonlib.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaStoreUtils {

    /**
     * Every column read in the loop has to be in this projection, because a column left out has no
     * index in the cursor.
     */
    private static final String[] VIDEO_MEDIA_COL = new String[]{
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.DURATION
    };

    @WorkerThread
    public static List<VideoMedia> getVideoMedia(Context context, int page, int pageSize) {
        // A null cursor or a query with no rows gives back this empty list.
        List<VideoMedia> list = new ArrayList<>();
        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();
        if (Build.VERSION.SDK_INT >= 30) {
            Bundle bundle = new Bundle();
            bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, null);
            bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, null);
            bundle.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[]{MediaStore.Video.Media.DATE_MODIFIED});
            bundle.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
            // A pageSize of zero or less adds no limit, and the offset then works out to 0, so all
            // videos come back. Example: page 2 with pageSize 20 gives offset 40 and limit 20,
            // which is rows 41 to 60.
            if (pageSize > 0) {
                bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, pageSize);
            }
            bundle.putInt(ContentResolver.QUERY_ARG_OFFSET, page * pageSize);
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_MEDIA_COL, bundle, null);
        } else {
            // Example of the resulting sort string: "date_modified DESC LIMIT 40 , 20". In
            // SQLite's "LIMIT a , b" form the offset comes first and the count second.
            cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    VIDEO_MEDIA_COL, null, null,
                    MediaStore.Video.Media.DATE_MODIFIED + " DESC"
                            + (pageSize > 0 ? " LIMIT " + (page * pageSize) + " , " + pageSize : ""));
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
                String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
                // Size, date taken and duration are read as strings and given to the builder in
                // that form.
                String size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                String dataTaken = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN));
                String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.WIDTH));
                int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.HEIGHT));
                VideoMedia videoMedia = new VideoMedia.Builder(id, path)
                        .setTitle(title)
                        .setWidth(width)
                        .setHeight(height)
                        .setDuration(duration)
                        .setSize(size)
                        .setDataTaken(dataTaken)
                        .setMimeType(mimeType)
                        .build();
                list.add(videoMedia);
            }
        }

        // The cursor is closed only after every row has been copied into VideoMedia objects, so
        // the list holds no cursor data.
        CommonUtils.close(cursor);
        return list;
    }
}
