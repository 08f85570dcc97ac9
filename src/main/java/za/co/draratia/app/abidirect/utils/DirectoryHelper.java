/*
 * Creates the app's root folder on external storage when that storage is mounted, and downloads a
 * URL's content into a given file. Constructing the wrapper is what triggers folder creation, and
 * createDirectory(Context) does nothing more than construct one. downloadFile is static and does
 * not depend on the folder logic.
 */
package za.co.draratia.app.abidirect.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DirectoryHelper extends ContextWrapper {

    public static final String ROOT_DIRECTORY_NAME = "rcl";
    public static final String UMLILO_FILE_DIRECTORY = "Download_files";
    public static final String SFA_APK_DIRECTORY = "SFAAPK";

    public DirectoryHelper(Context base) {
        super(base);
        // Runs on every construction. It does nothing when the folder already exists or storage is
        // not mounted.
        createFolderDirectories();
    }

    public static void createDirectory(Context context) {
        new DirectoryHelper(context);
    }

    private boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private void createFolderDirectories() {
        if (isExternalStorageAvailable()) {
            createDirectory(ROOT_DIRECTORY_NAME);
        }
    }

    private boolean isDirectoryExists(String directoryName) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" + directoryName);
        return file.isDirectory() && file.exists();
    }

    /**
     * Downloads the file from the given url and save to the specified directory/location
     *
     * @param fileUrl
     * @param directory
     * @return false when the download failed, so the file is missing or partial
     */
    public static boolean downloadFile(String fileUrl, File directory) {
        // The response is copied in 1 MiB chunks (1024 * 1024 bytes).
        int bufferSize = 1024 * 1024;
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            URL url = new URL(fileUrl);
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.connect();

            inputStream = urlConnection.getInputStream();
            // The directory parameter is opened as the output file itself, so callers pass the
            // full target file path. Any existing file there is overwritten.
            fileOutputStream = new FileOutputStream(directory);
            int totalSize = urlConnection.getContentLength();

            byte[] buffer = new byte[bufferSize];
            int bufferLength = 0;

            // Copies until read reports end of stream with -1.
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, bufferLength);
            }
            // Closing here means a failure while flushing on close becomes an IOException and a
            // false result. The second close in finally then has no effect.
            fileOutputStream.close();
            return true;
        } catch (IOException e) {
            // Any I/O failure returns false and may leave a partial file. This includes a
            // malformed URL, since MalformedURLException is an IOException.
            return false;
        } finally {
            // Runs after both success and failure, releasing whichever of the streams and the
            // connection were opened.
            Utils.closeQuietly(fileOutputStream);
            Utils.closeQuietly(inputStream);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    private void createDirectory(String directoryName) {
        if (!isDirectoryExists(directoryName)) {
            File file = new File(Environment.getExternalStorageDirectory(), directoryName);
            file.setExecutable(true);
            file.setWritable(true);
            file.setReadable(true);
            file.mkdir();
        }
    }
}
