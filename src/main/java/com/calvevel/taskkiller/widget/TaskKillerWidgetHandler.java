/*
 * Animates the square widget's gauge after a click as a chain of MSG_RUNNING messages posted to
 * itself. Each frame moves the gauge by one STEP and pushes it through updateRemoteViews. lastWhat
 * keeps a second MSG_START from starting a parallel chain, and running separates the fall to empty
 * from the climb back. The widget's mContext must be set before MSG_START arrives.
 */
package com.calvevel.taskkiller.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.calvevel.taskkiller.R;
import com.calvevel.taskkiller.memory.SystemMemory;

// Animates the gauge down to empty, then back up to the current free memory.
final class TaskKillerWidgetHandler extends Handler {

    final TaskKillerWidget widget;

    private int lastWhat = TaskKillerWidget.MSG_STOP;
    /**
     * Stays true only while the gauge is falling; once cleared, the gauge can only climb or stop.
     */
    private boolean running = true;
    TaskKillerWidgetHandler(TaskKillerWidget widget) {
        super();
        this.widget = widget;
    }
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case TaskKillerWidget.MSG_START:
                // A repeated start is ignored until the stop branch resets lastWhat to MSG_STOP.
                if (lastWhat != msg.what) {
                    lastWhat = msg.what;
                    running = true;
                    sendEmptyMessage(TaskKillerWidget.MSG_RUNNING);
                }
                break;
            case TaskKillerWidget.MSG_RUNNING:
                if (widget.mCircleProgress == null)
                    widget.init(widget.mContext);
                float current = (float) widget.mCircleProgress.getProgress() / widget.mCircleProgress.getMax();
                float free = (TaskKillerWidget.FULL - SystemMemory.getUsedPercent(widget.mContext))
                        / (float) TaskKillerWidget.FULL;
                // Example: from 300 the gauge falls to 200, 100 and 0. With 42% free it then
                // climbs to 100 through 500, since 0.5 is the first value at or above 0.42, and
                // the stop branch sets the real 420.
                if (widget.mCircleProgress.getProgress() > 0 && running) {
                    widget.mCircleProgress.setProgress(widget.mCircleProgress.getProgress() - TaskKillerWidget.STEP);
                    widget.mCircleProgress.setMax(TaskKillerWidget.FULL * TaskKillerWidget.SCALE);
                    widget.mCircleProgress.invalidate();
                    widget.updateRemoteViews();
                } else if (current >= free || widget.mCircleProgress.getProgress() >= widget.mCircleProgress.getMax()) {
                    running = false;
                    // Dropping pending messages and breaking before the repost below ends the
                    // chain.
                    removeMessages(TaskKillerWidget.MSG_RUNNING);
                    removeMessages(TaskKillerWidget.MSG_START);
                    widget.setProgress();
                    widget.updateRemoteViews();
                    lastWhat = TaskKillerWidget.MSG_STOP;
                    String text = widget.mContext.getResources().getString(R.string.cleanup_result) + "\n" +
                            widget.mContext.getResources().getString(R.string.memory_avaliable) + " " +
                            SystemMemory.getAvailableMemoryText(widget.mContext) + "MB";
                    Toast.makeText(widget.mContext, text, Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // Setting running to false here keeps the descent branch from running again
                    // once the gauge has hit zero.
                    running = false;
                    widget.mCircleProgress.setProgress(widget.mCircleProgress.getProgress() + TaskKillerWidget.STEP);
                    widget.mCircleProgress.setMax(TaskKillerWidget.FULL * TaskKillerWidget.SCALE);
                    widget.mCircleProgress.invalidate();
                    widget.updateRemoteViews();
                }

                // Next frame in STEP_TIME, 5 ms.
                sendEmptyMessageDelayed(TaskKillerWidget.MSG_RUNNING, TaskKillerWidget.STEP_TIME);
                break;
            default:
                break;
        }
    }
}
