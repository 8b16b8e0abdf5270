/*
 * Supplies one OutfitListFragment per tab of DaPeiActivity, built from the tab id at the same
 * position. The page count comes from titles, so tabIds needs at least as many entries as titles.
 */
package com.jaltaren.yuejimeizhuang;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jaltaren.yuejimeizhuang.b.OutfitListFragment;

public final class DaPeiPagerAdapter extends FragmentPagerAdapter {

	final DaPeiActivity activity;
	public DaPeiPagerAdapter(DaPeiActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final Fragment getItem(int position) {
		String tabId = activity.tabIds[position];
		return OutfitListFragment.newInstance(tabId);
	}

	@Override
	public final int getCount() {
		return activity.titles.length;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		return activity.titles[position];
	}

}
