// Stand-in for PRDownloader: DownloadRequest (url, target folder, file name).
package androidx.recyclerview.widget;

public class com7_2 {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public com7_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
