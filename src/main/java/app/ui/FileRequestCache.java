package app.ui;

import android.content.Context;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Provides cache management functions for some of AFRequest classes
 */
public final class FileRequestCache {

    /**
     * Created eagerly when the class loads. The private constructor keeps this the only instance.
     */
    private static FileRequestCache instance = new FileRequestCache();

    /**
     * @return Instance to this class
     */
    public static FileRequestCache getInstance() {
        return instance;
    }

    private FileRequestCache() {
    }

    /**
     * @param context Application context
     * @return File representing the cache directory
     */
    public static File getCacheDirectory(Context context) {
        // The directory sits in the app's files area rather than the cache area, so the system
        // does not purge it when storage is low.
        return new File(context.getFilesDir(), "AFRequestCache");
    }

    /**
     * @param context Application context
     * @return All cached AFRequest objects
     */
    public final ArrayList loadCachedRequests(Context context) {
        ArrayList arrayList = new ArrayList();
        try {
            File cacheDir = getCacheDirectory(context);
            if (!cacheDir.exists()) {
                cacheDir.mkdir();
            } else {
                for (File cacheFile : cacheDir.listFiles()) {
                    arrayList.add(readRequestFile(cacheFile));
                }
            }
        } catch (Exception e) {
            // ignored, returns what was loaded so far
        }
        return arrayList;
    }

    private static VersionInfo readRequestFile(File cacheFile) {
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(cacheFile);
            char[] buffer = new char[((int) cacheFile.length())];
            fileReader.read(buffer);
            VersionInfo versionInfo = new VersionInfo(buffer);
            // The file name becomes the token, which is the name deleteRequestFile expects.
            versionInfo.setToken(cacheFile.getName());
            return versionInfo;
        } catch (Exception e) {
            return null;
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * @param file    Request file to delete
     * @param context App context
     */
    public final void deleteRequestFile(String file, Context context) {
        File parentFile = getCacheDirectory(context);
        File cachedRequest = new File(parentFile, file);
        if (cachedRequest.exists()) {
            try {
                cachedRequest.delete();
            } catch (Exception e) {
                // ignored
            }
        }
    }
}
