package unnamed;

import com.download.library.DownloadTask;

/**
 * All three operations take no arguments and return a DownloadTask.
 */
public interface DownloadController {

    DownloadTask getDownloader();

    DownloadTask cancelDownload();

    DownloadTask pauseDownload();

}
