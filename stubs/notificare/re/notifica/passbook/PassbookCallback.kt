// Stand-in for the Notificare SDK v2 pass viewer callback (re.notifica.passbook.PassbookCallback).
package re.notifica.passbook

interface PassbookCallback {
    fun onFrontViewRequested()
    fun onBackViewRequested()
    fun onError(e: Exception)
}
