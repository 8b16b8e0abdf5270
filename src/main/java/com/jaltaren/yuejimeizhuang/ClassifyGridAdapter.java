/*
 * Feeds a grid from DanPingActivity's data, where items holds one list per tab and selectedIndex
 * picks the list the grid shows. Each entry is a map whose "name" becomes the cell title and whose
 * "cid", URL-encoded, names a PNG that the shared ImageLoader loads into the cell. Cells are
 * recycled through a ClassifyGridViewHolder kept in the view's tag, so lookups and sizing happen
 * only once per inflated cell.
 */
package com.jaltaren.yuejimeizhuang;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltaren.yuejimeizhuang.utils.AppInitializer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public final class ClassifyGridAdapter extends BaseAdapter {

    final DanPingActivity activity;

    public ClassifyGridAdapter(DanPingActivity danPingActivity) {
        this.activity = danPingActivity;

    }

    @Override
    public int getCount() {
        // A tab past the downloaded categories shows an empty grid.
        if (activity.selectedIndex >= activity.items.size()) {
            return 0;
        }
        return ((List) activity.items.get(activity.selectedIndex)).size();
    }

    @Override
    public Object getItem(int position) {
        return ((List) activity.items.get(activity.selectedIndex)).get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every id is 0, so ids cannot tell cells apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassifyGridViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_classfiy, null);
            holder = new ClassifyGridViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.imgClassfiy);
            holder.title = (TextView) convertView.findViewById(R.id.textClassfiy);
            // The height is set only when a cell is inflated. It is screen width minus 100 dp,
            // cast to int, then divided by 3 with integer division. At width 1080 and density 2.75
            // that is 805 / 3 = 268.
            ViewGroup.LayoutParams params = holder.image.getLayoutParams();
            // 图片高度按屏幕宽度三等分计算
            params.height = (int) (AppInitializer.screenWidth - 100.0F * AppInitializer.density) / 3;
            holder.image.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (ClassifyGridViewHolder) convertView.getTag();

        }
        holder.title.setText((CharSequence) ((Map) ((List) activity.items.get(activity.selectedIndex)).get(position)).get("name"));

        try {
            // The cid is percent-encoded as UTF-8 before it becomes the file name, so characters
            // outside the URL-safe set reach the server escaped.
            String url="http://app.api.mall.example/tb99/iphone/images/now_lsit/"+ URLEncoder.encode((String) ((Map) ((List) activity.items.get(activity.selectedIndex)).get(position)).get("cid"),"UTF-8")+".png";
            System.out.println("URL="+url);
            ImageLoader.getInstance().displayImage(url, holder.image);


        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is not expected to run. If it did, no
            // image load would start for this cell.
            e.printStackTrace();
        }
        return convertView;
    }
}
