/*
 * Single shared queue that shows MrBaseDialog instances one at a time in rising level order.
 * addDialog stores a dialog and calls showDialog, which shows the first stored dialog whose level
 * equals the current one. That dialog's dismiss listener advances the level, removes the dialog
 * and calls showDialog again. skipDialog marks a level to pass over, and a level with neither a
 * dialog nor a skip mark holds the queue until a matching dialog is added.
 */
package com.zalvetra.classroom.customView.orderDialog;

import android.content.DialogInterface;

import java.util.ArrayList;

public class OrderDialogManager {

    /**
     * This only ever increases, so a dialog added with a level already passed never matches.
     */
    private int level = 1;

    private ArrayList<Integer> skipLevel = new ArrayList<>();

    private ArrayList<MrBaseDialog> mrBaseDialogs = new ArrayList<>();

    private static OrderDialogManager instance;

    private OrderDialogManager() {
    }

    public static OrderDialogManager getInstance() {

        synchronized (OrderDialogManager.class) {
            if (instance == null) {
                instance = new OrderDialogManager();
            }
        }

        return instance;
    }

    /**
     *  存储dialog,并显示dialog
     */
    public void addDialog(final MrBaseDialog mrBaseDialog){
        mrBaseDialogs.add(mrBaseDialog);
        showDialog();
    }

    /**
     *  显示dialog
     */
    private void showDialog(){
        if (mrBaseDialogs.size()>0){
            // Example: dialogs at levels 1 and 3, with 2 skipped. Level 1 shows, and its dismissal
            // moves to 2. The skip then moves to 3, and the level-3 dialog shows.
            if (!skipLevel.contains(level)){
                for (final MrBaseDialog mrBaseDialog : mrBaseDialogs) {
                    // 找到当前level的dialog
                    if (mrBaseDialog.getLevel()==level){
                        mrBaseDialog.show();
                        mrBaseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // 级数增加
                                level++;
                                // 移除当前的dialog
                                mrBaseDialogs.remove(mrBaseDialog);
                                // 再次去显示下一个dialog
                                showDialog();
                            }
                        });
                        break;
                    }
                }
            }else {
                // 在需要跳过的集合中
                // 级数增加
                level++;
                // 再次去显示下一个dialog
                showDialog();
            }

        }
    }

    /**
     * 跳过某个级别的dialog
     */
    public void skipDialog(int level){
        skipLevel.add(level);
        showDialog();
    }
}
