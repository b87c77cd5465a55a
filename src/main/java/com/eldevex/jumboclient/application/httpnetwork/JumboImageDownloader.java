/*
 * Fetches an image bitmap through the connection service it is given: it builds a request for the
 * image's full path, decodes the body with JumboBitmapInputSerializer and maps every failure to
 * GetImageException. Requests do not go through JumboHttpConnectionService, so the token, language
 * and login headers added there do not apply.
 */
package com.eldevex.jumboclient.application.httpnetwork;

import android.graphics.Bitmap;

import com.eldevex.framework.icehttpconnection.HttpConnectionServiceImpl;
import com.eldevex.framework.icehttpconnection.HttpErrorAdapter;
import com.eldevex.framework.icehttpconnection.IceRequestBuilder;
import com.eldevex.framework.image.data.ImageInfo;
import com.eldevex.framework.image.data.manager.ImageDownloadService;
import com.eldevex.framework.image.exception.GetImageException;
import com.obdalio.base.logger.Log;

import java.io.IOException;
import java.net.HttpURLConnection;

public class JumboImageDownloader implements ImageDownloadService {

    private final HttpConnectionServiceImpl<GetImageException> imageHttpConnectionService;

    public JumboImageDownloader(HttpConnectionServiceImpl<GetImageException> imageHttpConnectionService) {

        this.imageHttpConnectionService = imageHttpConnectionService;
    }

    @Override
    public Bitmap fetchImage(ImageInfo imageInfo) throws GetImageException {

        IceRequestBuilder<Bitmap, GetImageException> builder = imageHttpConnectionService.createRequestBuilderFullPath(imageInfo.getImagePath());
        builder.setInputSerializer(new JumboBitmapInputSerializer(imageInfo))
            .setErrorAdapter(new HttpErrorAdapter<GetImageException>() {

                @Override
                public GetImageException mapClientError(IOException e) {
                    // The client-side IOException is kept as the cause.
                    return new GetImageException(e);
                }

                @Override
                public GetImageException mapServerError(HttpURLConnection urlConnection) {
                    // The status code and error body are ignored; every server error becomes the
                    // same generic exception.
                    return new GetImageException(new Exception());
                }
            });

        Log.d("", "fetchImage: " + imageInfo.getImagePath());
        // Blocks until the response is decoded and returns the bitmap.
        return imageHttpConnectionService.doRequest(builder);
    }
}
