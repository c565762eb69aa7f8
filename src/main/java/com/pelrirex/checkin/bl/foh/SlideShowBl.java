/*
 * Downloads slideshow images, advertising videos and wheel graphics through the injected web API
 * and stores them in a uid-named folder under the app's files directory. Each download streams its
 * response body to disk through writeResponseBodyToDisk. The slideshow and video paths record the
 * names they saved and then call deleteFileInFolder to remove every other file there, so the
 * folder holds only the latest set. A failure on one file is printed and skipped, and the
 * remaining files still download.
 */
package com.pelrirex.checkin.bl.foh;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.pelrirex.checkin.GlobalConst;
import com.pelrirex.checkin.model.EAdvertisingBaseModel;
import com.pelrirex.checkin.model.SlideshowImageBaseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

public class SlideShowBl implements ISlideShowBl {

    public IWebApiBl webApiBl;

    @Inject
    public SlideShowBl(@Named("webApiBl") IWebApiBl webApiBl) {
        this.webApiBl = webApiBl;
    }

    @Override
    public void downloadSlideShow(Context context, int businessDay, String wheelImageUrl, List<SlideshowImageBaseModel> slideshowImageBaseModels, String uid) {
        //download wheel image
        List<String> savedFiles = new ArrayList<>();
        // The wheel image goes into the same folder as the slides, so its name is kept when the
        // folder is pruned.
        if (!TextUtils.isEmpty(wheelImageUrl)) {
            try {
                ResponseBody responseBody = webApiBl.downloadFile(wheelImageUrl);
                if (responseBody != null) {
                    String fileName = getFileNameFromUrl(wheelImageUrl);
                    writeResponseBodyToDisk(context, uid, fileName, responseBody);
                    // A name is recorded only after a non-null body is written. A write failure
                    // surfaces as a RuntimeException before this line, so that file's name is left
                    // out.
                    savedFiles.add(fileName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (SlideshowImageBaseModel image : slideshowImageBaseModels) {
            try {
                ResponseBody responseBody = webApiBl.downloadFile(image.getImage());

                if (responseBody != null) {
                    String fileName = getFileNameFromUrl(image.getImage());
                    writeResponseBodyToDisk(context, uid, fileName, responseBody);
                    savedFiles.add(fileName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Pruning runs only when at least one file was saved, so a download where every file fails
        // leaves the previous files in place.
        if (savedFiles.size() > 0) {
            deleteFileInFolder(context, uid, savedFiles);
        }
    }

    @Override
    public void downloadCommercialVideo(Context context, List<EAdvertisingBaseModel> list, String uid) {
        try {
            List<String> savedFiles = new ArrayList<>();
            for (EAdvertisingBaseModel model : list) {
                try {
                    ResponseBody responseBody = webApiBl.downloadFile(model.getVideoUrl());
                    if (responseBody != null) {
                        // Videos are named from the URL's last path segment plus .mp4; for
                        // example, a URL ending in /ads/abc123 becomes abc123.mp4.
                        String fileName = String.format("%s.mp4", Uri.parse(model.getVideoUrl()).getLastPathSegment());
                        writeResponseBodyToDisk(context, uid, fileName, responseBody);
                        savedFiles.add(fileName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (savedFiles.size() > 0) {
                deleteFileInFolder(context, uid, savedFiles);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isThereImageInFolder(Context context, String uid) {
        File folder = new File(context.getFilesDir() , uid);
        // Counts any entry in the folder, including subfolders, not only images.
        if (folder.isDirectory()) {
            File[] allFiles = folder.listFiles();
            if (allFiles != null && allFiles.length > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void downloadWheel(Context context, String wheelImageUrl, String pinUrl, String uid) {
        //download wheel image
        if (!TextUtils.isEmpty(wheelImageUrl)) {
            try {
                ResponseBody responseBody = webApiBl.downloadFile(wheelImageUrl);
                if (responseBody != null) {
                    // Wheel and marker use fixed names from GlobalConst, so each download
                    // overwrites the previous file; this method does not prune the folder.
                    writeResponseBodyToDisk(context, uid, GlobalConst.FILE_WHHEEL, responseBody);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //download marker
        if (!TextUtils.isEmpty(pinUrl)) {
            try {
                ResponseBody responseBody = webApiBl.downloadFile(pinUrl);
                if (responseBody != null) {
                    writeResponseBodyToDisk(context, uid, GlobalConst.FILE_WHHEEL_MARKER, responseBody);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String getFileNameFromUrl(String url) {
        // Example: a URL ending in /img/slide1 gives slide1.jpg, while one ending in slide1.png
        // gives slide1.png.jpg.
        return String.format("%s.jpg", Uri.parse(url).getLastPathSegment());
    }

    private void deleteFileInFolder(Context context, String uid, List<String> commingFiles) {
        try {
            File imageFolder = new File(context.getFilesDir(), uid);
            if (imageFolder.isDirectory()) {
                File[] allFiles = imageFolder.listFiles();
                if (allFiles != null) {
                    for (File file : allFiles) {
                        // Matched by bare file name against the saved list. Every file not in the
                        // list is deleted, and the result of delete is ignored.
                        if (!commingFiles.contains(file.getName())) {
                            file.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeResponseBodyToDisk(Context context, String uid, String fileName, ResponseBody body) {
        try {
            File outputFile = null;

            File folder = new File(context.getFilesDir(), uid);

            boolean success = true;

            // mkdirs creates the uid folder and any missing parents. If it fails, nothing is
            // written and the method returns without an error.
            if (!folder.exists()) {
                success = folder.mkdirs();
            }

            if (success) {
                outputFile = new File(folder, fileName);

                InputStream inputStream = null;
                OutputStream outputStream = null;

                try {
                    // Copies in 4096-byte chunks until read returns -1 at end of stream.
                    byte[] fileReader = new byte[4096];

                    inputStream = body.byteStream();
                    outputStream = new FileOutputStream(outputFile);

                    while (true) {
                        int read = inputStream.read(fileReader);

                        if (read == -1) {
                            break;
                        }

                        outputStream.write(fileReader, 0, read);
                    }

                    outputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    // The partial file is removed and the error is rethrown unchecked, which keeps
                    // the caller from recording its name.
                    outputFile.delete();
                    throw new RuntimeException(e);
                } finally {
                    // Both streams are closed in finally even after a failure; an IOException from
                    // close is caught by the outer handler.
                    if (inputStream != null) {
                        inputStream.close();
                    }

                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
