/*
 * The app's file cache folder, named by callers relative to the app's cache dir: preload makes
 * sure it exists (creating it when asked), clear empties it.
 */
package cache

import com.mm.lib.common.AppContext
import java.io.File

object CacheHelper {

    private fun dir(name: String) = File(AppContext.getContext().cacheDir, name)

    @JvmStatic
    fun preload(name: String, create: Boolean): File {
        val dir = dir(name)
        if (create && !dir.exists()) dir.mkdirs()
        return dir
    }

    @JvmStatic
    fun clear(name: String, deleteChildren: Boolean) {
        val dir = dir(name)
        if (deleteChildren) dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
