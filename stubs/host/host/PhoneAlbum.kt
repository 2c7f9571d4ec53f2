/*
 * Stands in for the phone's media store (Android's MediaProvider, the `media` authority) on the
 * start host: the phone's album. At start it makes a few small plain pictures (PNG and JPEG) and
 * one short MP4 video in the camera folder of the emulated external storage and lists them in a
 * files table, as the media store does. Queries on content://media/external/file, .../images/media
 * and .../video/media (and one item by its id) run against that table, those on thumbnails against
 * an empty one, with the SQL selection, sort order and limit the caller gives, in the call's
 * arguments or in a query Bundle; an item's Uri opens its file. StartApp registers it with Robolectric.
 */
package host

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import javax.imageio.ImageIO

class PhoneAlbum : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, media_type INTEGER," +
                " width INTEGER, height INTEGER, duration INTEGER, _size INTEGER, orientation INTEGER, bucket_id INTEGER," +
                " bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER)"
        )
        // no thumbnail is made: a reader of thumbnails finds none and reads the picture itself
        db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, image_id INTEGER, kind INTEGER, width INTEGER, height INTEGER)")
        val folder = File(Environment.getExternalStorageDirectory(), "DCIM/Camera").apply { mkdirs() }
        listOf(Color(0xE5, 0x73, 0x73), Color(0x64, 0xB5, 0xF6), Color(0x81, 0xC7, 0x84)).forEachIndexed { i, color ->
            val format = if (i % 2 == 0) "jpg" else "png"
            val file = File(folder, "IMG_${i + 1}.$format")
            val image = BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { this.color = color; fillRect(0, 0, 480, 640) }.dispose()
            ImageIO.write(image, format, file)
            add(file, if (format == "png") "image/png" else "image/jpeg", 1, 0, i)
        }
        val video = File(folder, "VID_1.mp4")
        video.writeBytes(mp4(3000))
        add(video, "video/mp4", 3, 3000, 3)
        return true
    }

    private fun add(file: File, mimeType: String, mediaType: Int, duration: Long, order: Int) {
        val time = System.currentTimeMillis() / 1000 - 60 * order
        db.insert("files", null, ContentValues().apply {
            put("_data", file.path)
            put("_display_name", file.name)
            put("mime_type", mimeType)
            put("media_type", mediaType)
            put("width", 480)
            put("height", 640)
            put("duration", duration)
            put("_size", file.length())
            put("orientation", 0)
            put("bucket_id", file.parentFile!!.path.lowercase().hashCode())
            put("bucket_display_name", file.parentFile!!.name)
            put("date_added", time)
            put("date_modified", time)
        })
    }

    /** A file of the MP4 boxes a player reads first: the file type and the movie header with its duration (ms). */
    private fun mp4(duration: Int): ByteArray {
        fun box(type: String, body: ByteArray) = ByteArrayOutputStream().also {
            DataOutputStream(it).apply { writeInt(8 + body.size); writeBytes(type); write(body) }
        }.toByteArray()
        val ftyp = box("ftyp", "isom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isomiso2mp41".toByteArray())
        val header = ByteArrayOutputStream().also {
            DataOutputStream(it).apply {
                writeInt(0); writeInt(0); writeInt(0); writeInt(1000); writeInt(duration)
                writeInt(0x00010000); writeShort(0x0100); write(ByteArray(10))
                listOf(0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000).forEach(::writeInt)
                write(ByteArray(24)); writeInt(2)
            }
        }.toByteArray()
        return ftyp + box("moov", box("mvhd", header))
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        query(uri, projection, Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder)
        }, null)

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        val args = queryArgs ?: Bundle.EMPTY
        val table = if (uri.pathSegments.getOrNull(2) == "thumbnails") "thumbnails" else "files"
        val id = uri.lastPathSegment?.toLongOrNull()?.toString()
        val where = listOfNotNull(
            if (table == "thumbnails") null else when (uri.pathSegments.getOrNull(1)) { "images" -> "media_type = 1"; "video" -> "media_type = 3"; "audio" -> "media_type = 2"; else -> null },
            id?.let { "_id = ?" },
            args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)?.let { "($it)" }
        ).ifEmpty { listOf("1") }.joinToString(" AND ")
        val sql = "SELECT ${projection?.joinToString() ?: "*"} FROM $table WHERE $where" +
            (args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER)?.let { " ORDER BY $it" } ?: "") +
            (args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.let { " LIMIT $it" } ?: "")
        return db.rawQuery(sql, (listOfNotNull(id) + args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS).orEmpty()).toTypedArray())
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = query(uri, arrayOf("_data"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }
            ?: throw java.io.FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri): String? = uri.lastPathSegment?.toLongOrNull()?.let {
        query(uri, arrayOf("mime_type"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
