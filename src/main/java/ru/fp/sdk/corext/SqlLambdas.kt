package ru.fp.sdk.corext

import android.database.Cursor

object SqlLambdas {
    /** One bind placeholder for each item of an IN list. */
    val joinTransform: (Any?) -> CharSequence = { "?" }

    /** The rows of an entries query, in the order of its columns. */
    val rowMapper: Cursor.() -> Any? = {
        val rows = ArrayList<StoredEntry>()
        while (moveToNext()) rows.add(StoredEntry(getString(0), getString(1), if (isNull(2)) null else getLong(2)))
        rows
    }
}
