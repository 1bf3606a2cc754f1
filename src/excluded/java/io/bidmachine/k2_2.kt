/*
 * Runs once the install referrer connection reports result code c; on 0 it reads the referrer and
 * converts it to install info, then stores that in memory and in preferences unless every field is
 * null, with c to f also counted as empty at 0. Any other code skips the read, and the connection
 * is ended either way.
 */
package io.bidmachine

class k2_2(
    @JvmField val b: InstallInfoProvider.a_2.a_3,
    @JvmField val c: Int
) : nx.a_2 {

    override fun t() {
        val connection = b.`this$1`
        val referrerClient = connection.b
        val installInfoProvider = connection.`this$0`
        if (c == 0) {
            try {
                val response = referrerClient.installReferrer
                val installInfo = installInfoProvider.toInstallInfo(response)

                // Tamamen boş kurulum bilgisi kaydedilmez
                if (installInfo.a != null || installInfo.b != null || installInfo.c != null && installInfo.c != 0L || installInfo.d != null && installInfo.d != 0L || installInfo.e != null && installInfo.e != 0L || installInfo.f != null && installInfo.f != 0L || installInfo.g != null) {
                    // Set before the preferences write, so the value is kept in memory even if
                    // that write fails.
                    installInfoProvider.installInfo = installInfo
                    val preferences = q1.a(connection.a)
                    val editAction = p1_2(installInfo)
                    try {
                        val editor = preferences.edit()
                        editAction.invoke(editor)
                        editor.apply()
                    } catch (ignored: Throwable) {}
                }
            } catch (e: Throwable) {
                // Read or conversion failures go to xw.a_2.g instead of being thrown, so
                // endConnection below still runs.
                xw.a_2.g(e)
            }
        }

        referrerClient.endConnection()
    }
}
