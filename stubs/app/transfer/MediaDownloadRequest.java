// Stand-in for PRDownloader: DownloadRequest (url, target folder, file name).
package app.transfer;

public class MediaDownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public MediaDownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
