package unnamed;

import com.download.library.xROJomz;

/**
 * All three operations take no arguments and return an xROJomz.
 */
public interface DownloadController {

    xROJomz getDownloader();

    xROJomz cancelDownload();

    xROJomz pauseDownload();

}
