/*
 * Shows saved selfie image files in a RecyclerView. Each row loads its image with Glide, reads a
 * timestamp and a pin from the file name, and passes its File to the listener when clicked. The
 * files list is held by reference and its size is the item count, so whoever changes it must
 * notify the adapter.
 */
package com.selrovan.photovault.ui.setting.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selrovan.photovault.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

public class SelfieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<File> files;
    public OnSelfieClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_selfie, parent, false);
        return new Viewholder(view);
    }

    public SelfieAdapter(List<File> files, OnSelfieClickListener listener) {
        this.files = files;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Viewholder viewholder = (Viewholder) holder;
        // A null entry skips all binding, including the click listener, so that row keeps whatever
        // the recycled holder showed.
        File file = files.get(position);
        if (file != null) {
            Glide.with(viewholder.imSelfie).load(file.getPath()).into(viewholder.imSelfie);

            // File names look like <prefix>_<timestamp>_<pin>
            String fileName = file.getName().replace(".jpg", "").replace(".png", "");
            if (!TextUtils.isEmpty(fileName)) {
                // Example: "IMG_1700000000000_1234.jpg" becomes "IMG_1700000000000_1234", which
                // splits into [IMG, 1700000000000, 1234].
                String[] tmp = fileName.split("_");
                if (tmp.length > 1 && !TextUtils.isEmpty(tmp[1])) {
                    try {
                        // A non-numeric second part makes parseLong throw, and the outer catch
                        // leaves tvTime unchanged. SimpleDateFormat.format treats the Long as
                        // epoch milliseconds and uses the default time zone.
                        long time = Long.parseLong(tmp[1]);
                        String formatted = "";
                        try {
                            formatted = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
                        } catch (Exception e) {
                            // ignore
                        }
                        viewholder.tvTime.setText(formatted);
                    } catch (Exception e) {
                        // ignore
                    }
                }
                // The pin line is written only when a third part exists; otherwise tvPin keeps its
                // previous text.
                if (tmp.length > 2 && !TextUtils.isEmpty(tmp[2])) {
                    viewholder.tvPin.setText(viewholder.tvPin.getContext().getString(R.string.pin_incorrect, tmp[2]));
                }
            }

            viewholder.itemView.setOnClickListener(v -> {
                // The listener is read from the adapter when the click happens, not when the row
                // is bound.
                viewholder.onItemClick(file, v);
            });
        }
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_selfie)
        public RoundedImageView imSelfie;
        @BindView(R.id.tv_pin)
        public TextView tvPin;
        @BindView(R.id.tv_time)
        public TextView tvTime;

        public void onItemClick(File file, View v) {
            // With a null listener, row clicks do nothing.
            if (listener != null) {
                listener.onSelected(file);
            }
        }

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public interface OnSelfieClickListener {
        void onSelected(File file);
    }
}
