/*
 * Feeds an image slider from a list of pairs whose first value is the image source loaded by Glide
 * and whose second is a rotation angle. The constructor stores the caller's list itself, so
 * removeItem shortens the caller's list too. Each page's tap goes from its click listener through
 * the holder to the optional OnItemClickListener.
 */
package com.selrovan.photovault.ui.vault.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selrovan.photovault.R;

import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class SlideImageAdapter
    extends SliderViewAdapter<SlideImageAdapter.SliderAdapterVH>  {

  public List<Pair<String,Integer>> items;
  public OnItemClickListener itemClickListener;

  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  public SlideImageAdapter(List<Pair<String,Integer>> deletedItem, OnItemClickListener listener) {
    this.items = deletedItem;
    this.itemClickListener = listener;
  }

  /**
   * pos must be a valid index or List.remove throws; notifyDataSetChanged then has the slider
   * redraw its pages from the shorter list.
   */
  public void removeItem(int pos) {
    items.remove(pos);
    notifyDataSetChanged();
  }

  public class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
    @BindView(R.id.im_item) public ImageView imItem;
    public SliderAdapterVH(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
    public void onItemClick(int pos, View view) {
      // The listener is read from the adapter at tap time, so a listener swapped in later is the
      // one called, and a null one makes the tap do nothing.
      OnItemClickListener listener = itemClickListener;
      if (listener != null) {
        listener.onItemClick(pos);
      }
    }
  }

  /** A page shows its image turned by the item's angle; a tap on it goes to the listener. */
  @Override
  public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
    return new SliderAdapterVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slide_image, parent, false));
  }

  @Override
  public void onBindViewHolder(SliderAdapterVH holder, int position) {
    // The Integer angle is unboxed into degrees for setRotation, e.g. 90 turns the image a quarter
    // turn clockwise; a null second value would throw on unboxing.
    holder.imItem.setRotation(items.get(position).second);
    Glide.with(holder.imItem).load(items.get(position).first).into(holder.imItem);
    // position is captured when the page is bound, so a tap reports the index the page had at its
    // last bind.
    holder.itemView.setOnClickListener(view -> holder.onItemClick(position, view));
  }

  @Override
  public int getCount() {
    return items.size();
  }
}
