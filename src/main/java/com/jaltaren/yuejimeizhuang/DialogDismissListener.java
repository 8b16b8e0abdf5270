/*
 * Dialog button handler that only dismisses the dialog and leaves TabMainActivity running.
 */
package com.jaltaren.yuejimeizhuang;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

  final TabMainActivity activity;

  DialogDismissListener(TabMainActivity tabMainActivity) {
    this.activity = tabMainActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // 对话框消失
    dialog.dismiss();
  }
}
