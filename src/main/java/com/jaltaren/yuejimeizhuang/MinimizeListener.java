package com.jaltaren.yuejimeizhuang;

import android.content.DialogInterface;
import android.content.Intent;

final class MinimizeListener implements DialogInterface.OnClickListener {

  final TabMainActivity activity;

  MinimizeListener(TabMainActivity tabMainActivity) {
    this.activity = tabMainActivity;
  }

  /**
   * Dismisses the dialog and brings the home screen to the front, leaving the app in the
   * background.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // 对话框消失
    dialog.dismiss();
    // 最小化
    Intent home = new Intent(Intent.ACTION_MAIN);
    home.addCategory(Intent.CATEGORY_HOME);
    home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(home);
  }
}
