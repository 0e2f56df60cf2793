/*
 * Binds a list of schools awaiting synchronisation to RecyclerView rows, showing each school's
 * title, date and attendance counts, and drives that row's actions. The counts decide whether the
 * row shows a panel of bulk-marking buttons or a sync icon (a plain sync icon, or a green tick
 * when nothing needs syncing). The bulk buttons write attendance for the whole school and date
 * through StudentDataHelper, then update the bound SchoolToSynchronize in place so the row and the
 * sync button see the new counts. The sync work is not done here; the listener's onSync is called
 * only once attendance is complete and the school still needs syncing.
 */
package com.telsavex.schoolattendance.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.SchoolToSynchronize;
import com.telsavex.schoolattendance.interfaces.SynchronizeListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SynchronizeSchoolAdapter extends
        RecyclerView.Adapter<SynchronizeSchoolAdapter.ViewHolder> {

    /**
     * Rows are mutated in place by the mark buttons, so these objects are shared with whoever
     * created the adapter.
     */
    private ArrayList<SchoolToSynchronize> items;
    private Context context;
    /**
     * Receives onSync from the sync button, and onMarkPresent from the mark-present button before
     * its database writes run.
     */
    private SynchronizeListener listener;
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

    public SynchronizeSchoolAdapter(Context context, ArrayList<SchoolToSynchronize> items, SynchronizeListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    // holds a reference to each item of RecyclerView
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView schoolName, lastSync, attendancesTaken, attendancesDirty;
        private Button markPresent, markAbsent;
        private ImageView syncBtn;
        private LinearLayout optionsPanel;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            schoolName = (TextView) itemLayoutView.findViewById(R.id.synchronize_row_school);
            lastSync = (TextView) itemLayoutView.findViewById(R.id.synchronize_row_last_sync);
            attendancesTaken = (TextView) itemLayoutView.findViewById(R.id.synchronize_row_attendances);
            attendancesDirty = (TextView) itemLayoutView.findViewById(R.id.synchronize_row_attendances_dirty);
            syncBtn = (ImageView) itemLayoutView.findViewById(R.id.synchronize_row_sync);
            optionsPanel = (LinearLayout) itemLayoutView.findViewById(R.id.synchronize_row_options_panel);
            markPresent = (Button) itemLayoutView.findViewById(R.id.synchronize_row_mark_present);
            markAbsent = (Button) itemLayoutView.findViewById(R.id.synchronize_row_mark_absent);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public SynchronizeSchoolAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                  int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.synchronize_row, parent, false);

        // create ViewHolder

        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final SchoolToSynchronize ss = items.get(position);

        // set the school name
        holder.schoolName.setText(ss.getSchoolTitle());

        // The date is shown exactly as the model returns it.
        holder.lastSync.setText(context.getString(R.string.date_string) + String.format(": %s", ss.getDate()));

        // When no attendance has been taken, none of the count text, panel visibility or icon is
        // set here, so the row keeps its inflated state.
        if (ss.getAttendancesTaken() > 0) {
            // A total of -1 skips the "taken / total" text but still lets the not-synced count be
            // shown.
            if (ss.getAllAttendancesCount() > -1)
                holder.attendancesTaken.setText(context.getString(R.string.attendance_taken) + " " + ss.getAttendancesTaken() + " / " + ss.getAllAttendancesCount());
            holder.attendancesDirty.setText(context.getString(R.string.attendance_not_synced) + " " + ss.getAttendanceToSyncCount());

            // Example: taken 3 of 5 shows the options panel with a sync icon; taken 5 of 5 hides
            // the panel and shows the tick unless the school still needs syncing. A total of -1
            // also falls into the hidden-panel branch.
            if (ss.getAttendancesTaken() < ss.getAllAttendancesCount()) {
                holder.optionsPanel.setVisibility(View.VISIBLE);
                holder.syncBtn.setImageResource(R.drawable.ic_menu_sync);
            } else {
                holder.optionsPanel.setVisibility(View.GONE);

                if (!ss.isNeedsSync()) {
                    holder.syncBtn.setImageResource(R.drawable.ic_green_tick);
                } else {
                    holder.syncBtn.setImageResource(R.drawable.ic_menu_sync);
                }
            }
        }

        holder.syncBtn.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // Panel visibility stands for "attendance incomplete": while it is visible, sync
                // is refused with a toast. While it is hidden, a school that needs no sync does
                // nothing.
                if (holder.optionsPanel.getVisibility() == View.GONE) {
                    if (ss.isNeedsSync()) {
                        listener.onSync(ss);
                    }
                } else {
                    Toast.makeText(context, R.string.attendance_still_not_taken, Toast.LENGTH_SHORT).show();
                }
            }
        });


        holder.markAbsent.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                StudentDataHelper dh = new StudentDataHelper(context);

                try {
                    // Both writes use the row's date and school with flag "0", the signed-in
                    // username from preferences, and the same trailing arguments as the present
                    // button except for the flag.
                    dh.markTeachersAbsentPresent(ss.getDate(), ss.getSchoolID(), "0", AppPreferences.getInstance(context).getUsername(), 0);

                    dh.markAssignedTeachersAbsentPresent(ss.getDate(), ss.getSchoolID(), "0", "0", AppPreferences.getInstance(context).getUsername(), 0);

                    // After bulk marking, every attendance counts as taken and as waiting to sync,
                    // which also makes a later sync click pass the panel check. A throw from
                    // either write skips this, leaving the counts and row text unchanged.
                    ss.setAttendanceToSyncCount(ss.getAllAttendancesCount());
                    ss.setAttendancesTaken(ss.getAllAttendancesCount());

                    holder.attendancesTaken.setText(context.getString(R.string.attendance_taken) + " " + ss.getAttendancesTaken() + " / " + ss.getAllAttendancesCount());
                    holder.attendancesDirty.setText(context.getString(R.string.attendance_not_synced) + " " + ss.getAttendanceToSyncCount());

                    holder.optionsPanel.setVisibility(View.GONE);

                } catch (Exception ex) {

                }

            }
        });

        holder.markPresent.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {

                // The listener is told before the writes, so it runs even if the writes below
                // throw.
                listener.onMarkPresent(ss);

                StudentDataHelper dh = new StudentDataHelper(context);

                try {
                    // Same pair of writes as the absent button, but with flag "1".
                    dh.markTeachersAbsentPresent(ss.getDate(), ss.getSchoolID(), "1", AppPreferences.getInstance(context).getUsername(), 0);

                    dh.markAssignedTeachersAbsentPresent(ss.getDate(), ss.getSchoolID(), "1", "0", AppPreferences.getInstance(context).getUsername(), 0);

                    // As with absent, taken and not-synced both become the total, and hiding the
                    // panel unlocks the sync button.
                    ss.setAttendanceToSyncCount(ss.getAllAttendancesCount());
                    ss.setAttendancesTaken(ss.getAllAttendancesCount());

                    holder.attendancesTaken.setText(context.getString(R.string.attendance_taken) + " " + ss.getAttendancesTaken() + " / " + ss.getAllAttendancesCount());
                    holder.attendancesDirty.setText(context.getString(R.string.attendance_not_synced) + " " + ss.getAttendanceToSyncCount());

                    holder.optionsPanel.setVisibility(View.GONE);

                } catch (Exception ex) {
                    String msg = ex.getMessage();
                }
            }
        });
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the
        // position it was first created for.
        return position;
    }
}
