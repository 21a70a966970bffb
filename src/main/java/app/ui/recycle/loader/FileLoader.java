/*
 * Reads the trash directory and turns its files into MediaFile records for the recycle bin,
 * deleting entries older than 60 days. listStorageFiles emits the raw File array, or an empty one
 * when the directory cannot be listed. buildFileList takes that array and emits the kept records.
 * Both report only success through their SingleEmitter.
 */
package app.ui.recycle.loader;

import android.content.Context;

import app.media.model.MediaFile;
import app.vault.FileUtils;
import app.vault.VaultSettings;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @description: 读取回收站文件
 */
public class FileLoader {

    public Context context;

    public FileLoader(Context context) {
        this.context = context;
    }

    /**
     * 列出回收站目录中的文件，目录不存在时发出空数组
     */
    public static void listStorageFiles(SingleEmitter emitter) {
        File[] diskFiles = new File(VaultSettings.trashDir).listFiles();
        if (diskFiles != null) {
            emitter.onSuccess(diskFiles);
        } else {
            emitter.onSuccess(new File[0]);
        }
    }

    public void buildFileList(File[] files, SingleEmitter emitter) {
        List<MediaFile> docList = new ArrayList<>();
        // Walking from the end emits the records in the reverse of the array's order.
        for (int i = files.length - 1; i >= 0; i--) {
            MediaFile mediaFile = new MediaFile();
            mediaFile.filePath = files[i].getAbsolutePath();
            mediaFile.fileSize = files[i].length();
            //获取文件名为最后以'/'划分而成的数组的末个元素
            mediaFile.fileName = files[i].getName();
            mediaFile.extension = FileUtils.getVideoDuration(context, files[i]);
            mediaFile.mimeType = FileUtils.getMimeType(files[i].getAbsolutePath());
            //获取默认图标
            mediaFile.defaultIcon = mediaFile.getIconResource();
            //捕获时间
            mediaFile.dateAdded = files[i].lastModified();
            mediaFile.fileName = files[i].getName();


            // 计算时间差
            Date current = new Date();
            long difference = current.getTime() - mediaFile.dateAdded;
            // Integer division truncates to whole days. A file modified 59.9 days ago gives 60 -
            // 59 = 1, one modified 60.5 days ago gives 0 and is kept, and one modified 61 days ago
            // gives -1 and is deleted.
            long daysLeft = 60 - (difference / 24 / 60 / 60 / 1000);

            // 如果查到回收站的文件超过60天自动删除
            if (daysLeft < 0) {
                // 删除文件
                files[i].delete();
            } else {
                // 将文件添加到docList里
                docList.add(mediaFile);
            }

        }
        emitter.onSuccess(docList);
    }
}
