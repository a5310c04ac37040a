/*
 * View contract whose single callback receives a NotesBean to show.
 */
package com.zalvetra.classroom.mvp.view;

import com.zalvetra.classroom.base.IView;
import com.zalvetra.classroom.bean.NotesBean;

public interface ExportNotesView extends IView{
    void showNotes(NotesBean data);
}
