/*
 * Dismisses the dialog, then kills the app's own process.
 */
package com.jaltaren.yuejimeizhuang;

import android.content.DialogInterface;
import android.os.Process;

final class ExitDialogConfirmListener implements DialogInterface.OnClickListener {

  final TabMainActivity activity;

  ExitDialogConfirmListener(TabMainActivity tabMainActivity) {
    this.activity = tabMainActivity;
  }

  /**
   * Killing the process ends it at once, so no later activity callbacks run.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // 对话框消失
    dialog.dismiss();
    // 关闭应用
    Process.killProcess(Process.myPid());
  }
}
