/*
 * Feeds a grid of category cells from the activity's downloaded groups. The activity's
 * selectedIndex picks which inner list is shown. Each cell shows that entry's "title" text and an
 * icon whose image address is built from the same title. Cells are recycled through a
 * ClassifyViewHolder kept as the cell's tag, so inflation and icon sizing happen only for new
 * cells.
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

public final class ClassifyAdapter extends BaseAdapter {
	/**
	 * Shared with the tab listener, which changes selectedIndex and then calls
	 * notifyDataSetChanged to refill the grid from the new group.
	 */
	final ZhuanJiActivity activity;
	public ClassifyAdapter(ZhuanJiActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public final int getCount() {
		// A tab past the downloaded groups shows an empty grid.
		if (activity.selectedIndex >= activity.groups.size()) {
			return 0;
		}
		return ((List) activity.groups.get(activity.selectedIndex)).size();
	}
	@Override
	public final Object getItem(int position) {
		// Like getView, this relies on the grid asking only for positions below getCount, so the
		// selected group exists here.
		return ((List) activity.groups.get(activity.selectedIndex)).get(position);
	}
	@Override
	public final long getItemId(int position) {
		return 0;
	}
	@SuppressWarnings("unchecked")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ClassifyViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_grid_classfiy, null);
			holder = new ClassifyViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.imgClassfiy);
			holder.label = (TextView) convertView.findViewById(R.id.textClassfiy);
			ViewGroup.LayoutParams params = holder.icon.getLayoutParams();
			// three icons per row, after 140 density-scaled units of spacing
			params.height = (int)(AppInitializer.screenWidth - 
					140 * AppInitializer.density) / 3;
			// Only the height is set. On a 1080-pixel-wide screen at density 3.0 it becomes (1080
			// - 420) / 3 = 220 pixels.
			holder.icon.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (ClassifyViewHolder) convertView.getTag();
		}
	
		holder.label.setText(((Map<String,String>) ((List) 
				activity.groups.get(activity.selectedIndex)).get(position)).get("title"));
		try {
		// The title is URL-encoded as UTF-8 so that spaces and non-ASCII characters form a valid
		// path segment. UTF-8 is always supported, so the catch below is not reached in practice.
		String url = "http://images.shop.example/tb99/iphone/images/mei_class/" + 
				URLEncoder.encode(((Map<String,String>) ((List) 
						activity.groups.get(activity.selectedIndex)).get(position)).get("title"), "UTF-8") + ".png" ;
		System.out.println("URL=" + url);
		ImageLoader.getInstance().displayImage(url, holder.icon);
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		return convertView;
	}
}
