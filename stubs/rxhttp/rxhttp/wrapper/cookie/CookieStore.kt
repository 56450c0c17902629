// Stand-in for RxHttp's library (rxhttp.wrapper.cookie.CookieStore): a small working replacement; an
// OkHttp CookieJar that keeps cookies in memory and persists them to the given file.
package rxhttp.wrapper.cookie

import java.io.File
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The file holds one cookie a line: the URL it was set for, a tab, then its Set-Cookie form.
 * Expired cookies are dropped on load and never sent.
 */
class CookieStore(private val file: File) : CookieJar {

    private var cookies: MutableList<Cookie>? = null

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val stored = load()
        for (cookie in cookies) {
            stored.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
            stored.add(cookie)
        }
        stored.removeAll { it.expiresAt <= System.currentTimeMillis() }
        file.parentFile?.mkdirs()
        file.writeText(stored.joinToString("") { "${origin(it)}\t$it\n" })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        return load().filter { it.expiresAt > now && it.matches(url) }
    }

    private fun load(): MutableList<Cookie> {
        cookies?.let { return it }
        val loaded = mutableListOf<Cookie>()
        if (file.isFile) {
            for (line in file.readLines()) {
                val tab = line.indexOf('\t')
                if (tab < 0) continue
                val url = line.substring(0, tab).toHttpUrlOrNull() ?: continue
                Cookie.parse(url, line.substring(tab + 1))?.let(loaded::add)
            }
        }
        loaded.removeAll { it.expiresAt <= System.currentTimeMillis() }
        return loaded.also { cookies = it }
    }

    /** A URL the cookie's domain and path match, so that Cookie.parse accepts it back. */
    private fun origin(cookie: Cookie): HttpUrl = HttpUrl.Builder()
        .scheme(if (cookie.secure) "https" else "http")
        .host(cookie.domain)
        .encodedPath(cookie.path)
        .build()
}
