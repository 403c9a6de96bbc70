/*
 * Tests saving the customer-service QR image to the album through the content resolver. In the
 * success test, the shadow resolver hands out id 1 for the next insert and routes the image URI
 * with that id to an in-memory stream, so the written bytes and the insert's values can be
 * inspected. In the failure test, a FullAlbum provider registered under the media authority
 * returns null from insert, and the screen reports a failed save. Each save starts with a click
 * and a button on a CommonDialog.
 */
package com.priretec.funverse.ui.setting

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.priretec.funverse.StandIns
import com.priretec.funverse.click
import com.priretec.funverse.ext.navigation
import com.priretec.funverse.logIn
import com.priretec.funverse.shownDialog
import com.priretec.funverse.startedScreen
import com.priretec.funverse.ui.dialog.CommonDialog
import com.priretec.funverse.waitFor
import com.xmxyxl.funverse.R
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast

/** Contact customer service, saving its QR image to the album. */
@RunWith(RobolectricTestRunner::class)
class ServiceActivityTest {
    @get:Rule
    val standIns = StandIns()

    private fun openService(): ServiceActivity {
        logIn("demo@example.com", "demo1234")
        "/app/ServiceActivity".navigation()
        return startedScreen(ServiceActivity::class.java)
    }

    @Test
    fun theServiceQrImageIsSavedToTheAlbum() {
        val service = openService()
        // Robolectric has no media store: the album's new image is kept in memory.
        val album = ByteArrayOutputStream()
        // The id given here must match the id appended below, so that the insert's URI resolves to
        // the stream registered for it.
        shadowOf(service.contentResolver).setNextDatabaseIdForInserts(1)
        shadowOf(service.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), album)
        service.findViewById<View>(R.id.c).performClick()
        service.shownDialog<CommonDialog>().click(R.id.tvBtnRight)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "已保存到相册" })
        val saved = shadowOf(service.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/jpeg", saved.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        // Only a non-empty stream is checked here, not the image's bytes.
        assertTrue(album.size() > 0)
    }

    @Test
    fun anAlbumThatTakesNoImageShowsTheSaveFailed() {
        // FullAlbum is registered before the screen opens, so inserts on the media authority reach
        // it.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, FullAlbum())
        val service = openService()
        service.findViewById<View>(R.id.c).performClick()
        // The left dialog button is tapped here, and the test expects the save to run and fail.
        service.shownDialog<CommonDialog>().click(R.id.tvBtnLeft)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "保存失败" })
    }

    /** A media store that refuses every new image, as a full or unmounted one does. */
    private class FullAlbum : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returning null as the new row's URI is the refusal the screen has to report.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
