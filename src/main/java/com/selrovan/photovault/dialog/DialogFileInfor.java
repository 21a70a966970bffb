/*
 * Shows details of one file whose path the caller stores in filePath before the dialog is shown.
 * The details are the name, size, pixel dimensions for paths containing .jpg or .png, a creation
 * or modification time, and an original location read from a companion text file. Everything is
 * filled once in onCreate, after ButterKnife binds the views. When the file does not exist, only
 * the path text is set.
 */
package com.selrovan.photovault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.R;

import app.util.StringUtils;
import d.g.b.b.h.a.AppUtils;
import app.vault.VaultSettings;
import app.vault.InputValidator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Date;

public class DialogFileInfor extends Dialog {
    @BindView(R.id.tv_file_name)
    public TextView tvFileName;
    @BindView(R.id.tv_file_size)
    public TextView tvFileSize;
    @BindView(R.id.tv_image_size)
    public TextView tvImageSize;
    @BindView(R.id.tv_added_time)
    public TextView tvAddedTime;
    @BindView(R.id.tv_created_time)
    public TextView tvCreatedTime;
    @BindView(R.id.tv_file_path)
    public TextView tvFilePath;
    @BindView(R.id.ll_image_size)
    public View llImageSize;
    @BindView(R.id.tv_original_path)
    public TextView tvOriginalPath;

    /**
     * Read only in onCreate, so it has to be assigned before the dialog is first shown. Later
     * changes are not displayed.
     */
    public String filePath;

    public DialogFileInfor(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_file_information);

        setCancelable(true);
        ButterKnife.bind(this);   //should be after dialog.setContentView


        if (!TextUtils.isEmpty(filePath)) {
            tvFilePath.setText(filePath);
        }
        File file = new File(filePath);
        if (file.exists()) {
            if (!TextUtils.isEmpty(file.getName())) {
                tvFileName.setText(file.getName());
            }

            // This is a substring test on the whole path, so /a/x.jpg.bak also takes this branch.
            // llImageSize is made visible only here.
            if (filePath.contains(".jpg") || filePath.contains(".png")) {
                // read only the image bounds, without decoding the pixels
                int[] dimension = new int[2];
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight. If
                // decoding fails both are -1, which displays as -1*-1.
                BitmapFactory.decodeFile(new File(filePath).getAbsolutePath(), options);
                dimension[0] = options.outWidth;
                dimension[1] = options.outHeight;
                // For example, a 1920 by 1080 image shows as 1920*1080.
                tvImageSize.setText(dimension[0] + "*" + dimension[1]);
                llImageSize.setVisibility(View.VISIBLE);
            }

            tvFileSize.setText(InputValidator.formatFileSize(file.length()));
            File addedFile = new File(filePath);
            long addedTime;
            // On API 26 and later the creation time comes from the file attributes, and an
            // IOException gives 0, which is formatted as the epoch. Older versions use the
            // last-modified time instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    addedTime = Files.readAttributes(addedFile.toPath(), BasicFileAttributes.class).creationTime().toMillis();
                } catch (IOException e) {
                    e.printStackTrace();
                    addedTime = 0L;
                }
            } else {
                addedTime = addedFile.lastModified();
            }
            tvAddedTime.setText(AppUtils.formatDate(new Date(addedTime), "yyyy-MM-dd HH:mm:ss"));
            // The original location is looked up in a text file named from this file's name plus
            // .txt inside VaultSettings.oldPathDir, for example photo.jpg and photo.jpg.txt.
            File fileInfo = new File(VaultSettings.oldPathDir, StringUtils.concat(file.getName(), ".txt"));
            String path = "";
            StringBuilder text = new StringBuilder();
            try {
                BufferedReader br = new BufferedReader(new FileReader(fileInfo));
                String line;
                // readLine strips line endings, so the lines are joined with no separator. If the
                // text file is missing or unreadable, the IOException is swallowed, path stays
                // empty and tvOriginalPath shows an empty string.
                while ((line = br.readLine()) != null) {
                    text.append(line);
                }
                br.close();
                path = text.toString().replaceAll("\n", "");
            } catch (IOException ignored) {
            }
            File originalFile = new File(path);
            tvOriginalPath.setText(originalFile.getPath());
        }
    }
}
