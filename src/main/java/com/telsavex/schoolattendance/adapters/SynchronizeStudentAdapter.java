/*
 * Shows one row per school and date whose attendance still has to be uploaded, lets the user mark
 * a whole day absent or present, and uploads a row's attendance in the background. Binding reads
 * each StudentToSynchronize's attendance-taken value to choose the row text and whether the mark
 * buttons are shown. The mark buttons write through StudentDataHelper and then update that same
 * item and row in place. The sync button starts SynchronizeAttendance with the row position; the
 * task sends the data through StudentsApi, records the day locally on success and hands the
 * position back so onPostExecute can drop the row. The shared dialog stays on screen from the
 * click until onPostExecute.
 */
package com.telsavex.schoolattendance.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.api.StudentsApi;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.ExecResult;
import com.telsavex.schoolattendance.data.model.StudentAttendance;
import com.telsavex.schoolattendance.data.model.StudentToSynchronize;
import com.telsavex.schoolattendance.data.model.SynchronizedDays;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SynchronizeStudentAdapter extends RecyclerView.Adapter <SynchronizeStudentAdapter.ViewHolder>{

    private Context context;
    private ArrayList<StudentToSynchronize> items;
    /**
     * Progress dialog shown when a sync starts and dismissed in onPostExecute, whether the sync
     * succeeded or not.
     */
    private AlertDialog dialog;
    /**
     * Made visible once the last row has been synchronized and removed.
     */
    private LinearLayout nothingStudentPanel;
    /**
     * Tab whose label is rewritten with the current row count while rows are bound.
     */
    private TabHost.TabSpec spec;
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

    public SynchronizeStudentAdapter(Context context, ArrayList<StudentToSynchronize> items, AlertDialog dialog,
                                     LinearLayout nothingStudentPanel, TabHost.TabSpec spec) {
        this.context = context;
        this.items = items;
        this.dialog = dialog;
        this.nothingStudentPanel = nothingStudentPanel;
        this.spec = spec;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.synchronizestudent_row, parent, false);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The item is captured by the click listeners below, so marking absent or present changes
        // this object and the row text without reloading from the database.
        final StudentToSynchronize student = items.get(position);

        holder.schoolName.setText(student.getSchoolTitle());

        holder.lastSync.setText(String.format(context.getString(R.string.date_string) + ": %s", student.getDate()));

        // A positive value is the count of attendances taken for the day; zero and negative values
        // are handled in the else branch.
        if (student.getAttendanceTaken() > 0) {
            // Resets the red color the else branch may have set on this holder earlier, taking the
            // other text view's default color as the normal color.
            holder.attendancesTaken.setTextColor(holder.attendancesDirty.getTextColors().getDefaultColor());
            holder.attendancesDirty.setVisibility(View.VISIBLE);
            holder.attendancesTaken.setText(context.getString(R.string.attendance_taken) + " " + student.getAttendanceTaken() +
                    " / " + student.getTotalAttendance());
            holder.attendancesDirty.setText(context.getString(R.string.attendance_not_synced) + " " + student.getAttendanceNotSynched());
            // The label becomes, for example, "Students (3)" for three rows; it is only refreshed
            // when a row with a positive count is bound.
            spec.setIndicator("Students" + " (" + items.size() + ")");
            // The mark buttons stay available while the day is incomplete, e.g. 25 of 30 taken; at
            // 30 of 30 they are hidden, which also lets the sync button start an upload.
            if (student.getAttendanceTaken() < student.getTotalAttendance()) {
                holder.optionsPanel.setVisibility(View.VISIBLE);
                holder.syncBtn.setImageResource(R.drawable.ic_menu_sync);
            } else {
                holder.optionsPanel.setVisibility(View.GONE);
                holder.syncBtn.setImageResource(R.drawable.ic_menu_sync);
            }
        } else {
            holder.attendancesTaken.setTextColor(Color.RED);
            holder.attendancesDirty.setVisibility(View.GONE);
            // 0 = nothing taken yet, -1 = whole day marked absent, otherwise marked present
            if (student.getAttendanceTaken() == 0) {
                holder.optionsPanel.setVisibility(View.VISIBLE);
                holder.attendancesTaken.setText(R.string.no_attendances);
            } else if (student.getAttendanceTaken() == -1) {
                holder.optionsPanel.setVisibility(View.GONE);
                holder.attendancesTaken.setText(R.string.absent_marked);
            } else {
                holder.optionsPanel.setVisibility(View.GONE);
                holder.attendancesTaken.setText(R.string.present_marked);
            }
        }

        holder.syncBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hidden options panel means the day is complete or fully marked, so it gates
                // the upload; otherwise a toast asks for attendance to be taken first.
                if (holder.optionsPanel.getVisibility() == View.GONE) {
                    dialog.show();
                    // The row position is the task's only input; the task looks the item up again
                    // by this index.
                    new SynchronizeAttendance().execute(position);
                    StudentDataHelper studentDataHelper = new StudentDataHelper(context);
                } else
                    Toast.makeText(context, R.string.attendance_still_not_taken, Toast.LENGTH_SHORT).show();
            }
        });

        holder.markAbsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentDataHelper studentDataHelper = new StudentDataHelper(context);
                try {
                    // Writes "0" as the day-wide value for this school and date under the
                    // logged-in user; the present button writes "1" instead.
                    studentDataHelper.markAbsentPresent(student.getDate(), student.getSchoolID(), "0",
                            AppPreferences.getInstance(context).getUsername(), 0);
                    holder.optionsPanel.setVisibility(View.GONE);
                    // Keeps the old count so the number of newly marked attendances can be added
                    // to the unsynced count.
                    int attendanceTaken = student.getAttendanceTaken();
                    if (student.getAttendanceTaken() > 0) {
                        // Marking the rest fills the day: total 30, taken 25, unsynced 4 becomes
                        // taken 30 and unsynced 4 + (30 - 25) = 9.
                        student.setAttendanceTaken(student.getTotalAttendance());
                        student.setAttendanceNotSynched(student.getAttendanceNotSynched() + (student.getAttendanceTaken() -
                                attendanceTaken));
                        holder.attendancesTaken.setText(context.getString(R.string.attendance_taken) + " " +
                                student.getAttendanceTaken() +" / " + student.getTotalAttendance());
                        holder.attendancesDirty.setText(context.getString(R.string.attendance_not_synced) + " " +
                                student.getAttendanceNotSynched());
                    } else {
                        // -1 matches the absent state that onBindViewHolder recognizes, so a later
                        // rebind shows the same text and keeps the panel hidden.
                        student.setAttendanceTaken(-1);
                        holder.attendancesTaken.setText(R.string.absent_marked);
                    }
                } catch (Exception e) {
                }

            }
        });

        holder.markPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentDataHelper studentDataHelper = new StudentDataHelper(context);
                try {
                    studentDataHelper.markAbsentPresent(student.getDate(), student.getSchoolID(), "1",
                            AppPreferences.getInstance(context).getUsername(), 0);
                    holder.optionsPanel.setVisibility(View.GONE);
                    int attendanceTaken = student.getAttendanceTaken();
                    if (student.getAttendanceTaken() > 0) {
                        // Same arithmetic as the absent button: the count jumps to the total and
                        // the difference is added to the unsynced count.
                        student.setAttendanceTaken(student.getTotalAttendance());
                        student.setAttendanceNotSynched(student.getAttendanceNotSynched() + (student.getAttendanceTaken() -
                                attendanceTaken));
                        holder.attendancesTaken.setText(context.getString(R.string.attendance_taken) + " " +
                                student.getAttendanceTaken() +" / " + student.getTotalAttendance());
                        holder.attendancesDirty.setText(context.getString(R.string.attendance_not_synced) + " " +
                                student.getAttendanceNotSynched());
                    } else {
                        // -2 falls into the final else of onBindViewHolder, which shows the
                        // present text.
                        student.setAttendanceTaken(-2);
                        holder.attendancesTaken.setText(R.string.present_marked);
                    }
                } catch (Exception e) {
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView creates a separate holder for
        // each row and reuses a holder only for the position it was made for.
        return position;
    }

    /**
     * Holds the row's views, looked up once from synchronizestudent_row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView schoolName;
        private TextView lastSync;
        private TextView attendancesTaken;
        private TextView attendancesDirty;
        private ImageView syncBtn;
        private LinearLayout optionsPanel;
        private Button markPresent;
        private Button markAbsent;

        public ViewHolder(View itemView) {
            super(itemView);
            schoolName = (TextView)itemView.findViewById(R.id.synchronize_row_school);
            lastSync = (TextView)itemView.findViewById(R.id.synchronize_row_last_sync);
            attendancesTaken = (TextView)itemView.findViewById(R.id.synchronize_row_attendances);
            attendancesDirty = (TextView)itemView.findViewById(R.id.synchronize_row_attendances_dirty);
            syncBtn = (ImageView) itemView.findViewById(R.id.synchronize_row_sync);
            optionsPanel = (LinearLayout)itemView.findViewById(R.id.synchronize_row_options_panel);
            markPresent = (Button)itemView.findViewById(R.id.synchronize_row_mark_present);
            markAbsent = (Button)itemView.findViewById(R.id.synchronize_row_mark_absent);
        }
    }

    /**
     * Runs the upload for one row off the main thread; the Integer parameter is the row position,
     * and the returned ExecResult carries either that position or a failure value.
     */
    private class SynchronizeAttendance extends AsyncTask<Integer, Integer, ExecResult> {

        @Override
        protected ExecResult doInBackground(Integer... params) {
            StudentDataHelper studentDataHelper = new StudentDataHelper(context);
            String android_id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // Collects the attendance records for this row's school and date from the local
            // database; this read happens before the network check.
            ArrayList<StudentAttendance> _dayAttendance = studentDataHelper.getStudentsSynchronize(items.get(params[0]).getSchoolID(),
                    items.get(params[0]).getDate());
            ArrayList<SynchronizedDays> synchronizedDays = new ArrayList<>();
            // The upload describes exactly one day, identified by date, school and the school year
            // stored in preferences and parsed as an integer.
            synchronizedDays.add(new SynchronizedDays(items.get(params[0]).getDate(), items.get(params[0]).getSchoolID(),Integer.valueOf(AppPreferences.getInstance(context).getSchoolYear())));

            StudentsApi studentsApi = new StudentsApi();
            ConnectivityManager connMgr = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network the API is not called, and -1 makes onPostExecute show the
            // error toast.
            if (connMgr.getActiveNetworkInfo() == null) {
                return new ExecResult(-1, "No internet connection!");
            }

            try {
                ExecResult result  = studentsApi.synchronizeStudent(_dayAttendance, synchronizedDays, android_id);
                // A return value of 0 means the server accepted the data; any other value is
                // passed on unchanged.
                if (result.getRetValue() == 0) {
                    // on success the position of the synchronized row is passed to onPostExecute
                    result.setRetValue(params[0]);
                    // Local bookkeeping runs only after a successful upload: the day is recorded
                    // as synchronized and setSynchro flags its records, so a failed upload leaves
                    // them pending.
                    studentDataHelper.insert_syncroday(items.get(params[0]).getDate(), items.get(params[0]).getSchoolID(),
                            Integer.valueOf(AppPreferences.getInstance(context).getSchoolYear()));
                    studentDataHelper.setSynchro(items.get(params[0]).getDate(), items.get(params[0]).getSchoolID());
                }
                return result;
            } catch (Exception e) {
                // Any exception from the API call or the local database steps yields -1 with an
                // empty message.
                return new ExecResult(-1, "");
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ExecResult result) {
            // A non-negative value is read as the position to remove, which also covers a
            // successful sync of row 0.
            if (result.getRetValue() >= 0) {
                items.remove(result.getRetValue());
                // Redraws the whole list because every following row's position shifts after the
                // removal.
                notifyDataSetChanged();
                if (items.size() == 0) {
                    nothingStudentPanel.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(context, "Connection error or service unavailable!", Toast.LENGTH_SHORT).show();
            }
            // Runs for both outcomes, so the dialog shown on click is always closed.
            dialog.dismiss();
        }
    }
}
