/*
 * Contract for downloading the content at a URL into a named file.
 */
package com.eldevex.jumboclient.application.manager;

public interface JumboDownloadManager {
    void download(String downloadUrl, String fileName);
}
