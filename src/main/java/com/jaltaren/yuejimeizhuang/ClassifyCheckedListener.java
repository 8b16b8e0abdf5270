/*
 * Switches the category grid between six tabs. Each radio id maps to a selectedIndex from 0 to 5,
 * highlightTab enlarges the chosen button, and the adapter is told to redraw from the new group.
 */
package com.jaltaren.yuejimeizhuang;

import android.widget.RadioGroup;
import android.widget.Toast;

final class ClassifyCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final ZhuanJiActivity activity;

	ClassifyCheckedListener(ZhuanJiActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
    	// The adapter stays null until the load task has delivered a non-empty result, so null
    	// here means the data has not arrived.
    	if (activity.adapter != null) {
	    	switch(checkedId) {
	    	case R.id.radio_button0:
	    		activity.selectedIndex = 0;
	    		activity.highlightTab(activity.radioButton0);
	    		activity.adapter.notifyDataSetChanged();	
	    		break;
	    	case R.id.radio_button1:
	    		activity.selectedIndex = 1;
	    		activity.highlightTab(activity.radioButton1);
	    		activity.adapter.notifyDataSetChanged();
	    		break;
	    	case R.id.radio_button2:
	    		activity.selectedIndex = 2;
	    		activity.highlightTab(activity.radioButton2);
	    		activity.adapter.notifyDataSetChanged();
	    		break;
	    	case R.id.radio_button3:
	    		activity.selectedIndex = 3;
	    		activity.highlightTab(activity.radioButton3);
	    		activity.adapter.notifyDataSetChanged();
	    		break;
	    	case R.id.radio_button4:
	    		activity.selectedIndex = 4;
	    		activity.highlightTab(activity.radioButton4);
	    		activity.adapter.notifyDataSetChanged();
	    		break;
	    	case R.id.radio_button5:
	    		activity.selectedIndex = 5;
	    		activity.highlightTab(activity.radioButton5);
	    		activity.adapter.notifyDataSetChanged();
	    		break;
	    	default:
	    		break;
	    	}
    	} else {
        	// Until the data arrives, tapping a tab only shows a loading toast. It also puts the
        	// checked state and the highlight back on the first tab, leaving selectedIndex
        	// unchanged.
        	Toast.makeText(activity, "数据加载中。。。", Toast.LENGTH_SHORT).show();
        	activity.radioButton0.setChecked(true);
        	activity.highlightTab(activity.radioButton0);
    	}
    }
}
