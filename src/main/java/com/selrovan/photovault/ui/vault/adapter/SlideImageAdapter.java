package com.selrovan.photovault.ui.vault.adapter;

import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovan.photovault.R;

import d.l.a.f_2;

import java.util.List;

/**
 * Adapter over pairs of a string and an integer; item clicks are forwarded by position to the
 * optional listener.
 */
public class SlideImageAdapter
    extends f_2<SlideImageAdapter.SliderAdapterVH>  {

  public List<Pair<String,Integer>> items;
  public OnItemClickListener itemClickListener;

  public interface OnItemClickListener {
    void onItemClick(int position);
  }

  public SlideImageAdapter(List<Pair<String,Integer>> deletedItem, OnItemClickListener listener) {
    // The list is kept by reference, not copied, so removeItem also changes the caller's list.
    this.items = deletedItem;
    this.itemClickListener = listener;
  }

  /**
   * pos must be from 0 to size minus 1, or List.remove throws.
   */
  public void removeItem(int pos) {
    items.remove(pos);
    b();
  }

  public class SliderAdapterVH extends b_2 {
    @BindView(R.id.im_item) public ImageView imItem;
    public SliderAdapterVH(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
    public void onItemClick(int pos, View view) {
      OnItemClickListener listener = itemClickListener;
      // With no listener a click does nothing.
      if (listener != null) {
        listener.onItemClick(pos);
      }
    }
  }

  @Override
  public int a() {
    return items.size();
  }
}
