package com.torronix

import android.content.Context
import android.os.Looper
import com.torronix.datastore.LOGIN_DATA
import com.torronix.pref.preferenceName
import com.torronix.pref.token
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL

/**
 * The stub dispatch server of stubs/server, started once per test JVM on a free local port; the app's
 * server setting (system property torronix.serverUrl) points at it. Robolectric sandboxes each load
 * this object anew, so a later one finds the server through that property.
 */
object StubBackend {

    val url: String by lazy {
        System.getProperty("torronix.serverUrl")?.let { return@lazy it }
        val port = ServerSocket(0).use { it.localPort }
        val root = generateSequence(File("").absoluteFile) { it.parentFile }.first { File(it, "stubs/server").isDirectory }
        val process = ProcessBuilder("node", "stubs/server/server.js", "--port", "$port")
            .directory(root).redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val output = process.inputStream.bufferedReader()
        while (output.readLine()?.startsWith("listening") != true) {
            check(process.isAlive) { "the stub server did not start" }
        }
        Thread { output.forEachLine { } }.apply { isDaemon = true }.start()
        "http://127.0.0.1:$port/".also { System.setProperty("torronix.serverUrl", it) }
    }

    fun call(method: String, path: String, body: String? = null): String {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)
            .bufferedReader().use { it.readText() }
    }

    fun reset() = call("POST", "stub/reset")

    fun push(event: String, body: String = "{}") = call("POST", "stub/push/$event", body)

    fun state() = JSONObject(call("GET", "stub/state"))

    /** Stores the driver's session as the sign-in screen would: the token and the login data. */
    fun signIn(context: Context) {
        val loginData = state().getJSONObject("loginData")
        context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit()
            .putString(token, loginData.getString("token"))
            .putString(LOGIN_DATA, loginData.toString())
            .commit()
    }

    /** Runs the main looper until [condition] holds, while network and socket threads answer. */
    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }
}
