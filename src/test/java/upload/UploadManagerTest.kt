/*
 * Runs UploadManager's upload against the backend held by AppTestRule; the callback records either
 * the map from path to URL or the error, and each test waits with app.settle until one is set.
 * Success is proved by downloading the returned URL with a plain OkHttpClient and comparing bytes.
 */
package upload

import android.net.Uri
import com.talroza.dks.AppTestRule
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UploadManagerTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Set only by the callback, so both start null; the failed list is not kept.
     */
    private var uploaded: Map<String, String>? = null
    private var error: String? = null

    private val callback = object : UploadCallback {
        override fun onSuccess(uploaded: Map<String, String>, failed: List<String>) {
            this@UploadManagerTest.uploaded = uploaded
        }

        override fun onError(error: String) {
            this@UploadManagerTest.error = error
        }
    }

    @Test
    fun anUploadedFileIsStoredAndItsUrlServesIt() {
        val file = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The URL is built from files/, the given prefix and the file name, e.g. icon/ and
        // avatar123.jpg give baseUrl + "files/icon/avatar123.jpg"; the map is keyed by the exact
        // path passed in.
        UploadManager.getInstance().upload(listOf(file.path), "bucket", "icon/", false, callback)
        app.settle { uploaded != null }
        val url = uploaded!![file.path]!!
        assertEquals(app.backend.baseUrl + "files/icon/" + file.name, url)
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes()
        assertArrayEquals(byteArrayOf(1, 2, 3), body)
    }

    @Test
    fun aPickedItemIsReadThroughItsContentUri() {
        val uri = Uri.parse("content://media/external/images/media/7")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(4, 5)))
        UploadManager.getInstance().upload(listOf(uri.toString()), "bucket", "icon/", false, callback)
        app.settle { uploaded != null }
        val body = OkHttpClient().newCall(Request.Builder().url(uploaded!![uri.toString()]!!).build()).execute().body!!.bytes()
        assertArrayEquals(byteArrayOf(4, 5), body)
    }

    @Test
    fun aFileThatCannotBeReadReportsAnError() {
        UploadManager.getInstance().upload(listOf("/no/such/file.jpg"), "bucket", "icon/", false, callback)
        app.settle { error != null }
        assertTrue(error!!.isNotEmpty())
        // A failed read must reach onError without onSuccess having been called.
        assertEquals(null, uploaded)
    }
}
