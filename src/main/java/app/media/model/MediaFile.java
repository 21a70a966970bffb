/*
 * Describes one media file and derives an icon and image or video flags from its MIME type by
 * substring match.
 */
package app.media.model;

import androidx.annotation.DrawableRes;

import com.selrovan.photovault.R;

public class MediaFile {
    public String filePath;
    public String fileName;
    public long fileSize;
    public long dateAdded;
    public Integer defaultIcon = R.drawable.ic_unknown_file;
    /**
     * This is empty by default rather than null, so the file-name extension checks in
     * getIconResource apply only when mimeType is explicitly set to null.
     */
    public String mimeType = "";
    public String extension;

    @DrawableRes
    public int getIconResource() {
        boolean isAudio = mimeType != null && mimeType.contains("audio");
        if (isAudio)
            return R.drawable.ic_mp3_new;
        boolean isPdf = mimeType != null && mimeType.contains("pdf");
        if (isPdf)
            return R.drawable.ic_pdf;
        boolean isZip = mimeType != null && mimeType.contains("zip");
        if (isZip) {
            return R.drawable.ic_zip;
        }
        // Because && binds tighter than ||, this reads as: no MIME type and a .doc or .docx name,
        // or a MIME type containing msword.
        boolean isWord = mimeType == null && (fileName.endsWith(".doc") || fileName.endsWith(".docx")) || (mimeType != null && mimeType.contains("msword"));
        if (isWord) {
            return R.drawable.ic_word;
        }
        boolean isExcel = mimeType != null && (mimeType.contains("-excel") || mimeType.contains("spreadsheetml"));
        if (isExcel) {
            return R.drawable.ic_excel;
        }
        boolean isPowerPoint = mimeType == null && (fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) || (mimeType != null && mimeType.contains("-powerpoint"));
        if (isPowerPoint) {
            return R.drawable.ic_ppt;
        }
        boolean isTxt = mimeType != null && mimeType.contains("plain");
        if (isTxt) {
            return R.drawable.ic_txt;
        }

        return R.drawable.ic_file_new;

    }

    public boolean isImage() {
        return mimeType != null && mimeType.contains("image");
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.contains("video");
    }

}
