/*
 * Switches the tab host to the tab tagged for whichever bottom radio button was checked.
 */
package com.jaltaren.yuejimeizhuang;

import android.widget.RadioGroup;
import android.widget.TabHost;

final class TabRadioListener implements RadioGroup.OnCheckedChangeListener {

  final TabMainActivity activity;
  private final TabHost tabHost;

  TabRadioListener(TabMainActivity tabMainActivity, TabHost tabHost) {
    this.activity = tabMainActivity;
    this.tabHost = tabHost;
  }

  @Override
  public void onCheckedChanged(RadioGroup rg, int checkedId) {
    // Five button ids map one-to-one to tab tags, and any other id leaves the current tab
    // unchanged. setCurrentTabByTag needs a tab registered under exactly that tag.
    switch (checkedId) {
      case R.id.radio_button0: {
        tabHost.setCurrentTabByTag("TS_HOME");
        break;
      }
      case R.id.radio_button1: {
        tabHost.setCurrentTabByTag("TS_COMMEND");
        break;
      }
      case R.id.radio_button2: {
        tabHost.setCurrentTabByTag("TS_SAVE");
        break;
      }
      case R.id.radio_button3: {
        tabHost.setCurrentTabByTag("TS_SAVE1");
        break;
      }
      case R.id.radio_button4: {
        tabHost.setCurrentTabByTag("TS_LOGIN");
        break;
      }
    }
  }
}
