/*
 * Binds product rows for DanPingListActivity. Each row reads a ProductInfo from the activity's
 * items list and shows its name, current price, struck-through original price, discount and image.
 * Views are inflated once per row and cached in a holder kept in the view tag, so scrolled-back
 * rows reuse them. The list belongs to the activity, and the load task may append to it or replace
 * it, so notifyDataSetChanged has to follow any change.
 */
package com.jaltaren.yuejimeizhuang;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltaren.yuejimeizhuang.a.ProductInfo;
import com.jaltaren.yuejimeizhuang.view.ScaleImageView;

final class DanPingAdapter extends BaseAdapter {

    final DanPingListActivity activity;

    /**
     * 构造函数
     *
     * @param danPingListActivity
     */
    DanPingAdapter(DanPingListActivity danPingListActivity) {
        this.activity = danPingListActivity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DanPingViewHolder holder = null;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.danping_item, null);
            holder = new DanPingViewHolder(this);
            holder.image = (ScaleImageView) convertView.findViewById(R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.nowPrice = (TextView) convertView.findViewById(R.id.now_price);
            holder.originPrice = (TextView) convertView.findViewById(R.id.origin_price);
            holder.discount = (TextView) convertView.findViewById(R.id.love_num);

            convertView.setTag(holder);
        } else {
            holder = (DanPingViewHolder) convertView.getTag();
        }
        // 提取单品对象
        ProductInfo item = (ProductInfo) activity.items.get(position);
        holder.title.setText(item.getProductName());

        holder.nowPrice.setText("￥" + item.getPriceWithRate());

        // OR-ing in the strike-through flag keeps the paint's other flags, and it does nothing
        // extra when a recycled row already carries the flag.
        holder.originPrice.getPaint().setFlags(
                holder.originPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.originPrice.setText("￥" + item.getPriceText());   // 价格
        // The discount string is shown as is with the 折 suffix, so "8.5" becomes "8.5折".
        holder.discount.setText(item.getDiscount() + "折");
        // 显示图片
        holder.image.setImageWidth(activity.imageSize);
        // Width and height are both set to activity.imageSize before the image load starts, and
        // they are set again on every bind because rows are recycled.
        holder.image.setImageHeight(activity.imageSize);
        ImageLoader.getInstance().displayImage(item.getImageUrl(),
                holder.image);
        return convertView;
    }

}
